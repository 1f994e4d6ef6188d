/*
 * Shows one category screen: a banner of up to five images and a grid of items, both filled from
 * server responses. onCreate reads the category title from the intent. getData then requests the
 * banner images with a category code picked from that title, and findViewByID sets up the title,
 * banner and adapter. Finally setGrid requests the category's list and stores the title as
 * className. Every response arrives in done, which switches on the request code: the image code
 * rebuilds the banner from the first returned bean, and each list code refills allJobBeans and
 * rebinds the grid. A title outside the seven handled ones sends no request.
 */
package com.bm.activity.classification;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bm.adapter.ClassificationAdapter;
import com.bm.base.BaseActivity;
import com.bm.base.ViewHolder;
import com.bm.bean.ClassificationAllJobBean;
import com.bm.bean.YellowPageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.functionModule.Banner.CommonPagerAdapter;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationActivity extends BaseActivity implements
		ServiceResponseCallback {

	/**
	 * Category title from the intent's "name" extra. Both requests and the title bar text depend
	 * on it.
	 */
	private String titleName;
	MyGridView gv;
	Banner banner;
	private ClassificationAdapter adapter;
	/**
	 * Backing list for the grid, cleared and refilled by each list response. All seven list codes
	 * parse into this one bean type.
	 */
	private ArrayList<ClassificationAllJobBean> allJobBeans = new ArrayList<ClassificationAllJobBean>();
	/**
	 * Banner image URLs, rebuilt from each image response.
	 */
	ArrayList<String> imageList = new ArrayList<String>();
	private String city;
	private MyPagerAdapter myPagerAdapter;
	private String area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_classification);
		// area and city come from stored preferences and are sent with the banner image request.
		area = PreferencesUtil.getStringPreferences(this, "area");
		// getData must run first because it sets titleName, which findViewByID and setGrid both
		// read. If the intent has no "name" extra, titleName.equals throws NullPointerException.
		getData();
		findViewByID();
		setGrid();
	}

	private void setGrid() {
		// Each matching title sends its own list request and stores the title as className. One
		// string can equal only one of these titles, so at most one list request goes out.
		if (titleName.equals("全职招聘")) {
			new PostService().allJobs(this, NetCode.CLASSIFICATION_ALL_JOB);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("兼职招聘")) {
			new PostService().partJobs(this, NetCode.CLASSIFICATION_PART_JOB);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("二手")) {
			new PostService().secondHand(this, NetCode.CLASSIFICATION_SECOND_HEAD);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("房产")) {
			new PostService().house(this, NetCode.CLASSIFICATION_HOUSE);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("车辆")) {
			new PostService().carClassification(this, NetCode.PUSH_CAR_CLASSIFICATION);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("宠物")) {
			new PostService().petClassification(this, NetCode.PUSH_PET_CLASSIFICATION);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
		if (titleName.equals("家政")) {
			new PostService().houseKeepingClassification(this, NetCode.PUSH_HOUSEKEEPING_CLASSIFICATION);
			PreferencesUtil.setPreferences(this, "className", titleName);
		}
	}

	private void getData() {
		if (getIntent() != null) {
			titleName = getIntent().getStringExtra("name");
		}

		// Example: titleName "二手" matches only the third branch, so yellowImage is sent with
		// category "5" together with city and area.
		city = PreferencesUtil.getStringPreferences(this, "city");
		if (titleName.equals("全职招聘")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "3", area);
		}
		if (titleName.equals("兼职招聘")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "4", area);
		}
		if (titleName.equals("二手")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "5", area);
		}
		if (titleName.equals("房产")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "6", area);
		}
		if (titleName.equals("车辆")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "8", area);
		}
		if (titleName.equals("家政")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "7", area);
		}
		if (titleName.equals("宠物")) {
			PostService post = new PostService();
			post.yellowImage(this, NetCode.YELLOW_IMAGE, city, "9", area);
		}
	}

	private void findViewByID() {
		tv_center.setText(titleName);
		// banner and adapter are set here, and done's branches use them, so no response may be
		// handled before this method runs.
		gv = (MyGridView) findViewById(R.id.gv_classification_gird);
		banner = (Banner) findViewById(R.id.banner_classification);
		banner.setBannerHeight(300);
		// The adapter is created here but attached to the grid only when a list response arrives.
		adapter = new ClassificationAdapter(this);
	}

	private void banner() {
		// Each URL is wrapped in a map under the key "img", which MyPagerAdapter.convert reads.
		// Every call builds a new adapter that replaces the banner's previous one.
		banner.setDotLayoutGravity(Gravity.RIGHT);
		List<Map<String, String>> mDatas = new ArrayList<Map<String, String>>();
		for (int i = 0; i < imageList.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("img", imageList.get(i));
			mDatas.add(map);
		}
		myPagerAdapter = new MyPagerAdapter(mDatas,
				R.layout.ted_banner_layout_simple, this);
		banner.setAdapter(myPagerAdapter);
	}

	@Override
	public void done(String msg, int what, String json) {
		JSONArray array = null;
		// These cases match the request codes sent from getData and setGrid.
		switch (what) {
		case NetCode.YELLOW_IMAGE:
			Log.e("huy", "接口回调===" + json);
			try {
				Gson gson = new Gson();
				// The response is a JSON array, and only the first bean's img1 to img5 are used,
				// skipping null and empty strings. Example: img1 "a", img2 "", img3 null, img4 "b"
				// and img5 null give imageList [a, b] and a two-page banner.
				List<YellowPageImageBean> beans = gson.fromJson(
						json.toString(),
						new TypeToken<List<YellowPageImageBean>>() {
						}.getType());
				// Cleared before filling, so a repeated response replaces the list rather than
				// adding to it.
				imageList.clear();
				if (beans.get(0).getImg1() != null
						&& !beans.get(0).getImg1().equals("")) {
					imageList.add(beans.get(0).getImg1());
				}
				if (beans.get(0).getImg2() != null
						&& !beans.get(0).getImg2().equals("")) {
					imageList.add(beans.get(0).getImg2());
				}
				if (beans.get(0).getImg3() != null
						&& !beans.get(0).getImg3().equals("")) {
					imageList.add(beans.get(0).getImg3());
				}
				if (beans.get(0).getImg4() != null
						&& !beans.get(0).getImg4().equals("")) {
					imageList.add(beans.get(0).getImg4());
				}
				if (beans.get(0).getImg5() != null
						&& !beans.get(0).getImg5().equals("")) {
					imageList.add(beans.get(0).getImg5());
				}
				Log.e("huy", imageList.toString());
				banner();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case NetCode.CLASSIFICATION_ALL_JOB:
			// Cleared before parsing, so a response without a "list" array throws JSONException,
			// which is logged and leaves allJobBeans empty.
			allJobBeans.clear();
			try {
				JSONObject jObject = new JSONObject(json);
				// Expects an object whose "list" field holds the item array.
				array = jObject.getJSONArray("list");

				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						array.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				// setAdapter runs on every list response, which rebinds the grid even when this
				// adapter is already attached.
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// This and the remaining list cases repeat the same parse into allJobBeans and differ only
		// in their request code.
		case NetCode.CLASSIFICATION_PART_JOB:
			allJobBeans.clear();
			JSONArray arrayPartJob = null;
			try {
				JSONObject jObjectPart = new JSONObject(json);
				arrayPartJob = jObjectPart.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						arrayPartJob.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.CLASSIFICATION_SECOND_HEAD:
			allJobBeans.clear();
			JSONArray secondArray = null;
			try {
				JSONObject jObjectSecond = new JSONObject(json);
				secondArray = jObjectSecond.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						secondArray.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_HOUSEKEEPING_CLASSIFICATION:
			allJobBeans.clear();
			JSONArray houseKeepingArray = null;
			try {
				JSONObject jObjectHouseKeeping = new JSONObject(json);
				houseKeepingArray = jObjectHouseKeeping.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						houseKeepingArray.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.CLASSIFICATION_HOUSE:
			allJobBeans.clear();
			JSONArray houseArray = null;
			try {
				JSONObject jObjectHouse = new JSONObject(json);
				houseArray = jObjectHouse.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						houseArray.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_CAR_CLASSIFICATION:
			allJobBeans.clear();
			JSONArray carArray = null;
			try {
				JSONObject jObjectCar = new JSONObject(json);
				carArray = jObjectCar.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						carArray.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_PET_CLASSIFICATION:
			allJobBeans.clear();
			JSONArray petArray = null;
			try {
				JSONObject jObjectPet = new JSONObject(json);
				petArray = jObjectPet.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						petArray.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				allJobBeans.addAll(listBeans);
				adapter.setList(allJobBeans);
				gv.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		}
	}

	@Override
	public void error(String msg) {
		// Failures are only logged. Nothing is retried, and the screen keeps what it already
		// shows.
		if (msg != null)
			Log.e("huy", msg);
	}

	/**
	 * Banner page adapter: CommonPagerAdapter inflates ted_banner_layout_simple for each map, and
	 * convert fills in its image.
	 */
	public class MyPagerAdapter extends
			CommonPagerAdapter<Map<String, String>> {

		public MyPagerAdapter(List<Map<String, String>> mDatas,
				int itemLayoutId, Context context) {
			super(mDatas, itemLayoutId, context);
		}

		@Override
		public View convert(ViewHolder viewHolder, Map<String, String> item,
				int position) {
			super.convert(viewHolder, item, position);
			ImageView iv = (ImageView) viewHolder
					.getView(R.id.ted_banner_iv_Img);
			// Loads the URL stored under "img" into the page's ImageView. ImageLoader fetches it
			// asynchronously, so the view is returned before the image arrives.
			ImageLoader.getInstance().displayImage(item.get("img"), iv);
			return viewHolder.getConvertView();
		}

	}
}
