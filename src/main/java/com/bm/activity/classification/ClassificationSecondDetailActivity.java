/*
 * Shows one classified listing in a shared detail screen. onCreate binds the views, then getData
 * reads the listing id and category title from the launching intent and sends one of four
 * PostService detail requests. The response comes back through done, keyed by the same NetCode the
 * request used. done fills the text fields, keeps the contact phone in tel and rebuilds imageList
 * from up to four image slots. onClick then uses that state: the picture opens
 * WatchBigImageActivity with imageList, the phone text dials tel, and the back area finishes.
 */
package com.bm.activity.classification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bean.HouseDetailBean;
import com.bm.bean.SecondDetailBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ClassificationSecondDetailActivity extends Activity implements ServiceResponseCallback, View.OnClickListener{

	private ImageView iv_second_detail_img;
	private TextView tv_second_detail_title;
	private TextView tv_second_detail_cost;
	private TextView tv_second_detail_name;
	private TextView tv_second_detail_person;
	private TextView tv_second_detail_tel;
	private TextView tv_second_detail_call_tel;
	private TextView tv_second_detail_qq;
	private RelativeLayout ll_finish;
	private TextView tv_center;
	
	/**
	 * Listing id and category title, read from the intent extras "id" and "title"; title picks the
	 * request type and also forms the header text.
	 */
	private String id;
	private String tel;
	private String title;
	/**
	 * URLs of the listing's non-empty image slots, trimmed and in slot order; each detail response
	 * rebuilds this list, and the whole list goes to the big image viewer.
	 */
	private ArrayList<String> imageList = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_second_detail);
		
		// init must run first, because getData writes to tv_center, which init looks up.
		init();
		getData();
	}
	private void getData() {
		if(getIntent() != null){
			id = getIntent().getStringExtra("id");
			title = getIntent().getStringExtra("title");
		}
		
		tv_center.setText(title+"详情");
		
		// Title is compared with four fixed category strings, and each match sends a different
		// detail request with its own NetCode. A title matching none of them sends nothing, so the
		// screen keeps its empty layout. At most one of these independent checks can match a given
		// title.
		if(title.equals("二手")){
			PostService post = new PostService();
			post.secondHandDetail(this, NetCode.CLASSIFICATION_SECOND_HAND_DETAIL, id);
		}
		if(title.equals("房产")){
			PostService post = new PostService();
			post.houseDetail(this, NetCode.CLASSIFICATION_HOUSE_DETAIL, id);
		}
		if(title.equals("车辆")){
			PostService post = new PostService();
			post.carDetail(this, NetCode.CLASSIFICATION_CAR_DETAIL, id);
		}
		if(title.equals("宠物")){
			PostService post = new PostService();
			post.petDetail(this, NetCode.CLASSIFICATION_PET_DETAIL, id);
		}
		
	}
	private void init() {
		iv_second_detail_img = (ImageView) findViewById(R.id.iv_second_detail_img);
		tv_second_detail_title = (TextView) findViewById(R.id.tv_second_detail_title);
		tv_second_detail_cost = (TextView) findViewById(R.id.tv_second_detail_cost);
		tv_second_detail_name = (TextView) findViewById(R.id.tv_second_detail_name);
		tv_second_detail_person = (TextView) findViewById(R.id.tv_second_detail_person);
		tv_second_detail_tel = (TextView) findViewById(R.id.tv_second_detail_tel);
		tv_second_detail_call_tel = (TextView) findViewById(R.id.tv_second_detail_call_tel);
		tv_second_detail_qq = (TextView) findViewById(R.id.tv_second_detail_qq);
		// The call text, the picture and the back area all route their clicks to onClick.
		tv_second_detail_call_tel.setOnClickListener(this);
		iv_second_detail_img.setOnClickListener(this);
		ll_finish = (RelativeLayout) findViewById(R.id.ll_finish);
		ll_finish.setOnClickListener(this);
		tv_center = (TextView) findViewById(R.id.tv_center);
	}
	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.CLASSIFICATION_SECOND_HAND_DETAIL:
			Log.e("applog", json);
			// Cleared first so a repeated response does not append its images twice.
			imageList.clear();
			String detail = JsonUtil.getString(json, "detail");
			SecondDetailBean bean = JsonUtil.getModel(detail, SecondDetailBean.class);
			ImageLoader.getInstance().displayImage(bean.getImg1(), iv_second_detail_img);
			tv_second_detail_title.setText(bean.getTitle());
			tv_second_detail_cost.setText(bean.getPrice()+"元");
			tv_second_detail_name.setText(bean.getDescript());
			tv_second_detail_person.setText(bean.getLinkman());
			tv_second_detail_tel.setText(bean.getPhone());
			tel = bean.getPhone();
			// A slot is added only if it is non-null and non-empty, and it is trimmed. For example
			// img1 "a.jpg ", img2 "", img3 null and img4 "b.jpg" give [a.jpg, b.jpg].
			if(bean.getImg1() != null && !bean.getImg1().equals("")){
				imageList.add(bean.getImg1().trim());
			}
			if(bean.getImg2() != null && !bean.getImg2().equals("")){
				imageList.add(bean.getImg2().trim());
			}
			if(bean.getImg3() != null && !bean.getImg3().equals("")){
				imageList.add(bean.getImg3().trim());
			}
			if(bean.getImg4() != null && !bean.getImg4().equals("")){
				imageList.add(bean.getImg4().trim());
			}
			Log.e("applog", imageList.toString());
			break;

		case NetCode.CLASSIFICATION_HOUSE_DETAIL:
			Log.e("applog", json);
			imageList.clear();
			String houseDetail = JsonUtil.getString(json, "detail");
			HouseDetailBean houseBean = JsonUtil.getModel(houseDetail, HouseDetailBean.class);
			ImageLoader.getInstance().displayImage(houseBean.getImg1(), iv_second_detail_img);
			tv_second_detail_title.setText(houseBean.getTitle());
			tv_second_detail_cost.setText(houseBean.getPrice()+"元");
			// The house branch takes its description from getContent, while the other branches use
			// getDescript.
			tv_second_detail_name.setText(houseBean.getContent());
			tv_second_detail_person.setText(houseBean.getLinkman());
			tv_second_detail_tel.setText(houseBean.getPhone());
			tel = houseBean.getPhone();
			if(houseBean.getImg1() != null && !houseBean.getImg1().equals("")){
				imageList.add(houseBean.getImg1().trim());
			}
			if(houseBean.getImg2() != null && !houseBean.getImg2().equals("")){
				imageList.add(houseBean.getImg2().trim());
			}
			if(houseBean.getImg3() != null && !houseBean.getImg3().equals("")){
				imageList.add(houseBean.getImg3().trim());
			}
			if(houseBean.getImg4() != null && !houseBean.getImg4().equals("")){
				imageList.add(houseBean.getImg4().trim());
			}
			Log.e("applog", imageList.toString());
			break;
		case NetCode.CLASSIFICATION_CAR_DETAIL:
			Log.e("applog", json);
			imageList.clear();
			String carDetail = JsonUtil.getString(json, "detail");
			// Car and pet responses are mapped with HouseDetailBean, the same bean the house
			// branch uses.
			HouseDetailBean carBean = JsonUtil.getModel(carDetail, HouseDetailBean.class);
			ImageLoader.getInstance().displayImage(carBean.getImg1(), iv_second_detail_img);
			tv_second_detail_title.setText(carBean.getTitle());
			tv_second_detail_cost.setText(carBean.getPrice()+"元");
			tv_second_detail_name.setText(carBean.getDescript());
			tv_second_detail_person.setText(carBean.getLinkman());
			tv_second_detail_tel.setText(carBean.getPhone());
			tel = carBean.getPhone();
			if(carBean.getImg1() != null && !carBean.getImg1().equals("")){
				imageList.add(carBean.getImg1().trim());
			}
			if(carBean.getImg2() != null && !carBean.getImg2().equals("")){
				imageList.add(carBean.getImg2().trim());
			}
			if(carBean.getImg3() != null && !carBean.getImg3().equals("")){
				imageList.add(carBean.getImg3().trim());
			}
			if(carBean.getImg4() != null && !carBean.getImg4().equals("")){
				imageList.add(carBean.getImg4().trim());
			}
			Log.e("applog", imageList.toString());
			break;
		case NetCode.CLASSIFICATION_PET_DETAIL:
			Log.e("applog", json);
			imageList.clear();
			String petDetail = JsonUtil.getString(json, "detail");
			HouseDetailBean petBean = JsonUtil.getModel(petDetail, HouseDetailBean.class);
			ImageLoader.getInstance().displayImage(petBean.getImg1(), iv_second_detail_img);
			tv_second_detail_title.setText(petBean.getTitle());
			tv_second_detail_cost.setText(petBean.getPrice()+"元");
			tv_second_detail_name.setText(petBean.getDescript());
			tv_second_detail_person.setText(petBean.getLinkman());
			tv_second_detail_tel.setText(petBean.getPhone());
			tel = petBean.getPhone();
			if(petBean.getImg1() != null && !petBean.getImg1().equals("")){
				imageList.add(petBean.getImg1().trim());
			}
			if(petBean.getImg2() != null && !petBean.getImg2().equals("")){
				imageList.add(petBean.getImg2().trim());
			}
			if(petBean.getImg3() != null && !petBean.getImg3().equals("")){
				imageList.add(petBean.getImg3().trim());
			}
			if(petBean.getImg4() != null && !petBean.getImg4().equals("")){
				imageList.add(petBean.getImg4().trim());
			}
			Log.e("applog", imageList.toString());
			break;
		// Responses for any other NetCode are ignored.
		default:
			break;
		}
	}

	@Override
	public void error(String s) {
		// On failure the message is only logged, and only when there is one; the views keep what
		// they showed before.
		if(s != null){
			Log.e("applog", s);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_finish://返回
			finish();
			break;

		case R.id.iv_second_detail_img:
			Intent intent1 = new Intent(ClassificationSecondDetailActivity.this,
					WatchBigImageActivity.class);
			// Sent under the key "list". It is empty when no image slot had a value.
			intent1.putExtra("list", imageList);
			startActivity(intent1);
			break;
			
		case R.id.tv_second_detail_call_tel://拨打电话
			// ACTION_CALL places the call directly, using the phone held in tel. Only done sets
			// tel, so before a response arrives it has no value.
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+tel));
			startActivity(intent);
			break;
		}
	}
	
	
}
