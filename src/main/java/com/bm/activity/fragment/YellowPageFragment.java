/*
 * Builds the yellow-page screen: a banner pager, a single advertisement image, a fixed 18-entry
 * category grid, a placeholder list and a publish button that opens the publish screen for
 * logged-in users and a login prompt otherwise. On creation it reads login, city and area from
 * preferences, starts an image request answered through done or error, and builds the views and
 * adapters. Shared preference flags (home_fresh, yellow_fresh, class_fresh, isFresh) decide in
 * onResume whether the request is sent again. One listener, which fades images in only on their
 * first display, is shared by the advertisement image and every banner page.
 */
package com.bm.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.activity.start.LoginActivity;
import com.bm.activity.yellow_page.PushYellowPageActivity;
import com.bm.adapter.YellowPageAdapter;
import com.bm.adapter.YellowPageListAdapter;
import com.bm.base.ViewHolder;
import com.bm.bean.YellowPageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.functionModule.Banner.CommonPagerAdapter;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.bm.widget.MyListView;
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

/**
 * 黄页fragment
 */
public class YellowPageFragment extends Fragment implements AdapterView.OnItemClickListener,ServiceResponseCallback {
    /**
     * Root view inflated in onCreateView; every findViewById in initView searches it, so it must
     * be set first.
     */
    private View view;
    private ScrollView sl_yellow_page;
    private MyGridView gv;
    private MyListView lv;
    private YellowPageAdapter mAdapter;
    private YellowPageListAdapter adapter;
    private TextView tv_yellow_page_top_back;
    private ImageButton iv_yellow_page_go_push;
    /**
     * Category labels shown by the grid, filled by setMyGrid.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Placeholder rows for the list, filled by setMyList.
     */
    ArrayList<String> mList = new ArrayList<>();
    private Banner banner;
    private MyPagerAdapter myPagerAdapter;
    private ImageView iv_yellow_page_fragment_image;
    /**
     * Login flag from preferences; only "0" counts as logged in for publishing, and it is
     * refreshed in onResume.
     */
    private String login;
    private String isFresh;
    /**
     * Holds the dialog shown by showDialog so that its buttons can dismiss it.
     */
    private AlertDialog alertDialog;
    private String city;
    private String area;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    Activity activity;
    /**
     * Image URLs for the banner; banner() turns each one into a page.
     */
    List<String> imageList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout parameters are not applied
        // from a container.
        view = inflater.inflate(R.layout.fg_yellow_page, null);
        activity = getActivity();
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        city = PreferencesUtil.getStringPreferences(activity, "city");
        area = PreferencesUtil.getStringPreferences(activity, "area");

        // Shared display settings: images are cached in memory and on disk, decoded at a
        // power-of-two sample size in RGB_565 and shown after a one-second delay.
        options = new DisplayImageOptions.Builder().delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(1000)).build();

        // initView has to run before setMyGrid and setMyList because it creates the two adapters
        // they fill.
        getData();
        initView();
        setMyGrid();
        setMyList();
        // Marks the yellow page as built ("2"), which is not the "1" value that onResume tests
        // for.
        PreferencesUtil.setPreferences(activity, "yellow_fresh", "2");
        return view;
    }

    /**
     * 接口请求
     */
    private void getData(){
        // Without a city nothing is requested, so the advertisement image stays empty.
        if(city!=null){

            PostService post = new PostService();
            // The fragment is passed as the callback, so the result arrives in done, or in error
            // if the call fails, tagged with NetCode.YELLOW_IMAGE.
            post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "2", area);
        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onResume() {
        String mFresh = PreferencesUtil.getStringPreferences(activity, "home_fresh");
        String yFresh = PreferencesUtil.getStringPreferences(activity, "yellow_fresh");
        String cFresh = PreferencesUtil.getStringPreferences(activity, "class_fresh");
        // Only when home, yellow and class pages have all reported "1" are the global and yellow
        // flags reset to "0"; isFresh is then read back as "0", so this same call sends no
        // request.
        if(mFresh!=null && yFresh!=null && cFresh!=null && mFresh.equals("1") && yFresh.equals("1") && cFresh.equals("1")){
            PreferencesUtil.setPreferences(activity, "isFresh", "0");
            PreferencesUtil.setPreferences(activity, "yellow_fresh", "0");
        }
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        // Read after the possible reset above. For example, with isFresh "1" and home_fresh "0"
        // there is no reset, so the request is sent and yellow_fresh becomes "1".
        isFresh = PreferencesUtil.getStringPreferences(activity, "isFresh");//0未刷新  客户端未刷新 1 刷新
        city = PreferencesUtil.getStringPreferences(activity, "city");
        area = PreferencesUtil.getStringPreferences(activity, "area");
        Log.e("huy", "isFresh="+isFresh);
        if("1".equals(isFresh)){
            getData();
            PreferencesUtil.setPreferences(activity, "yellow_fresh", "1");
        }
        super.onResume();
    }

    /**
     * 假数据
     */
    private void setMyList(){
        // Clearing first keeps a repeated call from stacking more rows; the list always shows
        // exactly four empty entries.
        mList.clear();
        for (int i = 0; i < 4; i++) {
            mList.add("");
        }
        adapter.setList(mList);
        lv.setAdapter(adapter);
    }

    /**
     * 分类数据
     */
    private void setMyGrid(){
        // The order of these labels sets each category's position in the grid.
        list.clear();
        list.add("旅游酒店");
        list.add("餐饮美食");
        list.add("休闲娱乐");
        list.add("快递物流");
        list.add("购物婚庆");
        list.add("交通出行");
        list.add("工业企业");
        list.add("家电数码");
        list.add("家政服务");
        list.add("房屋地产");
        list.add("汽车服务");
        list.add("教育培训");
        list.add("公共服务");
        list.add("医疗健康");
        list.add("装饰建材");
        list.add("养生美容");
        list.add("广告印刷");
        list.add("其他服务");
        mAdapter.setList(list);
        gv.setAdapter(mAdapter);
    }

    /**
     * 初始化控件
     */
    private void initView(){
        banner = (Banner) view.findViewById(R.id.banner_yellow_page);
        // Banner height is fixed at 400 in the units Banner uses.
        banner.setBannerHeight(400);
        iv_yellow_page_fragment_image = (ImageView) view.findViewById(R.id.iv_yellow_page_fragment_image);
        mAdapter = new YellowPageAdapter(activity);
        adapter = new YellowPageListAdapter(activity);
        sl_yellow_page = (ScrollView) view.findViewById(R.id.sl_yellow_page);
        gv = (MyGridView) view.findViewById(R.id.gv_yellow_page);
        lv = (MyListView) view.findViewById(R.id.lv_yellow_page);
        // Row clicks go to onItemClick, which does nothing.
        lv.setOnItemClickListener(this);
        tv_yellow_page_top_back = (TextView) view.findViewById(R.id.tv_yellow_page_top_back);
        tv_yellow_page_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back label scrolls the whole page to the top and does not leave the screen.
                sl_yellow_page.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        iv_yellow_page_go_push = (ImageButton) view.findViewById(R.id.iv_yellow_page_go_push);
        iv_yellow_page_go_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the login value from creation or the most recent onResume; null or any
                // value other than "0" opens the login prompt.
                if(login!=null && login.equals("0")){
                    Intent intent = new Intent(activity, PushYellowPageActivity.class);
                    startActivity(intent);
                }else{
                    //执行登录操作
                    showDialog();
                }

            }
        });
    }

    /**
     * 登录框
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Reuses the logout dialog layout with its texts replaced; this local view hides the
        // fragment's root view field.
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        ok.setText("登录");
        miss.setText("取消");
        title.setText("提示");
        content.setText("登录才能发布");

        miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the logged-out flag "1" before opening the login screen.
                PreferencesUtil.setPreferences(activity, "forever_login", "1");//登出标识
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        // show() both builds and displays the dialog; the button listeners use the stored
        // reference to close it.
        alertDialog = builder.show();
    }

    /**
     * banner初始化
     */
    private void banner() {
        // Page indicator dots are aligned to the right.
        banner.setDotLayoutGravity(Gravity.RIGHT);
        List<Map<String, String>> mDatas = new ArrayList<>();
        // Each URL becomes a map under the key "img", the key that MyPagerAdapter.convert reads;
        // an empty imageList gives a banner with no pages.
        for (int i = 0; i < imageList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("img", imageList.get(i));
                    mDatas.add(map);
        }
        // A new adapter is made on each call, replacing any earlier pages.
        myPagerAdapter = new MyPagerAdapter(mDatas, R.layout.ted_banner_layout_simple,activity);
        banner.setAdapter(myPagerAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void done(String msg, int what, String json) {
        // Only the yellow-image response is handled; any other code is ignored.
        switch (what){
            case NetCode.YELLOW_IMAGE:
                Log.e("huy", "接口回调==="+json);
                try {
                    // The response is expected to be a JSON array of YellowPageImageBean.
                    List<YellowPageImageBean> mBeanList = new Gson().fromJson(json .toString(), new TypeToken<List<YellowPageImageBean>>() {
                    }.getType());
                    // An empty array makes get(0) throw here; the catch below only prints it, and
                    // the image is left unchanged.
                    Log.e("huy", "本地荒野广告位=="+mBeanList.get(0).getImg1());
                    // Only the first bean's img1 is displayed, in the single advertisement image
                    // view.
                    ImageLoader.getInstance().displayImage(mBeanList.get(0).getImg1(), iv_yellow_page_fragment_image, options, animateFirstListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void error(String msg) {
        // When the request fails, the banner is built from imageList.
        banner();
    }

    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Holds every URI that has already faded in, kept in a synchronized list.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A load that gives no bitmap is not recorded, so its next successful load will still
            // fade in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // The check is by URI string, so the same image in another view does not fade
                // again. For example, a URL already shown in the advertisement view appears in a
                // banner page without animation.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }



    /**
     * An inner, non-static class, so each page can use the fragment's display options and shared
     * fade listener.
     */
    public class MyPagerAdapter extends CommonPagerAdapter<Map<String, String>> {

        public MyPagerAdapter(List<Map<String, String>> mDatas, int itemLayoutId, Context context) {
            super(mDatas, itemLayoutId,context);
        }

        @Override
        public View convert(ViewHolder viewHolder, Map<String, String> item, int position) {
            // The base convert runs first; the image is then bound to the banner image view of
            // this page's holder.
            super.convert(viewHolder, item, position);
            ImageView iv = (ImageView) viewHolder.getView(R.id.ted_banner_iv_Img);
            ImageLoader.getInstance().displayImage(item.get("img"), iv, options, animateFirstListener);
            return viewHolder.getConvertView();
        }


    }

}
