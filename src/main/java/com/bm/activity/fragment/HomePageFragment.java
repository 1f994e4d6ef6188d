/*
 * Runs the home tab: a district label, a banner of up to five images and a grid of home-page
 * items, all loaded through PostService requests whose replies come back to done, which dispatches
 * on the NetCode value. Shared preferences carry the selected city and area, the located now_city
 * and now_area, the login flag and the isFresh, home_fresh, yellow_fresh and class_fresh flags
 * that decide whether onResume reloads. onCreateView must run before the other methods because it
 * reads the stored values, binds the views and starts a Handler timer that re-requests the grid.
 * Choosing a district, or accepting the prompt to switch to the located one, stores the new area
 * and calls refresh, which repeats the requests.
 */
package com.bm.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.activity.city.ChangeCityActivity;
import com.bm.activity.home_page.HomePageDetailActivity;
import com.bm.activity.myself.IntegralActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.activity.tourism.TourismHotActivity;
import com.bm.adapter.HomePageCityGridAdapter;
import com.bm.adapter.HomePageGridAdapter;
import com.bm.base.ViewHolder;
import com.bm.bean.AreaBean;
import com.bm.bean.HomePageImageBean;
import com.bm.bean.HotCityBean;
import com.bm.bean.YellowPageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.functionModule.Banner.CommonPagerAdapter;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, grid item listener and network callback, so every
 * PostService reply for this screen arrives in done.
 */
public class HomePageFragment extends Fragment implements OnClickListener, OnItemClickListener, ServiceResponseCallback {
    private View view;
    private LinearLayout ll_home_page_sign, ll_home_page_hot;
    private RelativeLayout rl_home_fragment;
    private TextView tv_center;
    private TextView tv_home_page_top_back;
    private Banner banner;
    private MyGridView gv;
    private String isFresh;
    private String login;
    private String classFresh;
    private String homeFresh;
    private String yellowFresh;
    private String now_area;
    private ScrollView sl_home_page;
    private HomePageGridAdapter adapter;
    private HomePageCityGridAdapter cityAdapter;
    private MyPagerAdapter myPagerAdapter;
    private ArrayList<String> cityList = new ArrayList<String>();
    private AlertDialog alertDialog;
    private ArrayList<HomePageImageBean> list;
    private ArrayList<AreaBean> areaBeans;
    private String city;
    private String area;
    private String now_city;
    private String show_city_dialog;
    private int total = 0;
    private int pageNo = 1;
    DisplayImageOptions options;
    Activity activity;
    /**
     * Created on the thread that constructs the fragment, normally the main thread, so the grid
     * timer and its requests are posted there.
     */
    Handler handler = new Handler();
    List<String> imageList = new ArrayList<String>();
    private ArrayList<HotCityBean> hotCityBeans = new ArrayList<HotCityBean>();
    // 判断是否重新定位过切换城市
    private static int isFirst = 1;

    /**
     * Fragments need a public no-argument constructor so Android can recreate them; the two lists
     * are created here so done and onItemClick never meet a null list.
     */
    public HomePageFragment() {
        list = new ArrayList<HomePageImageBean>();
        areaBeans = new ArrayList<AreaBean>();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field because initView looks up every child through it.
        view = inflater.inflate(R.layout.fg_home_page, null);
        activity = getActivity();
        // Writing "0" and then reading it back means isFresh always starts as "0" for a newly
        // created view.
        PreferencesUtil.setPreferences(activity, "isFresh", "0");
        isFresh = PreferencesUtil.getStringPreferences(activity, "isFresh");
        // Images wait one second before loading, are cached in memory and on disk, and are decoded
        // in RGB_565 with power-of-two sampling; these options are used for every banner page in
        // MyPagerAdapter.convert.
        options = new DisplayImageOptions.Builder().delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20)).displayer(new FadeInBitmapDisplayer(1000)).build();
        area = PreferencesUtil.getStringPreferences(activity, "area");
        now_area = PreferencesUtil.getStringPreferences(activity, "now_area");
        city = PreferencesUtil.getStringPreferences(activity, "city");
        now_city = PreferencesUtil.getStringPreferences(activity, "now_city");
        // show_city_dialog is read before it is overwritten with "2" below, so the prompt check in
        // onResume sees the value stored before this view was created.
        show_city_dialog = PreferencesUtil.getStringPreferences(activity, "show_city_dialog");
        PreferencesUtil.setPreferences(activity, "show_city_dialog", "2");
        // initView must come before getData, because getData writes to tv_center.
        initView();
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        // The banner request goes out first; its reply arrives in done under YELLOW_IMAGE.
        getData();
        Log.e("huy", "area=" + area);
        Log.e("huy", "now_area=" + now_area);
        // The first grid request runs one second later and then repeats through runnable.
        handler.postDelayed(runnable, 1000);
        // The scroll is posted so that it runs after layout; a scrollTo issued during onCreateView
        // would apply before the content has a size.
        sl_home_page.post(new Runnable() {
            @Override
            public void run() {
                sl_home_page.scrollTo(0, 0);
            }
        });
        // 获取区县
        if (city != null && !city.equals("")) {
            // The district list loaded here fills areaBeans, and cityDialog shows that list as its
            // grid.
            PostService post = new PostService();
            post.getArea(this, NetCode.HOME_AREA, city);
        }
        // home_fresh is set to "2" at the end of creation, so onResume clears isFresh only after
        // refresh has set home_fresh back to "1".
        PreferencesUtil.setPreferences(activity, "home_fresh", "2");
        return view;
    }

    /**
     * Offers to switch to the located district now_area. The dialog is stored in alertDialog, the
     * same field that showDialog and cityDialog use, so onResume dismisses whichever of them is
     * showing.
     */
    private void changeCity() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView title = (TextView) v.findViewById(R.id.tv_dl_title);
        TextView content = (TextView) v.findViewById(R.id.tv_dl_content);
        TextView miss = (TextView) v.findViewById(R.id.tv_dl_miss);
        TextView ok = (TextView) v.findViewById(R.id.tv_dl_ok);
        ok.setText("切换");
        miss.setText("取消");
        title.setText("提示");
        content.setText("是否切换至" + now_area);
        miss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Accepting the switch copies both the located district and the located city into
                // the stored selection before refresh reloads, so later requests use the new pair.
                PreferencesUtil.setPreferences(activity, "area", now_area);
                PreferencesUtil.setPreferences(activity, "city", now_city);
                tv_center.setText(now_area);
                refresh();
                alertDialog.dismiss();
            }
        });
        builder.setView(v);
        alertDialog = builder.show();
    }

    /**
     * Re-reads only the city from preferences; the area comes from the field, so callers that
     * change the stored area must reload the field first, as refresh does. For example, with city
     * "X" and area "Y", the label shows "Y" and the banner request is sent for page "1" of X and
     * Y.
     */
    private void getData() {
        city = PreferencesUtil.getStringPreferences(activity, "city");
        tv_center.setText(area);
        // Only null is excluded here, so an empty stored city still sends the banner request,
        // unlike the district request, which also skips an empty city.
        if (city != null) {
            PostService post = new PostService();
            post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "1", area);
        }
    }

    /**
     * 网络请求定时器
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Requests the grid on every tick and posts itself again 300000 ms later (1000 * 60 *
            // 5), so one loop runs until onDestroyView or refresh removes it.
            setGrid();
            // 每300秒执行一次runnable.
            handler.postDelayed(this, 1000 * 60 * 5);
        }
    };

    /**
     * Uses the city and area fields as they stand when the timer fires; its reply is handled under
     * HOME_PAGE_IMAGE.
     */
    private void setGrid() {
        PostService post = new PostService();
        post.homePageImage(this, NetCode.HOME_PAGE_IMAGE, "1", city, area);
    }

    /**
     * Binds the views and listeners and creates both adapters empty; the adapters receive their
     * data only when done handles a reply or cityDialog opens.
     */
    private void initView() {
        ll_home_page_sign = (LinearLayout) view.findViewById(R.id.ll_home_page_sign);
        ll_home_page_sign.setOnClickListener(this);
        ll_home_page_hot = (LinearLayout) view.findViewById(R.id.ll_home_page_hot);
        ll_home_page_hot.setOnClickListener(this);
        rl_home_fragment = (RelativeLayout) view.findViewById(R.id.rl_home_fragment);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_center.setOnClickListener(this);
        banner = (Banner) view.findViewById(R.id.banner_home_page);
        // The banner advances every 5000 ms and is 400 pixels high, going by the setter names.
        banner.setRunTime(5000);
        banner.setBannerHeight(400);
        gv = (MyGridView) view.findViewById(R.id.gv_home_page);
        gv.setOnItemClickListener(this);
        tv_home_page_top_back = (TextView) view.findViewById(R.id.tv_home_page_top_back);
        tv_home_page_top_back.setOnClickListener(this);
        sl_home_page = (ScrollView) view.findViewById(R.id.sl_home_page);
        tv_center.setText(area);
        cityAdapter = new HomePageCityGridAdapter(activity);
        adapter = new HomePageGridAdapter(activity);
    }

    /**
     * Decides on each return to the tab whether to reload, and at most once per process may prompt
     * to switch to the located district.
     */
    @Override
    public void onResume() {
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        homeFresh = PreferencesUtil.getStringPreferences(activity, "home_fresh");
        yellowFresh = PreferencesUtil.getStringPreferences(activity, "yellow_fresh");
        classFresh = PreferencesUtil.getStringPreferences(activity, "class_fresh");
        // isFresh and home_fresh are reset to "0" only when all three flags read "1". After a
        // district pick home_fresh is "1" but yellow_fresh and class_fresh are "0", so every later
        // resume keeps calling refresh until both of those also read "1".
        if (homeFresh.equals("1") && yellowFresh.equals("1") && classFresh.equals("1")) {
            if (homeFresh != null && yellowFresh != null && classFresh != null) {
                PreferencesUtil.setPreferences(activity, "isFresh", "0");
                PreferencesUtil.setPreferences(activity, "home_fresh", "0");
            }
        }
        isFresh = PreferencesUtil.getStringPreferences(activity, "isFresh");
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        Log.e("huy", "isFresh=" + isFresh);
        // isFresh is read fresh from preferences, so a value of "1" written by cityDialog or by
        // other code reloads the grid and banner here.
        if (isFresh.equals("1")) {
            refresh();
        }
        // Closes a dialog left open before the screen was paused or left.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // isFirst is static, so it outlives this instance. It rises only when the stored and
        // located districts differ, which means the check runs on every resume until the first
        // mismatch and never again in this process, whether or not the prompt was shown.
        if (isFirst == 1) {
            if (!area.equals(now_area)) {
                if (!show_city_dialog.equals("1")) {
                    changeCity();
                }
                isFirst = isFirst + 1;
            }
        }

        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The grid timer started in onCreateView ends with the view it fills.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Dispatches on the view id; the sign entry opens IntegralActivity only when forever_login is
     * "0".
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_center:
                cityDialog();
                break;
            case R.id.tv_home_page_top_back:
                sl_home_page.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.ll_home_page_sign:
                // A null or any value other than "0" goes to the login prompt instead.
                if (login != null && login.equals("0")) {
                    intent = new Intent(activity, IntegralActivity.class);
                    startActivity(intent);
                } else {
                    showDialog();
                }
                break;
            case R.id.ll_home_page_hot:
                intent = new Intent(activity, TourismHotActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Prompts for login before signing in. Pressing OK stores forever_login as "1" before opening
     * LoginActivity, so the sign entry keeps prompting until that value becomes "0".
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        ok.setText("登录");
        miss.setText("取消");
        title.setText("提示");
        content.setText("登录才能签到");
        miss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                PreferencesUtil.setPreferences(activity, "forever_login", "1");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * Shows the districts of the current city from areaBeans. If no HOME_AREA reply has arrived,
     * the grid is empty; the change-city entry opens ChangeCityActivity and leaves this dialog
     * open.
     */
    private void cityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        cityList.clear();
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_home_page_city, null);
        TextView cityName = (TextView) view.findViewById(R.id.tv_dl_home_page_city_name);
        GridView gv_city = (GridView) view.findViewById(R.id.gv_home_page_city);
        LinearLayout changeCity = (LinearLayout) view.findViewById(R.id.ll_dl_home_page_change_city);
        changeCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                Intent intent = new Intent(activity, ChangeCityActivity.class);
                activity.startActivity(intent);
            }
        });
        gv_city.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Grid positions index areaBeans directly, so the list must not change between
                // showing the dialog and the click.
                PreferencesUtil.setPreferences(activity, "area", areaBeans.get(position).getArea_name());
                if (login != null && login.equals("0")) {
                    PostService post = new PostService();
                    // The choice is sent to the server only when forever_login is "0"; otherwise
                    // it stays only in local preferences.
                    post.saveCity(HomePageFragment.this, NetCode.SAVE_CITY, areaBeans.get(position).getArea_name(), city);
                }
                tv_center.setText(areaBeans.get(position).getArea_name());
                // Marks every screen as needing a reload. refresh then sets home_fresh back to
                // "1", so afterwards isFresh is "1", home_fresh is "1" and yellow_fresh and
                // class_fresh are "0".
                PreferencesUtil.setPreferences(activity, "isFresh", "1");
                PreferencesUtil.setPreferences(activity, "class_fresh", "0");
                PreferencesUtil.setPreferences(activity, "yellow_fresh", "0");
                PreferencesUtil.setPreferences(activity, "home_fresh", "0");
                refresh();
                alertDialog.dismiss();
            }
        });
        cityName.setText(city);
        cityAdapter.setList(areaBeans);
        gv_city.setAdapter(cityAdapter);
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * Reloads the banner, restarts the grid timer and reloads the district list. getData, setGrid
     * and the district request all read the city field, which getData refreshes from preferences.
     */
    public void refresh() {
        PreferencesUtil.setPreferences(activity, "home_fresh", "1");
        // The area field is reloaded before getData because getData and setGrid read the field and
        // not preferences.
        area = PreferencesUtil.getStringPreferences(activity, "area");
        getData();
        // restart the timer instead of stacking another periodic loop
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // 获取区县
        if (city != null && !city.equals("")) {
            PostService post = new PostService();
            post.getArea(HomePageFragment.this, NetCode.HOME_AREA, city);
        }
    }

    /**
     * Positions map straight onto list, which the HOME_PAGE_IMAGE reply fills. The item's id is
     * passed to the detail screen as the extra "id".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        Intent intent = new Intent(activity, HomePageDetailActivity.class);
        intent.putExtra("id", list.get(position).getId());
        activity.startActivity(intent);
    }

    /**
     * Fades each image in for 500 ms only the first time its URL finishes loading. A single
     * instance is shared through animateFirstListener, so a URL that has already appeared does not
     * fade again when a new banner adapter is built.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Synchronized because the image loader may call onLoadingComplete from more than one
         * thread.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Wraps each URL in a map under the key "img", which MyPagerAdapter.convert reads back. For
     * example, two URLs give two maps and two pages, with the dots aligned to the right.
     */
    private void banner() {
        banner.setDotLayoutGravity(Gravity.RIGHT);
        List<Map<String, String>> mDatas = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("img", imageList.get(i));
            mDatas.add(map);
        }
        // A new adapter is built on every banner reply; an empty imageList gives an adapter with no
        // pages.
        myPagerAdapter = new MyPagerAdapter(mDatas, R.layout.ted_banner_layout_simple, activity);
        banner.setAdapter(myPagerAdapter);
    }

    /**
     * Created once per fragment, so its list of URLs already shown persists across every banner
     * reply.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Binds one banner page: the "img" URL of the item is loaded into the page's ImageView with
     * the shared options and fade-in listener.
     */
    public class MyPagerAdapter extends CommonPagerAdapter<Map<String, String>> {
        public MyPagerAdapter(List<Map<String, String>> mDatas, int itemLayoutId, Context context) {
            super(mDatas, itemLayoutId, context);
        }

        @Override
        public View convert(ViewHolder viewHolder, Map<String, String> item, int position) {
            super.convert(viewHolder, item, position);
            ImageView iv = (ImageView) viewHolder.getView(R.id.ted_banner_iv_Img);
            ImageLoader.getInstance().displayImage(item.get("img"), iv, options, animateFirstListener);
            return viewHolder.getConvertView();
        }
    }

    /**
     * Each case parses its own reply shape. HOT_CITY, HOME_PAGE_IMAGE and HOME_AREA read a "list"
     * array from a JSON object, while YELLOW_IMAGE reads a top-level array.
     */
    @Override
    public void done(String msg, int what, String json) {

        switch (what) {
            case NetCode.HOT_CITY:
                com.umeng.socialize.utils.Log.e("huy", "热门城市==" + json);
                if (json != null) {
                    // The list is cleared before parsing, so a reply whose "list" cannot be read
                    // leaves hotCityBeans empty instead of stale.
                    hotCityBeans.clear();
                    JSONArray array = null;
                    try {
                        array = new JSONObject(json).getJSONArray("list");
                        List<HotCityBean> listBeans = new Gson().fromJson(array.toString(), new TypeToken<List<HotCityBean>>() {
                        }.getType());
                        hotCityBeans.addAll(listBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sl_home_page.post(new Runnable() {
                        @Override
                        public void run() {
                            sl_home_page.scrollTo(0, 0);
                        }
                    });
                }
                break;
            case NetCode.HOME_PAGE_IMAGE:
                String data = JsonUtil.getString(json, "total");
                // A reply without total as integer text keeps the previous total.
                try {
                    total = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                com.umeng.socialize.utils.Log.e("huy", data);

                com.umeng.socialize.utils.Log.e("huy", json);

                // Clearing first means an empty or unreadable reply leaves no old items for
                // onItemClick to open. An empty array shows a toast and leaves the grid with no
                // items.
                list.clear();
                adapter.notifyDataSetChanged();
                JSONArray jsonObjs = null;
                try {
                    jsonObjs = new JSONObject(json).getJSONArray("list");
                    List<HomePageImageBean> bean = new Gson().fromJson(jsonObjs.toString(), new TypeToken<List<HomePageImageBean>>() {
                    }.getType());
                    com.umeng.socialize.utils.Log.e("huy", bean.toString());

                    // The adapter is set again on each non-empty reply, which redraws the grid
                    // from its first item.
                    if (jsonObjs.length() > 0) {
                        list.addAll(bean);
                        adapter.setList(list);
                        gv.setAdapter(adapter);
                    } else {
                        ToastUtil.showShort(activity, "该区域暂无数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sl_home_page.post(new Runnable() {
                    @Override
                    public void run() {
                        sl_home_page.scrollTo(0, 0);
                    }
                });
                break;
            case NetCode.SAVE_CITY:
                com.umeng.socialize.utils.Log.e("huy", "保存城市成功");
                break;
            case NetCode.HOME_AREA:
                // A null reply keeps the previous districts. A reply whose "list" cannot be read
                // leaves areaBeans empty, so cityDialog then shows no districts.
                if (json != null) {
                    areaBeans.clear();
                    JSONArray areaArray = null;
                    try {
                        areaArray = new JSONObject(json).getJSONArray("list");
                        List<AreaBean> listBeans = new Gson().fromJson(areaArray.toString(), new TypeToken<List<AreaBean>>() {
                        }.getType());
                        areaBeans.addAll(listBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case NetCode.YELLOW_IMAGE:
                Log.e("huy", "接口回调===" + json);
                List<YellowPageImageBean> beans = null;
                try {
                    // A null json throws at toString and is also caught below, which leaves both
                    // imageList and the banner unchanged.
                    beans = new Gson().fromJson(json.toString(), new TypeToken<List<YellowPageImageBean>>() {
                    }.getType());
                    imageList.clear();
                    // Only the first element is used; blank or missing img fields are skipped,
                    // giving 0 to 5 banner images. An empty array throws at get(0) after imageList
                    // is cleared, and the catch then leaves the banner on its previous adapter.
                    if (beans.get(0).getImg1() != null && !beans.get(0).getImg1().equals("")) {
                        imageList.add(beans.get(0).getImg1());
                    }
                    if (beans.get(0).getImg2() != null && !beans.get(0).getImg2().equals("")) {
                        imageList.add(beans.get(0).getImg2());
                    }
                    if (beans.get(0).getImg3() != null && !beans.get(0).getImg3().equals("")) {
                        imageList.add(beans.get(0).getImg3());
                    }
                    if (beans.get(0).getImg4() != null && !beans.get(0).getImg4().equals("")) {
                        imageList.add(beans.get(0).getImg4());
                    }
                    if (beans.get(0).getImg5() != null && !beans.get(0).getImg5().equals("")) {
                        imageList.add(beans.get(0).getImg5());
                    }
                    banner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Any request failure with a message shows it as a short toast; the data already on screen is
     * left as it is.
     */
    @Override
    public void error(String msg) {
        if (msg != null) {
            ToastUtil.showShort(activity, msg);
        }
    }
}
