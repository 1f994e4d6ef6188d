/*
 * Shows the profile tab: a ListView whose header holds either a logged-in panel (avatar, nickname,
 * points) or a logged-out panel, followed by four menu rows. The stored "forever_login" preference
 * decides which panel shows: "0" means logged in, and null or any other value means logged out. It
 * is read when the view is created and again on every resume. When logged in, the fragment asks
 * PostService for the user's center data with itself as callback, and done fills the header from
 * the JSON reply. Row taps open other screens; the first three rows need login, and otherwise a
 * dialog offers to go to LoginActivity.
 */
package com.bm.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.myself.AboutActivity;
import com.bm.activity.myself.FeedBackActivity;
import com.bm.activity.myself.IntegralActivity;
import com.bm.activity.myself.MyPushActivity;
import com.bm.activity.myself.PersonalDataActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.adapter.MyselfListAdapter;
import com.bm.app.App;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.BitmapUtil;
import com.bm.util.CircleBitmapDisplayer;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class MySelfFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ServiceResponseCallback {
    private View view;
    private Activity activity;
    private ListView lv;
    private View headView;
    private MyselfListAdapter adapter;
    private ArrayList<String> list = new ArrayList<String>();
    private ImageView iv_head_myself_img, iv_head_myself_img_false;
    private TextView tv_head_myself_name, tv_head_myself_integral, tv_head_myself_log_out;
    /**
     * Holds the most recent dialog from logOut or showDialog. Its button listeners dismiss through
     * this field, which builder.show() sets before any click can reach them.
     */
    private AlertDialog alertDialog;
    /**
     * Cached preference value. onItemClick reads this copy, so it stays current only because
     * onResume re-reads the preference.
     */
    private String login;
    private HashMap<String, String> map = new HashMap<String, String>();
    private LinearLayout ll_login_false, ll_login_true;
    private Bitmap bitmap;
    /**
     * Avatars loaded with these options are cached in memory and on disk and drawn as circles by
     * CircleBitmapDisplayer.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).displayer(new CircleBitmapDisplayer()).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_myself, null);
        // Read before initView, because initView picks the header panel from this value.
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        // initView must run before setListView. It creates the adapter that setListView fills, and
        // it adds the header before setAdapter, which ListView requires on platform versions
        // before 4.4.
        initView();
        setListView();
        return view;
    }

    /**
     * The reply comes back to this fragment's done under NetCode.MYCENTER, or to error.
     */
    private void getMyData() {  //解析头像名字
        PostService post = new PostService();
        post.myCenter(this, NetCode.MYCENTER, "ferro");
    }

    private void setListView() {
        // Clearing first keeps the rows from being added twice when onCreateView runs again on the
        // same fragment instance, since the list field outlives the view.
        list.clear();
        list.add("我的发布");
        list.add("我的签到");
        list.add("意见反馈");
        list.add("关于我们");
        adapter.setList(list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Repeats the state check from initView so that logging in or out in another activity
        // shows on return. When logged in, the first display requests the data twice: once from
        // initView and once here.
        map = App.getUserData();
        login = PreferencesUtil.getStringPreferences(activity, "forever_login");
        // A null preference (never set) is handled like logged out, but without the default avatar
        // from setCorner.
        if(login != null) {
            if (!login.equals("0")) {
                ll_login_false.setVisibility(View.VISIBLE);
                ll_login_true.setVisibility(View.GONE);
                setCorner();
            } else {
                ll_login_true.setVisibility(View.VISIBLE);
                ll_login_false.setVisibility(View.GONE);
                getMyData();
            }
        }else {
            ll_login_false.setVisibility(View.VISIBLE);
            ll_login_true.setVisibility(View.GONE);
        }
        super.onResume();
    }

    private void initView() {
        map = App.getUserData();
        headView = LayoutInflater.from(activity).inflate(R.layout.item_head_myself, null);
        ll_login_true = (LinearLayout) headView.findViewById(R.id.ll_login_true);
        ll_login_false = (LinearLayout) headView.findViewById(R.id.ll_login_false);
        iv_head_myself_img = (ImageView) headView.findViewById(R.id.iv_head_myself_img);
        iv_head_myself_img_false = (ImageView) headView.findViewById(R.id.iv_head_myself_img_false);
        iv_head_myself_img_false.setOnClickListener(this);
        tv_head_myself_name = (TextView) headView.findViewById(R.id.tv_head_myself_name);
        tv_head_myself_integral = (TextView) headView.findViewById(R.id.tv_head_myself_integral);
        tv_head_myself_log_out = (TextView) headView.findViewById(R.id.tv_head_myself_log_out);
        tv_head_myself_log_out.setOnClickListener(this);
        iv_head_myself_img.setOnClickListener(this);
        lv = (ListView) view.findViewById(R.id.lv_myself);
        // The header takes ListView position 0, so every menu row sits one position after its
        // index in list. onItemClick depends on this offset.
        lv.addHeaderView(headView);
        lv.setOnItemClickListener(this);
        adapter = new MyselfListAdapter(activity);
        if(login != null) {
            if (!login.equals("0")) {
                ll_login_false.setVisibility(View.VISIBLE);
                ll_login_true.setVisibility(View.GONE);
                setCorner();
            } else {
                ll_login_true.setVisibility(View.VISIBLE);
                ll_login_false.setVisibility(View.GONE);
                getMyData();
            }
        }else {
            ll_login_false.setVisibility(View.VISIBLE);
            ll_login_true.setVisibility(View.GONE);
        }

    }

    private void setCorner() {
        // The decoded bitmap is kept in the bitmap field, while only the rounded copy is shown.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.head_false);
        Bitmap corner = BitmapUtil.getRoundedCornerBitmap(bitmap, 450);
        iv_head_myself_img.setImageBitmap(corner);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The logged-in avatar opens the personal data screen, the log-out text asks for
        // confirmation, and the logged-out avatar opens the login screen.
        switch (v.getId()) {
            case R.id.iv_head_myself_img:
                Intent intent1 = new Intent(activity, PersonalDataActivity.class);
                activity.startActivity(intent1);
                break;
            case R.id.tv_head_myself_log_out:
                logOut();
                break;
            case R.id.iv_head_myself_img_false:
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation dialog. Logging out only writes the preference and opens LoginActivity; the
     * header panel changes the next time onResume runs.
     */
    private void logOut() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        title.setText("提示");
        content.setText("是否退出登录");
        miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "0" counts as logged in, so writing "1" is what logs the user out.
                PreferencesUtil.setPreferences(activity, "forever_login", "1");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                alertDialog.dismiss();
            }
        });

        builder.setView(view);
        alertDialog = builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 1 to 3 are the first three rows and need login. Position 4 opens AboutActivity
        // for anyone. A tap on the header (position 0) matches no branch and does nothing.
        if (position == 1) {
            if (login != null && login.equals("0")) {
                Intent intent = new Intent(activity, MyPushActivity.class);
                activity.startActivity(intent);
            } else {
                showDialog("登录才能查看");
            }
        }
        if (position == 2) {
            if (login != null && login.equals("0")) {
                Intent intent = new Intent(activity, IntegralActivity.class);
                activity.startActivity(intent);
            } else {
                showDialog("登录才能签到");
            }
        }
        if (position == 3) {
            if (login != null && login.equals("0")) {
                Intent intent = new Intent(activity, FeedBackActivity.class);
                activity.startActivity(intent);
            } else {
                showDialog("登录才能反馈");
            }
        }
        if (position == 4) {
            Intent intent = new Intent(activity, AboutActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Uses the same layout as logOut, relabelled with login and cancel buttons and showing the
     * caller's message. Its OK button also marks the user logged out before opening LoginActivity.
     */
    private void showDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        ok.setText("登录");
        miss.setText("取消");
        title.setText("提示");
        content.setText(str);
        miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesUtil.setPreferences(activity, "forever_login", "1");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                alertDialog.dismiss();
            }
        });

        builder.setView(view);
        alertDialog = builder.show();
    }

    @Override
    public void done(String msg, int what, String json) {
        // Only the MYCENTER reply is handled; other request codes are ignored.
        switch (what) {
            case NetCode.MYCENTER:
                Log.e("Ferro","个人 =="+json);
                String nickName = JsonUtil.getString(json,"nickName");
                String integral = JsonUtil.getString(json,"integral");
                String headImg = JsonUtil.getString(json, "headImg");
                ImageLoader.getInstance().displayImage(headImg, iv_head_myself_img,options);
                // A missing nickname leaves the current text in place, while the points text is
                // set even when the value is null.
                if (nickName != null) {
                    tv_head_myself_name.setText(nickName);
                }
                tv_head_myself_integral.setText(integral);

                break;
        }
    }

    @Override
    public void error(String err) {
        // Failures are only logged, so the header keeps whatever it showed before.
        Log.e("Ferro",err);
    }
}
