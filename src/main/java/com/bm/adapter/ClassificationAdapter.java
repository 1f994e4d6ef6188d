/*
 * Renders a list of ClassificationAllJobBean items as one text label per row. Lifting a finger off
 * a label opens ClassificationListActivity for that item. The caller supplies the data through
 * setList before the list view asks for rows, and getCount reports zero until then. Each row's
 * touch listener captures the row position and the holder, so the press styling and the extras
 * that are sent both come from the item bound at that position.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.activity.classification.ClassificationListActivity;
import com.bm.bean.ClassificationAllJobBean;
import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

public class ClassificationAdapter extends BaseAdapter {
	/**
	 * Context used both to inflate rows and to start the next screen.
	 */
	Activity activity;
	ArrayList<ClassificationAllJobBean> list;
	public ClassificationAdapter(Activity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * Stores the reference as given and does not call notifyDataSetChanged, so the caller must
	 * refresh the list view after changing the data.
	 */
	public void setList(ArrayList<ClassificationAllJobBean> list) {
		this.list = list;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_yellow_page, null);
			holder.tv_yellow_page_item_name=(TextView) convertView.findViewById(R.id.tv_yellow_page_item_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_yellow_page_item_name.setText(list.get(position).getName());
		// A new listener replaces the old one each time a recycled view is rebound, so the
		// captured position always matches the item now shown.
		holder.tv_yellow_page_item_name.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// DOWN marks the row as pressed; MOVE, CANCEL and UP restore the normal look. Only
				// UP opens the list screen.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					holder.tv_yellow_page_item_name.setBackgroundResource(R.drawable.button_circle_red);
					holder.tv_yellow_page_item_name.setTextColor(Color.WHITE);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_MOVE:
					holder.tv_yellow_page_item_name.setBackgroundResource(R.drawable.button_circle_drep_line);
					holder.tv_yellow_page_item_name.setTextColor(Color.GRAY);
					break;
				case MotionEvent.ACTION_UP:
					holder.tv_yellow_page_item_name.setBackgroundResource(R.drawable.button_circle_drep_line);
					holder.tv_yellow_page_item_name.setTextColor(Color.GRAY);
					Intent intent=new Intent(activity,ClassificationListActivity.class);
					// The item name is sent under the title key and its value under the type key.
					intent.putExtra("title", list.get(position).getName());
					intent.putExtra("type", list.get(position).getValue());
					activity.startActivity(intent);
					break;
				}
				// Returning true consumes every event of the gesture. That is what lets MOVE,
				// CANCEL and UP reach this listener after DOWN.
				return true;
			}
		});
		return convertView;
	}
	class Holder {
		TextView tv_yellow_page_item_name;
	}
}
