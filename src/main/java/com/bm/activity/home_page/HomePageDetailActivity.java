/*
 * Fetches one entry by the "id" extra and shows its title (in the title bar and the body), its
 * first image and its content. The progress dialog is shown before the request and hidden in both
 * done and error, so either reply ends the wait.
 */
package com.bm.activity.home_page;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.bean.HomePageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Detail of one home/classification grid entry, looked up by the "id" extra with request 18.
 */
public class HomePageDetailActivity extends BaseActivity implements ServiceResponseCallback {
    private ImageView img;
    private TextView title;
    private TextView content;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_home_page_detail);
        // May be null if the caller gave no extra; it is passed on unchanged to the request.
        id = getIntent().getStringExtra("id");
        img = findImageViewById(R.id.iv_home_page_detail_img);
        title = findTextViewById(R.id.tv_home_page_detail_title);
        content = findTextViewById(R.id.tv_home_page_detail_content);
        showProgressDialog();
        new PostService().homePageDetail(this, NetCode.HOME_PAGE_IMAGE_DETAIL, id);
    }

    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case NetCode.HOME_PAGE_IMAGE_DETAIL:
                hideProgressDialog();
                // The entry sits under the "detail" key of the reply, and JsonUtil turns that part
                // into the bean.
                HomePageImageBean bean = JsonUtil.getModel(JsonUtil.getString(json, "detail"), HomePageImageBean.class);
                tv_center.setText(bean.getTitle());
                title.setText(bean.getTitle());
                // Only img1 is displayed; ImageLoader loads it into the view asynchronously.
                ImageLoader.getInstance().displayImage(bean.getImg1(), img);
                content.setText(bean.getContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String msg) {
        hideProgressDialog();
        ToastUtil.showShort(this, msg);
    }
}
