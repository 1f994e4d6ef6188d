/*
 * Shows one housekeeping-service listing. onCreate reads the "id" and "title" extras, binds the
 * views with the title plus 详情 as the header, and only then requests the detail. done reads the
 * "detail" object into a HomeDetailBean, fills the text views and keeps the phone in tel for the
 * call button.
 */
package com.bm.activity.classification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bean.HomeDetailBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;

/**
 * 分类 家政 详情
 */
public class ClassificationHomeDetailActivity extends Activity implements ServiceResponseCallback,View.OnClickListener{

	private TextView tv_home_detail_title_name;
	
	private TextView tv_home_detail_service_area;
	
	private TextView tv_home_detail_classification;
	
	private TextView tv_home_detail_linkman;
	
	private TextView tv_home_detail_phone;
	
	private TextView tv_home_detail_call_phone;
	
	private TextView tv_home_detail_address;
	
	private TextView tv_home_detail_detail;
	
	/**
	 * Listing id from the "id" extra; sent with the detail request.
	 */
	private String id;
	
	private RelativeLayout ll_finish;
	
	private TextView tv_center;
	
	/**
	 * Used only for the header text. A missing extra gives "null详情" through string concatenation.
	 */
	private String title;
	
	/**
	 * Number for the call button, set from the response. It is null until done has run.
	 */
	private String tel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_home_detail);
		getData();
		init();
		// The request is sent last, after init has bound every view that done writes to.
		getHomeDetail();
	}
	/**
	 * 家政详情
	 */
	private void getHomeDetail() {
		   PostService post = new PostService();
		   post.homeDetail(this, NetCode.CLASSIFICATION_HOME_DETAIL, id);
	}
	/**
	 * Without an Intent, both id and title stay null.
	 */
	private void getData() {
		if (getIntent() != null) {
			id = getIntent().getStringExtra("id");
			title = getIntent().getStringExtra("title");
		}
	}
	private void init() {
		tv_home_detail_title_name = (TextView) findViewById(R.id.tv_home_detail_title_name);
		tv_home_detail_service_area = (TextView) findViewById(R.id.tv_home_detail_service_area);
		tv_home_detail_classification = (TextView) findViewById(R.id.tv_home_detail_classification);
		tv_home_detail_linkman = (TextView) findViewById(R.id.tv_home_detail_linkman);
		tv_home_detail_phone = (TextView) findViewById(R.id.tv_home_detail_phone);
		tv_home_detail_call_phone = (TextView) findViewById(R.id.tv_home_detail_call_phone);
		tv_home_detail_call_phone.setOnClickListener(this);
		tv_home_detail_address = (TextView) findViewById(R.id.tv_home_detail_address);
		tv_home_detail_detail = (TextView) findViewById(R.id.tv_home_detail_detail);
		ll_finish = (RelativeLayout) findViewById(R.id.ll_finish);
		ll_finish.setOnClickListener(this);
		tv_center = (TextView) findViewById(R.id.tv_center);
		// For example, a title of "保洁" makes the header "保洁详情".
		tv_center.setText(title+"详情");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_finish:
			finish();
			break;
		case R.id.tv_home_detail_call_phone:
			// ACTION_CALL dials at once, so the app needs the CALL_PHONE permission. Until a
			// detail has arrived there is no number to dial.
			if (tel != null) {
				Intent intent = new Intent(
						Intent.ACTION_CALL, Uri.parse("tel:" + tel));
				startActivity(intent);
			}
			break;
		}
	}
	
	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		// Only the housekeeping detail code is handled; other codes are ignored.
		case NetCode.CLASSIFICATION_HOME_DETAIL: 
			Log.e("huy", json);
			// The listing's fields are nested under the "detail" key of the response.
			String detail = JsonUtil.getString(json, "detail");
			HomeDetailBean bean = JsonUtil.getModel(detail, HomeDetailBean.class);
			tv_home_detail_title_name.setText(bean.getTitle());
			tv_home_detail_service_area.setText(bean.getArea());
			tv_home_detail_classification.setText(bean.getHomeType());
			tv_home_detail_phone.setText(bean.getPhone());
			tv_home_detail_address.setText(bean.getAddress());
			// The detail view shows the service range field.
			tv_home_detail_detail.setText(bean.getServiceRange());
			tel = bean.getPhone();
			break;
		}
	}

	@Override
	public void error(String msg) {
		// A null message gives no toast at all.
		if (msg != null) {
			ToastUtil.showShort(this, msg);
		}
	}
}
