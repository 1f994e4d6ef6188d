/*
 * Lets the user publish a yellow-page entry for the city stored in preferences. onCreate reads
 * city and area, wires the views, then requests that city's areas; done() stores the reply in
 * areaBeans. Tapping the city field opens a grid dialog of those areas, and tapping the category
 * field opens a grid of the fixed category names built by setList(). A tap on an item writes it
 * into the field and dismisses the shared alertDialog. The push button runs check(), shows a
 * progress dialog and sends the form through PostService; done() or error() then closes the
 * progress dialog.
 */
package com.bm.activity.yellow_page;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.adapter.PushYellowPageAdapter;
import com.bm.adapter.YellowCityChangAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.AreaBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushYellowPageActivity extends BaseActivity implements
		View.OnClickListener, ServiceResponseCallback {
	/**
	 * Form inputs; the category field is filled from the category dialog.
	 */
	private EditText ed_yellow_page_title, ed_yellow_page_category,
			ed_yellow_page_address, ed_yellow_page_tel,
			ed_yellow_page_description;
	/**
	 * Filled by the city dialog with an area name; it is a TextView, so it can't be typed into.
	 */
	private TextView ed_yellow_page_city;
	private Button btn_yellow_page_push;
	/**
	 * Holds this activity; used as the Context for dialogs and toasts.
	 */
	Activity activity;
	/**
	 * The dialog shown most recently by classification() or cityDialog(); their item listeners
	 * dismiss it through this field, which builder.show() sets before any tap can happen.
	 */
	private AlertDialog alertDialog;
	private PushYellowPageAdapter mAdapter;
	private YellowCityChangAdapter changAdapter;
	/**
	 * Category names. Their order decides the type number sent to the server, so the list must
	 * stay in this order.
	 */
	ArrayList<String> mList=new ArrayList<String>();
	/**
	 * type keeps its empty default when the category text matches no name in mList; city is the
	 * preference value sent with the entry.
	 */
	private String type="",city,area;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		// city is read again in findViewByID(), and both reads give the same stored value.
		city=PreferencesUtil.getStringPreferences(this, "city");
		area=PreferencesUtil.getStringPreferences(this, "area");
		contentView(R.layout.ac_yellow_page_push_message);
		
		// Views are wired before the area request is sent. Its reply only fills areaBeans, so the
		// city dialog shows an empty grid until the reply arrives.
		findViewByID();
		getData();
	}
	/**
	 * Areas of the current city, used by the city dialog's adapter; each HOME_AREA reply replaces
	 * them.
	 */
	private ArrayList<AreaBean> areaBeans=new ArrayList<AreaBean>();
	private void getData(){
		PostService post = new PostService();
		post.getArea(this, NetCode.HOME_AREA, city);
	}
	private void findViewByID(){
		city=PreferencesUtil.getStringPreferences(activity, "city");
		ed_yellow_page_title = findEditTextById(R.id.ed_yellow_page_title);

		ed_yellow_page_city = findTextViewById(R.id.ed_yellow_page_city);
		ed_yellow_page_city.setOnClickListener(this);
		ed_yellow_page_category = findEditTextById(R.id.ed_yellow_page_category);
		ed_yellow_page_address = findEditTextById(R.id.ed_yellow_page_address);
		ed_yellow_page_tel = findEditTextById(R.id.ed_yellow_page_tel);
		ed_yellow_page_description = findEditTextById(R.id.ed_yellow_page_description);
		btn_yellow_page_push = findButtonById(R.id.btn_yellow_page_push);
		btn_yellow_page_push.setOnClickListener(this);
		// When a city is stored, the field starts with the stored area, so check() can pass the
		// city step without the dialog.
		if(city!=null){
		ed_yellow_page_city.setText(area);
		}
		ed_yellow_page_category.setOnClickListener(this);
		mAdapter=new PushYellowPageAdapter(this);
		changAdapter=new YellowCityChangAdapter(this);
		tv_center.setText(R.string.yellow_page_push_title);
	}
	/**
	 * Returns true only when title, city, category, address and phone are non-empty after
	 * trimming. It stops at the first empty field and toasts about it; the description may be
	 * empty.
	 */
	private boolean check(){
		if (ed_yellow_page_title.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(activity, "请输入标题");
		}else if (ed_yellow_page_city.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(activity, "请选择城市");
		}else if (ed_yellow_page_category.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(activity, "请选择类型");
		}else if (ed_yellow_page_address.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(activity, "请输入地址");
		}else if (ed_yellow_page_tel.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(activity, "请输入联系号码");
		}else {
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * Builds and shows a grid dialog of the category names; a picked name is copied into the
	 * category field.
	 */
	private void classification(){
		AlertDialog.Builder builder= new AlertDialog.Builder(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		// mList is refilled before it is handed to the adapter, so it always holds the 18 names
		// when shown.
		setList();
		mAdapter.setList(mList);
		gv.setAdapter(mAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				ed_yellow_page_category.setText(mList.get(position));
				
				alertDialog.dismiss();
			}
		});
		builder.setView(view);
		alertDialog = builder.show();
	}
	/**
	 * Shows the same grid layout backed by areaBeans; a picked area's name goes into the city
	 * field.
	 */
	private void cityDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);

		setList();
		changAdapter.setList(areaBeans);
		gv.setAdapter(changAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				ed_yellow_page_city.setText(areaBeans.get(position).getArea_name());
				
				alertDialog.dismiss();
			}
		});
		builder.setView(view);
		alertDialog = builder.show();
	}


	/**
	 * Clears mList first so that repeated dialog openings don't duplicate names. For example, the
	 * name added second sits at index 1 and is sent as type "2".
	 */
	private void setList(){
		mList.clear();
		mList.add("旅游酒店");
		mList.add("餐饮美食");
		mList.add("休闲娱乐");
		mList.add("快递物流");
		mList.add("银行金融");
		mList.add("交通出行");
		mList.add("保险证券");
		mList.add("品牌售后");
		mList.add("家政服务");
		mList.add("房屋地产");
		mList.add("汽车服务");
		mList.add("教育培训");
		mList.add("公关服务");
		mList.add("医疗健康");
		mList.add("家具建材");
		mList.add("养生美容");
		mList.add("广告印刷");
		mList.add("其他服务");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ed_yellow_page_city:
			cityDialog();
			break;
		case R.id.ed_yellow_page_category:
			classification();
			break;
		case R.id.btn_yellow_page_push:
			// The progress dialog opens only after validation passes and is closed in done() or
			// error().
			if (check()) {
				showProgressDialog();
				pushYellowMessage();
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Reads the trimmed form values, maps the category name to its type number, and posts the
	 * entry; the reply comes back to done() or error().
	 */
	private void pushYellowMessage() {
		String title=ed_yellow_page_title.getText().toString().trim();
		String category=ed_yellow_page_category.getText().toString().trim();
		// the category type sent to the server is its 1-based position in mList
		for (int i = 0; i < mList.size(); i++) {
			// The names are distinct, so at most one index matches; with no match, type keeps its
			// previous value.
			if(category.equals(mList.get(i))){
				Log.e("huy", String.valueOf(i + 1));

				type= String.valueOf(i + 1);
			}
		}

		// This local area shadows the field: the area sent is the text shown in the city field,
		// while city stays the preference value.
		String area=ed_yellow_page_city.getText().toString().trim();
		String address=ed_yellow_page_address.getText().toString().trim();
		String phone=ed_yellow_page_tel.getText().toString().trim();
		String description=ed_yellow_page_description.getText().toString().trim();
		PostService post=new PostService();
		post.yellowPush(this, NetCode.YELLOW_PUSH_GET_MESSAGE, title, type, city, address, phone, description, area);
	}
	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.YELLOW_PUSH_GET_MESSAGE:
			Log.e("huy", json);
			// A publish reply shows a success toast, closes the progress dialog and closes the
			// page; the reply body is only logged.
			ToastUtil.showShort(activity, "发布成功");
			hideProgressDialog();
			 finish();
			break;
			case NetCode.HOME_AREA:
				// A null reply leaves areaBeans unchanged. Otherwise the list is cleared and
				// refilled from the reply's "list" array through Gson, and it stays empty if that
				// parsing throws.
				if (json!=null){
					areaBeans.clear();
					try {
						JSONObject jsonObject=new JSONObject(json);
						JSONArray array=jsonObject.getJSONArray("list");
						List<AreaBean> listBeans=new Gson().fromJson(array.toString(),new TypeToken<List<AreaBean>>(){}.getType());
						areaBeans.addAll(listBeans);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
		default:
			break;
		}
	}
	@Override
	public void error(String msg) {
		// The toast and hiding the progress dialog happen only for a non-null message; the log
		// line is written in either case.
		if(msg!=null){
			ToastUtil.showShort(this, msg);
			hideProgressDialog();
		}
		Log.e("huy", "msg error" + msg);
	}

}
