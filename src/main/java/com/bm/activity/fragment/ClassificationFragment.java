/*
 * Shows the classification tab: a fixed grid of eight category labels and a grid of advertisement
 * tiles fetched for the saved city and area. runnable sends the ad request one second after the
 * view is created and then every five minutes. onResume sends it again when the shared "isFresh"
 * preference is "1". Each request picks a page number from the total the previous response
 * reported. done stores the new total and refills mList, which backs the ad grid and which
 * onItemClick indexes into.
 */
package com.bm.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.activity.home_page.HomePageDetailActivity;
import com.bm.adapter.ClassificationGridAdapter;
import com.bm.adapter.HomePageGridAdapter;
import com.bm.bean.HomePageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, ServiceResponseCallback{

	Activity activity;
	private View view;
	private MyGridView gv;
	private ClassificationGridAdapter adapter;
	ArrayList<String>list = new ArrayList<String>();
	private MyGridView gv_advertisement;
	private HomePageGridAdapter mAdapter;
	/**
	 * Ad items backing gv_advertisement; a clicked position is looked up here, so this list must
	 * hold the items the adapter shows.
	 */
	ArrayList<HomePageImageBean>mList = new ArrayList<HomePageImageBean>();
	private TextView tv_home_page_top_back;
	private ScrollView sl_classification;
	
	private String isFresh;
	private String city;
	private String area;
    /**
     * Item count reported by the last ad response. It is zero until the first response arrives,
     * which gives page 1.
     */
    private int total = 0;
    private int pageNo = 1;
    
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			setAdvertGrid();
			// Re-posting itself keeps the refresh running every 300000 ms, five minutes, until
			// onDestroyView removes it.
			handler.postDelayed(this, 300000);
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = getActivity();
		view = LayoutInflater.from(activity).inflate(R.layout.fg_classification, null);
		
		city = PreferencesUtil.getStringPreferences(activity, "city");
		area = PreferencesUtil.getStringPreferences(activity, "area");
		
		initView();
		setGrid();
		handler.postDelayed(runnable, 1000);
		// Sets class_fresh to "2" when the view is built; onResume sets it to "1" after a refresh.
		PreferencesUtil.setPreferences(activity, "class_fresh", "2");
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		String homeFresh = PreferencesUtil.getStringPreferences(activity, "home_fresh");
		String yellowFresh = PreferencesUtil.getStringPreferences(activity, "yellow_fresh");
		String classFresh = PreferencesUtil.getStringPreferences(activity, "class_fresh");
		// When home_fresh, yellow_fresh and class_fresh are all "1", isFresh and class_fresh are
		// reset to "0", so the check below skips the reload.
		if(homeFresh.equals("1") && yellowFresh.equals("1") && classFresh.equals("1") && homeFresh != null && yellowFresh != null && classFresh != null){
			PreferencesUtil.setPreferences(activity, "isFresh", "0");
			PreferencesUtil.setPreferences(activity, "class_fresh", "0");
		}
		
		isFresh = PreferencesUtil.getStringPreferences(activity, "isFresh");
		// City and area are re-read so that a changed location reaches the next ad request.
		city = PreferencesUtil.getStringPreferences(activity, "city");
		area = PreferencesUtil.getStringPreferences(activity, "area");
		Log.e("applog", "isFresh="+isFresh);
		if(isFresh.equals("1")){
			setAdvertGrid();
			PreferencesUtil.setPreferences(activity, "class_fresh", "1");
		}
	}
	
	private void getPageNo() {
		// Picks a random page among total/8 pages of eight, from 1 to num; the modulo by num
		// leaves nextInt's result unchanged. For total 20, num is 2 and pageNo is 1 or 2. For
		// total 9 to 15, num is 1 and pageNo is 1.
		if(total <= 8){
			pageNo = 1;
		}else{
			int num = total/8;
			Random random = new Random();  
		    pageNo = random.nextInt(num)%(num-1+1) + 1; 
		    com.umeng.socialize.utils.Log.e("applog", "随机数 =="+pageNo);
		}
	}

	private void setAdvertGrid() {
    	getPageNo();
		PostService post = new PostService();
		post.classificationImage(this, NetCode.CLASSIFICATION_IMAGE, String.valueOf(pageNo),city, area);
	}

	private void setGrid() {
		// Cleared first so that rebuilding the grid does not repeat labels.
		list.clear();
		list.add("全职招聘");
		list.add("兼职招聘");
		list.add("二手");
		list.add("房产");
		list.add("车辆");
		list.add("家政");
		list.add("宠物");
		list.add("其他");
		adapter.setList(list);
		gv.setAdapter(adapter);
		
	}

	private void initView() {
		gv = (MyGridView) view.findViewById(R.id.gv_classification);
		adapter = new ClassificationGridAdapter(activity);
		
		gv_advertisement = (MyGridView) view.findViewById(R.id.gv_classification_advertisement);
		gv_advertisement.setOnItemClickListener(this);
		
		tv_home_page_top_back = (TextView) view.findViewById(R.id.tv_home_page_top_back);
		tv_home_page_top_back.setOnClickListener(this);
		sl_classification = (ScrollView) view.findViewById(R.id.sl_classification);
		mAdapter = new HomePageGridAdapter(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// The ad timer started in onCreateView ends with the view it fills.
		handler.removeCallbacks(runnable);
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, HomePageDetailActivity.class);
		// The position indexes mList, which done fills with the same items it gives mAdapter.
		intent.putExtra("id", mList.get(position).getId());
		activity.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_home_page_top_back:
			sl_classification.fullScroll(ScrollView.FOCUS_UP);
			break;
		}
	}
	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.CLASSIFICATION_IMAGE:
			// total feeds the next getPageNo() call. A missing or non-numeric value keeps the
			// previous total.
			String data = JsonUtil.getString(json, "total");
			try {
				total = Integer.parseInt(data);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			com.umeng.socialize.utils.Log.e("applog", data);
		    com.umeng.socialize.utils.Log.e("applog", json);
		    // mList is cleared before parsing, so a JSONException leaves it empty.
		    mList.clear();
		    try {
				JSONArray jsonObjs = new JSONObject(json).getJSONArray("list");
			    List<HomePageImageBean> bean = new Gson().fromJson(jsonObjs.toString(), new TypeToken<List<HomePageImageBean>>(){}.getType());
			    com.umeng.socialize.utils.Log.e("applog", bean.toString());
			    // With an empty array, mList stays cleared and the adapter is not reset.
			    if(jsonObjs.length()>0){
			    	mList.addAll(bean);
			    	mAdapter.setList(mList);
		    		gv_advertisement.setAdapter(mAdapter);
			    }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		    
			break;
		default:
			break;
		}
	}
	@Override
	public void error(String s) {
		if(s != null){
			// On failure a short toast shows the message, when there is one.
			ToastUtil.showShort(activity,s);
		}
	}

}
