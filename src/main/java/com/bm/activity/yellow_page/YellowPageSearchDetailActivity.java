/*
 * Shows one yellow-page entry and lets the user call its phone number. onCreate reads the "id" and
 * "name" extras, wires the views, then requests the entry's details by id behind a progress
 * dialog. done() fills the title bar and text views from the reply and keeps the phone number for
 * the call action. Tapping the call text starts a phone call to that number.
 */
package com.bm.activity.yellow_page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.bean.YellowPageDetailBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.volley.ServiceResponseCallback;

public class YellowPageSearchDetailActivity extends BaseActivity implements View.OnClickListener, ServiceResponseCallback {
    private TextView tv_yellow_page_detail_name, tv_yellow_page_detail_position, tv_yellow_page_detail_tel,
            tv_yellow_page_detail_introduction, tv_yellow_page_detail_call_tel;
    /**
     * Phone number from the latest detail reply; it is an empty string until the reply arrives.
     */
    String number = "";
    String id = "";
    private String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_yellow_page_detail);
        // The extras are read first so that id is set before the request, and the views are wired
        // before done() fills them.
        getData();
        findViewByID();
        getNetData();
    }

    private void getNetData() {
        showProgressDialog();
        PostService postService = new PostService();
        // The reply arrives in done() or error(), and either one closes the progress dialog.
        postService.yellowDetail(this, NetCode.YELLOW_DETAIL, id);
    }

    private void getData() {
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("name");
            id = getIntent().getStringExtra("id");
        }
    }

    private void findViewByID() {
        tv_yellow_page_detail_name = findTextViewById(R.id.tv_yellow_page_detail_name);
        tv_yellow_page_detail_position = findTextViewById(R.id.tv_yellow_page_detail_position);
        tv_yellow_page_detail_tel = findTextViewById(R.id.tv_yellow_page_detail_tel);
        tv_yellow_page_detail_call_tel = findTextViewById(R.id.tv_yellow_page_detail_call_tel);
        tv_yellow_page_detail_introduction = findTextViewById(R.id.tv_yellow_page_detail_introduction);
        tv_yellow_page_detail_call_tel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yellow_page_detail_call_tel:
                // ACTION_CALL places the call directly rather than opening the dialer, which on
                // Android needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + number));
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case NetCode.YELLOW_DETAIL:
                Log.e("huy", json);
                // The whole reply is parsed into the bean. Its title is used for both the title
                // bar and the name view.
                YellowPageDetailBean bean = JsonUtil.getModel(json, YellowPageDetailBean.class);
                tv_center.setText(bean.getTitle());
                tv_yellow_page_detail_name.setText(bean.getTitle());
                tv_yellow_page_detail_position.setText(bean.getAddress());
                tv_yellow_page_detail_tel.setText(bean.getPhone());
                number = bean.getPhone();
                tv_yellow_page_detail_introduction.setText(bean.getDescription());
                // The progress dialog opened in getNetData() is hidden here, or in error().
                hideProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String msg) {
        // The progress dialog is closed on failure as well, so the page doesn't stay blocked.
        Log.e("huy", "msg error" + msg);
        hideProgressDialog();
    }
}
