/*
 * Shows the publish tab: a flat list of eight category labels, each leading to a posting screen.
 * The "forever_login" preference is read when the view is created and again on every resume, and
 * only "0" counts as logged in. When logged in, a tap picks the target activity by row index and
 * passes the row's label as the "title" extra. When logged out, any tap opens a dialog that offers
 * to go to LoginActivity.
 */
package com.bm.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.push_message.HousePushActivity;
import com.bm.activity.push_message.PartTimeJobActivity;
import com.bm.activity.push_message.PushGoodsActivity;
import com.bm.activity.push_message.RecruitmentActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.adapter.PushMessageListAdapter;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;

public class PushMessageFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ListView lv;
	private View view;
	Activity activity;
	private PushMessageListAdapter adapter;
	private ArrayList<String> list = new ArrayList<>();
	private AlertDialog alertDialog;
	/**
	 * Cached login value checked on each tap. onResume refreshes it, so a login finished in
	 * LoginActivity applies once the user returns.
	 */
	private String login;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		view = LayoutInflater.from(activity).inflate(R.layout.fg_push_message,null);
		login = PreferencesUtil.getStringPreferences(activity,"forever_login");
		initView();
		setListView();
		return view;
	}

	@Override
	public void onResume() {
		login = PreferencesUtil.getStringPreferences(activity,"forever_login");
		super.onResume();
	}

	/**
	 * Rows are rebuilt from scratch, so a repeated onCreateView does not duplicate them. Their
	 * order fixes the indices that onItemClick routes on.
	 */
	private void setListView() {
		list.clear();
		list.add("全职招聘");
		list.add("兼职招聘");
		list.add("二手物品");
		list.add("房产");
		list.add("车辆");
		list.add("家政");
		list.add("宠物");
		list.add("其他");
		adapter.setList(list);
		lv.setAdapter(adapter);
	}

	private void initView() {
		// No header is added here, so click positions equal indices in list.
		lv = (ListView) view.findViewById(R.id.lv_push_message);
		lv.setOnItemClickListener(this);
		adapter = new PushMessageListAdapter(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Null or any value other than "0" sends every tap to the login prompt.
		if(login != null && login.equals("0")) {
			if(position == 0) {
				Intent intent = new Intent(activity, RecruitmentActivity.class);
				intent.putExtra("title", list.get(position));
				activity.startActivity(intent);
			}
			if(position == 1) {
				Intent intent = new Intent(activity, PartTimeJobActivity.class);
				intent.putExtra("title", list.get(position));
				activity.startActivity(intent);
			}
			if(position == 5) {
				Intent intent = new Intent(activity, HousePushActivity.class);
				intent.putExtra("title", list.get(position));
				activity.startActivity(intent);
			}
			// Catches indices 2, 3, 4, 6 and 7. They all share PushGoodsActivity and differ only
			// in the title extra.
			if(position != 0 && position != 1 && position != 5) {
				Intent intent = new Intent(activity, PushGoodsActivity.class);
				intent.putExtra("title", list.get(position));
				activity.startActivity(intent);
			}
		}else {
			showDialog();
		}
	}

	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
		TextView title = (TextView) view.findViewById(R.id.tv_dl_title);
		TextView content = (TextView) view.findViewById(R.id.tv_dl_content);
		TextView miss = (TextView) view.findViewById(R.id.tv_dl_miss);
		TextView ok = (TextView) view.findViewById(R.id.tv_dl_ok);
		ok.setText("登录");
		miss.setText("取消");
		title.setText("提示");
		content.setText("登录才能发布");
		miss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Writes "1", the logged-out value, before opening LoginActivity.
				PreferencesUtil.setPreferences(activity,"forever_login","1");
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();
	}
}
