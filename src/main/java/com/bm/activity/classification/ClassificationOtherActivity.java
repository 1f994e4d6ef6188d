/*
 * Lists the entries of one category under "other" for the city saved in preferences, and dials an
 * entry's phone when its row is tapped. onCreate reads the city and the "name" extra, binds the
 * list and header, then sends the list request. done turns the response's "list" array into
 * OtherListBean objects through Gson, refills the shared list and hands it to the adapter.
 * onItemClick reads the same list the adapter was given.
 */
package com.bm.activity.classification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.adapter.ClassificationOhterAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.OtherListBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他中各种 列表
 */
public class ClassificationOtherActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ServiceResponseCallback {
	private ListView lv;
	private ClassificationOhterAdapter adapter;
	private String titleName;
	private String city;
	/**
	 * Holds the beans from the latest response. It is empty until done fills it, and onItemClick
	 * indexes it by row position.
	 */
	ArrayList<OtherListBean> list = new ArrayList<OtherListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_classification_other);
		// The saved "city" preference is sent with the list request.
		city =PreferencesUtil.getStringPreferences(ClassificationOtherActivity.this, "city");
		getData();
		findViewByID();
		setList();
	}

	private void getData() {
		if (getIntent() != null){
		titleName = getIntent().getStringExtra("name");
		}
	}

	private void setList() {
		PostService post = new PostService();
		//其他 的各种列表
		post.otherList(this, NetCode.CLASSIFICATION_OTHER_LIST,  "1",city);

	}	
	private void findViewByID() {
		lv = findListViewById(R.id.lv_classification_other);
		adapter = new ClassificationOhterAdapter(this);
		// tv_center is not declared here; it is inherited from BaseActivity. It shows the "name"
		// extra.
		tv_center.setText(titleName);
		lv.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The tapped position indexes list directly. ACTION_CALL dials that entry's phone at once.
		Intent intent = new Intent(
				Intent.ACTION_CALL, Uri.parse("tel:" + list.get(position).getPhone()));
		startActivity(intent);
	}

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.CLASSIFICATION_OTHER_LIST:
			Log.e("huy", json);
			try {
				// getJSONArray throws JSONException when "list" is absent or is not an array. That
				// exception is caught below, leaving the current list and adapter as they were.
				JSONArray array = new JSONObject(json).getJSONArray("list");
				// Clearing first makes a repeated response replace the entries rather than add to
				// them.
				list.clear();
				Gson gson = new Gson();
				String dataJson = array.toString();
				// The anonymous TypeToken subclass keeps the generic List<OtherListBean> type at
				// runtime, so Gson builds beans rather than plain maps.
				List<OtherListBean> listBeans = gson.fromJson(dataJson,
						new TypeToken<List<OtherListBean>>() {
						}.getType());
				list.addAll(listBeans);
				adapter.setList(list);
				// The adapter is attached only once data is present; before that the list view has
				// no adapter.
				lv.setAdapter(adapter);
			} catch (JSONException e1) {
				// A parse failure is only printed; the user sees no message.
				e1.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void error(String s) {
		// A null message gives no toast.
		if (s != null){
		ToastUtil.showShort(this, s);
		}
	}
	
}
