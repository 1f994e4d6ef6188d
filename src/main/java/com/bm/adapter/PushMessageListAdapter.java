/*
 * Shows a category menu, one row per label in the list, with an icon and a short description. Both
 * are chosen by matching the label against eight fixed strings. Each bind also sizes the fuck_line
 * view to three quarters of the screen width. No click handling is attached in this adapter.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

public class PushMessageListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public PushMessageListAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setList(ArrayList<String> list) {
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_push_message, null);
			holder.img = (ImageView) convertView.findViewById(R.id.iv_item_push_message);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_push_message_name);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_item_push_message_detail);
			holder.fuck_line=(TextView) convertView.findViewById(R.id.fuck_line);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The screen width is read again on every bind. getWidth on the default display returns
		// pixels, so on a 720-pixel screen the line is set to 540 pixels; the cast drops any
		// fraction.
		WindowManager wm = activity.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int chuileixiu=(int) (width*0.75);
		// setWidth fixes the TextView's width in pixels for this row, overriding the width given
		// in the layout.
		holder.fuck_line.setWidth(chuileixiu);
		holder.name.setText(list.get(position));
		// The comparisons are independent, and at most one matches. A label outside the eight
		// leaves the icon and description as the recycled view had them, or as the layout defines
		// them on a fresh view.
		if(list.get(position).equals("全职招聘"))
		{
			holder.img.setBackgroundResource(R.drawable.class_job);
			holder.detail.setText("服务员、销售、厨师、营业员等");
		}
		if(list.get(position).equals("兼职招聘"))
		{
			holder.img.setBackgroundResource(R.drawable.class_part_time_job);
			holder.detail.setText("促销、钟点工、家教、会计");
		}
		// This adapter expects the full label 二手物品; a bare 二手, as used by the grid adapter, gets
		// no icon or description here.
		if(list.get(position).equals("二手物品"))
		{
			holder.img.setBackgroundResource(R.drawable.class_second_hand);
			holder.detail.setText("手机/配件、家用电器、二手电器");
		}
		if(list.get(position).equals("房产"))
		{
			holder.img.setBackgroundResource(R.drawable.class_house);
			holder.detail.setText("出租房、二手房出售、求租房、商铺出租");
		}
		if(list.get(position).equals("车辆"))
		{
			holder.img.setBackgroundResource(R.drawable.class_car);
			holder.detail.setText("二手汽车、摩托车、电动车、自行车等");
		}
		if(list.get(position).equals("家政"))
		{
			holder.img.setBackgroundResource(R.drawable.class_housekeep);
			holder.detail.setText("搬家、家政月嫂、保洁、维修等");
		}
		if(list.get(position).equals("宠物"))
		{
			holder.img.setBackgroundResource(R.drawable.class_pat);
			holder.detail.setText("宠物狗、宠物猫、等");
		}
		if(list.get(position).equals("其他"))
		{
			holder.img.setBackgroundResource(R.drawable.class_other);
			holder.detail.setText("不属于上述信息");
		}
		return convertView;
	}

	class Holder {
		ImageView img;
		TextView name;
		TextView detail;
		TextView fuck_line;
		
	}

}
