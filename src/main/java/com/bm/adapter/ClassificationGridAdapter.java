/*
 * Shows each category label from a list of strings as a grid cell with an icon and text, and opens
 * a category screen when the cell is tapped. The icon is chosen by comparing the label against
 * eight fixed category strings. Tapping the cell whose label equals 其他 opens
 * ClassificationOtherActivity, and any other label opens ClassificationActivity. Both pass the
 * label as the name extra.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.activity.classification.ClassificationActivity;
import com.bm.activity.classification.ClassificationOtherActivity;
import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

public class ClassificationGridAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Category labels; each must be non-null, because getView and the click handler call equals on
	 * them.
	 */
	ArrayList<String> list;

	public ClassificationGridAdapter(Activity activity) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_classification_grid, null);
			holder.image=(TextView) convertView.findViewById(R.id.tv_item_classification_image);
			holder.text=(TextView) convertView.findViewById(R.id.tv_item_classification_text);
			holder.ll_classification_item=(LinearLayout) convertView.findViewById(R.id.ll_classification_item);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The labels are tested with independent ifs, so at most one can match. A label matching
		// none of the eight leaves the image background as the recycled view last had it.
		holder.text.setText(list.get(position));
		if(list.get(position).equals("全职招聘"))
		{
			holder.image.setBackgroundResource(R.drawable.class_job);
		}
		if(list.get(position).equals("兼职招聘"))
		{
			holder.image.setBackgroundResource(R.drawable.class_part_time_job);
		}
		if(list.get(position).equals("二手"))
		{
			holder.image.setBackgroundResource(R.drawable.class_second_hand);
		}
		if(list.get(position).equals("房产"))
		{
			holder.image.setBackgroundResource(R.drawable.class_house);
		}
		if(list.get(position).equals("车辆"))
		{
			holder.image.setBackgroundResource(R.drawable.class_car);
		}
		if(list.get(position).equals("家政"))
		{
			holder.image.setBackgroundResource(R.drawable.class_housekeep);
		}
		if(list.get(position).equals("宠物"))
		{
			holder.image.setBackgroundResource(R.drawable.class_pat);
		}
		if(list.get(position).equals("其他"))
		{
			holder.image.setBackgroundResource(R.drawable.class_other);
		}
		// The click target is the whole item layout rather than the icon or the text. The listener
		// is replaced on every bind, so its captured position follows the recycled view.
		holder.ll_classification_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an exact match of 其他 goes to ClassificationOtherActivity. For example, 全职招聘
				// goes to ClassificationActivity with name set to 全职招聘.
				if(list.get(position).equals("其他"))
				{
					Intent intent=new Intent(activity,ClassificationOtherActivity.class);
					intent.putExtra("name", list.get(position));
					activity.startActivity(intent);
				}else{
					Intent intent=new Intent(activity,ClassificationActivity.class);
					intent.putExtra("name", list.get(position));
					activity.startActivity(intent);
				}
				
			}
		});

		return convertView;
	}

	class Holder {
		TextView image;
		TextView text;
		LinearLayout ll_classification_item;
	}

}
