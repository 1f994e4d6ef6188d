/*
 * Lists the user's own posts in a sliding list and lets each one be deleted. getData shows the
 * progress dialog and requests MY_PUSH. done parses the reply's "list" into MyPushBean objects in
 * arrayList and installs a new SlideAdapter, which reads straight from that list. Each row's
 * delete area shows the dialog and posts a delete with that row's id and express value, and a
 * DELETE_MY_PUSH reply reloads the whole list. error toasts a non-null message and hides the
 * dialog.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.bean.MyPushBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.SilderListView;
import com.bm.widget.SliderView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPushActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ServiceResponseCallback {

	private SilderListView mListView;
	private SliderView mLastSlideViewWithStatusOn;
	private List<MessageItem> mMessageItems = new ArrayList<MessageItem>();
	private ArrayList<MyPushBean> arrayList = new ArrayList<MyPushBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_mysel_my_push);
		tv_center.setText("我的发布");
		mListView = (SilderListView) findViewById(R.id.list);
		getData();
	}

	private void getData() {
		showProgressDialog();
		PostService post = new PostService();
		post.myPush(MyPushActivity.this, NetCode.MY_PUSH);
	}

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.MY_PUSH:
			Log.e("huy", json);
			// Clearing first makes each reply replace the rows instead of adding to them.
			arrayList.clear();
			try {
				JSONObject object = new JSONObject(json);
				JSONArray array = object.getJSONArray("list");
				Gson gson = new Gson();
				List<MyPushBean> listBeans = gson.fromJson(array.toString(), new TypeToken<List<MyPushBean>>() {}.getType());
				arrayList.addAll(listBeans);
				// A new adapter is built on every load. It keeps no copy of its own, so every call
				// reads arrayList by index.
				mListView.setAdapter(new SlideAdapter());
				mListView.setOnItemClickListener(this);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The dialog is hidden even when the JSON could not be parsed.
			hideProgressDialog();
			break;
		// A successful delete reloads the list. The delete's dialog is hidden first, getData opens
		// it again, and case 61 hides it when the new rows arrive.
		case NetCode.DELETE_MY_PUSH:
			hideProgressDialog();
			getData();
			ToastUtil.showShort(MyPushActivity.this, "删除成功");
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String msg) {
		if (msg != null) {
			ToastUtil.showShort(MyPushActivity.this, msg);
		}
		hideProgressDialog();
	}


	private class SlideAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		SlideAdapter() {
			super();
			mInflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			// Rows are SliderView instances that wrap the list_item layout. A new one is built
			// only when no view is passed in for reuse, and its ViewHolder is stored as the view's
			// tag.
			SliderView slideView = (SliderView) v;
			ViewHolder holder;
			if (slideView == null) {
				View itemView = mInflater.inflate(R.layout.list_item, null);
				slideView = new SliderView(MyPushActivity.this);
				slideView.setContentView(itemView);
				holder = new ViewHolder(slideView);
				slideView.setTag(holder);
			} else {
				holder = (ViewHolder) slideView.getTag();
			}
			MyPushBean item = arrayList.get(position);
			slideView.shrink();
			// When the image URL is null or empty, any pending load into the reused icon is
			// cancelled and the drawable is cleared, so a recycled row cannot show the previous
			// row's image. The app icon is then set as the background.
			if (item.getImg1() != null && !item.getImg1().equals("")) {
				ImageLoader.getInstance().displayImage(item.getImg1(),
						holder.icon);
			} else {
				ImageLoader.getInstance().cancelDisplayTask(holder.icon);
				holder.icon.setImageDrawable(null);
				holder.icon.setBackgroundResource(R.drawable.app_icon);
			}
			holder.title.setText(item.getTitle());
			holder.msg.setText(item.getContent());
			// The click listener is set again on each bind and captures that row's position. A tap
			// therefore deletes the entry at that index of arrayList as it is when the tap
			// happens.
			holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showProgressDialog();
					PostService post = new PostService();
					post.deleteMyPush(MyPushActivity.this, NetCode.DELETE_MY_PUSH,	
									arrayList.get(position).getId(),
									arrayList.get(position).getExpress());
				}
			});
			return slideView;
		}

	}

	public class MessageItem {
		public String image;
		public String title;
		public String msg;
		public String time;
		public String iconRes;
	}

	private static class ViewHolder {
		public ImageView icon;
		public TextView title;
		public TextView msg;
		public TextView time;
		public ViewGroup deleteHolder;

		/**
		 * The child views are looked up once, when the holder is created, and getView reuses them
		 * on every later bind of the same row view.
		 */
		ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			title = (TextView) view.findViewById(R.id.title);
			msg = (TextView) view.findViewById(R.id.msg);
			time = (TextView) view.findViewById(R.id.time);
			deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
	}
}
