/*
 * Shows the user's points page, which has the sign-in status, a usage text and a list of
 * redeemable items. onCreate reads city and area, binds the views, shows one progress dialog and
 * sends three requests: sign info, text and integral list. All three answer through done, which
 * tells them apart by their NetCode tag, so they may arrive in any order. The sign button posts a
 * sign-in, and its reply starts a new sign-info request that refreshes the button and the day
 * count. Tapping a list row opens IntegralDetailActivity with that row's id.
 */
package com.bm.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.adapter.IntegralTicketAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.IntegralListBean;
import com.bm.bean.SignDataBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ServiceResponseCallback {

	private TextView tv_integral_name;
	private TextView tv_integral_sign_button;
	private TextView tv_integral_sign_day;
	private MyListView lv;
	private TextView tv_integral_expiry_content;
	private ArrayList<String> list = new ArrayList<String>();
	private IntegralTicketAdapter adapter;
	/**
	 * arrayList backs both the adapter and onItemClick. It is cleared and refilled on each list
	 * reply, so row positions match its indices.
	 */
	private ArrayList<IntegralListBean> arrayList = new ArrayList<IntegralListBean>();
	private SignDataBean bean;
	private String city;
	private String area;
	private ScrollView sc_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_myself_integral);
		city=PreferencesUtil.getStringPreferences(IntegralActivity.this, "city");
		area=PreferencesUtil.getStringPreferences(IntegralActivity.this, "area");
		sc_view = findScrollViewById(R.id.sc_view);
		// Posting the scroll makes it run after layout, so the page opens at the top once its
		// content, including the inner list, has been laid out.
		sc_view.post(new Runnable() {
			@Override
			public void run() {
				sc_view.scrollTo(0, 0);
			}
		});
		findViewByID();
		// One dialog covers all three requests; a code 57 reply or any failed request hides it.
		showProgressDialog();
		getMyData();
		getContent();
		getIntegral();
	}

	private void getIntegral() {
		PostService post=new PostService();
		post.integralList(IntegralActivity.this, NetCode.INTEGRAL_LIST, "1", city, area);
	}

	/*
	 * 积分使用说明
	 */
	private void getContent() {
      PostService post=new PostService();
      post.text(IntegralActivity.this, NetCode.TEXT, city, "1",area);
	}

	private void getMyData() {
      PostService post=new PostService();
      post.signInfo(IntegralActivity.this, NetCode.SIGNINFO);
	}

	private void findViewByID() {
		tv_integral_name = (TextView) findViewById(R.id.tv_integral_name);
		tv_integral_sign_day = (TextView) findViewById(R.id.tv_integral_sign_day);
		tv_integral_sign_button = (TextView) findViewById(R.id.tv_integral_sign_button);
		tv_integral_sign_button.setOnClickListener(this);
		tv_integral_expiry_content = (TextView) findViewById(R.id.tv_integral_expiry_content);
		lv = (MyListView) findViewById(R.id.lv_myself_integral);
		lv.setOnItemClickListener(this);
		tv_center.setText(R.string.myself_integral);
		// The adapter is created here, but it is attached to the list only after the first list
		// reply has been parsed.
		adapter = new IntegralTicketAdapter(IntegralActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_integral_sign_button:
			// The button's own text works as the signed-in flag. Once the signed-in text is shown,
			// a tap gives only a toast and sends no second sign-in.
			if(tv_integral_sign_button.getText().toString().trim().equals("今日签到成功!")){
				ToastUtil.showShort(IntegralActivity.this, "今日已签到");
			}else{
			sign();
			}
			break;

		default:
			break;
		}
	}

	private void sign() {
      PostService postService=new PostService();
      postService.sign(IntegralActivity.this, NetCode.SIGN, "1");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(IntegralActivity.this,IntegralDetailActivity.class);
		// position indexes arrayList directly, which is correct because the adapter was given this
		// same list.
		intent.putExtra("id", arrayList.get(position).getId());
		startActivity(intent);
	}

	@Override
	public void done(String s, int what, String json) {
		switch (what) {
		case NetCode.SIGNINFO:
			Log.e("huy", "签到状态==" + json);
			if (json != null) {
				String signStatus = JsonUtil.getString(json, "signStatus");
				String days = JsonUtil.getString(json, "days");
				String nickName = JsonUtil.getString(json, "nickName");
				String integral = JsonUtil.getString(json, "integral");
				// A signStatus of "1" means the user has already signed in today. For any other
				// status the button offers the points that a sign-in adds; for example, an
				// integral of "5" shows "今日签到+5".
				if (signStatus.equals("1")) {
					tv_integral_sign_button.setText("今日签到成功!");
					
				}
				if (days != null) {
					tv_integral_sign_day.setText("您已经连续签到" + days + "天");
				}
				if (nickName != null) {
					tv_integral_name.setText(nickName);
				}
				if (integral != null&&!signStatus.equals("1")) {
					tv_integral_sign_button.setText("今日签到" + "+" + integral);
				}
			}
			break;
		case NetCode.SIGN:
			Log.e("huy", "点击签到" + json);
			ToastUtil.showShort(IntegralActivity.this, "签到成功!");
			// Requesting sign info again after a successful sign-in switches the button to its
			// signed-in text and updates the day count.
			getMyData();
			break;
		case NetCode.TEXT:
			Log.e("huy", json);
			if (json != null) {
				String words = JsonUtil.getString(json, "words");
				String content = JsonUtil.getString(words,"content");
				tv_integral_expiry_content.setText(content);
			}
			break;
		case NetCode.INTEGRAL_LIST:
			Log.e("huy", json);
			if (json != null) {
				arrayList.clear();
				try {
					// The reply's "list" array is turned back into a JSON string, and Gson maps it
					// into IntegralListBean objects. A JSONException is only printed, and the
					// dialog is still hidden after it.
					JSONObject object = new JSONObject(json);
					JSONArray array = object.getJSONArray("list");
					Gson gson = new Gson();
					List<IntegralListBean> listBeans = gson.fromJson(array.toString(), new TypeToken<List<IntegralListBean>>() {}.getType());
					arrayList.addAll(listBeans);
					adapter.setList(arrayList);
					lv.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				hideProgressDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String s) {
		if (s != null) {
			Log.e("huy", s);
		}
		hideProgressDialog();
	}

}
