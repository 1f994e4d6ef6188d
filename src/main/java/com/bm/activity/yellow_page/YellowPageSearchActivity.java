/*
 * Shows yellow-page entries page by page, filtered by a type taken from the "id" intent extra and
 * by the city and area stored in preferences. An empty search box requests the plain list; text in
 * the box requests a keyword search instead. Pulling down resets to page 1, and pulling up moves
 * to the next page. Both list and search replies go to done(), which rebuilds or extends the
 * shared list and stops the refresh indicators.
 */
package com.bm.activity.yellow_page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.adapter.YellowPageSearchAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.YellowPageListBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YellowPageSearchActivity extends BaseActivity implements
		View.OnClickListener, ServiceResponseCallback {
	private ImageButton ib_left;
	private EditText ed_yellow_page_search;
	private PullToRefreshView pull;
	private TextView tv_yellow_page_search;
	private ListView lv;
	private LinearLayout ll_finish;
	private YellowPageSearchAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_yellow_page_search);
		// City and area are read before getData() because every list and search request sends
		// them.
		city=PreferencesUtil.getStringPreferences(this, "city");
		area=PreferencesUtil.getStringPreferences(this, "area");
		// The views must exist first, because getData() reads the search box.
		findViewByID();
		getData();
	}
	private ArrayList<YellowPageListBean> list=new ArrayList<YellowPageListBean>();
	
	
	/**
	 * 1-based page of the request in flight. done() reads it to choose between replacing and
	 * appending, so it must be set before each request.
	 */
	private int pageNo = 1;
	/**
	 * Category filter; getData() overwrites it with the intent's "id" extra.
	 */
	private String type ="";
	private String  city="";
	private String area;
	/**
	 * The search box is still empty at creation, so this sends the first plain list request.
	 */
	private void getData() {
		if (getIntent()!=null) {
			type=getIntent().getStringExtra("id");
		}
		if(ed_yellow_page_search.getText().toString().trim().length()<1){
		
			getList();
		}
	}

	/**
	 * Sends the trimmed search text as the keyword, with the same page, type, city and area as the
	 * list request.
	 */
	private void getSearch() {
		PostService post=new PostService();
		post.yellowSearch(this, NetCode.YELLOW_SEARCH,ed_yellow_page_search.getText().toString().trim(),pageNo,type,city,area);
		
	}

	private void getList() {
		PostService post = new PostService();
		post.yellowList(this, NetCode.YELLOW_LIST, pageNo, type, city,area);

	}

	private void findViewByID() {
		pull=(PullToRefreshView)findViewById(R.id.pull_to_refresh);
		ib_left = (ImageButton) findViewById(R.id.ib_yellow_page_search_left);
		ib_left.setOnClickListener(this);
		ll_finish=(LinearLayout)findViewById(R.id.ll_finish);
		ll_finish.setOnClickListener(this);
		ed_yellow_page_search = findEditTextById(R.id.ed_yellow_page_search);
		lv=(ListView)findViewById(R.id.lv_yellow_page_search);
		adapter=new YellowPageSearchAdapter(this);
		tv_yellow_page_search = findTextViewById(R.id.tv_yellow_page_search);
		tv_yellow_page_search.setOnClickListener(this);
		
		listNewRefreshListener();
	}

	/**
	 * Both refresh listeners choose the list or search request from the current search text. The
	 * two length checks are exclusive, so exactly one request is sent.
	 */
	private void listNewRefreshListener() {
		pull.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// The list is emptied before the request, and done() clears it again for page 1.
				list.clear();
				pageNo = 1;
				if (ed_yellow_page_search.getText().toString().trim().length() < 1) {

					getList();
				}
				if (ed_yellow_page_search.getText().toString().trim().length() >= 1) {
					getSearch();
				}
			}
		});
		pull.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				// done() adds the next page below the entries shown.
				pageNo++;
				if (ed_yellow_page_search.getText().toString().trim().length() < 1) {

					getList();
				}
				if (ed_yellow_page_search.getText().toString().trim().length() >= 1) {
					getSearch();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_finish:
			finish();
			break;
		case R.id.ib_yellow_page_search_left:
			finish();
			break;
		case R.id.tv_yellow_page_search:
			// A new search starts on page 1.
			pageNo = 1;
			getSearch();
			break;
		default:
			break;
		}
	}


	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.YELLOW_LIST:
			Log.e("huy", "json===" + json);
			// Page 1 replaces the entries shown; a later page is added below them.
			if (pageNo == 1) {
				list.clear();
			}
			try {
				// The indicators are stopped before parsing, so they stop even when the reply
				// fails to parse.
				pull.onHeaderRefreshComplete();
				pull.onFooterRefreshComplete();
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonObjs=jsonObject.getJSONArray("list");
				List<YellowPageListBean> listBeans=new Gson().fromJson(jsonObjs.toString(),new TypeToken<List<YellowPageListBean>>(){}.getType());
				list.addAll(listBeans);
				adapter.setList(list);
				if (pageNo == 1) {
					// Page 1 attaches the adapter; later pages only notify it, since it is already
					// attached and holds the same list.
					lv.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			break;
			case NetCode.YELLOW_SEARCH:
			Log.e("huy", "json===" + json);
			// Page 1 replaces the entries shown; a later page is added below them.
			if (pageNo == 1) {
				list.clear();
			}
			try {
				pull.onHeaderRefreshComplete();
				pull.onFooterRefreshComplete();
				JSONObject jsonObject = new JSONObject(json);
				JSONArray array=jsonObject.getJSONArray("list");
				List<YellowPageListBean> listBeans=new Gson().fromJson(array.toString(),new TypeToken<List<YellowPageListBean>>(){}.getType());
				list.addAll(listBeans);
				adapter.setList(list);
				if (pageNo == 1) {
					lv.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void error(String msg) {
		if (msg != null) {
			Log.e("huy", "error  msg ==" + msg);
		}
		pull.onHeaderRefreshComplete();
		pull.onFooterRefreshComplete();
	}
}
