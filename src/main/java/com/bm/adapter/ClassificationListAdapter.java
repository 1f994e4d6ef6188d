/*
 * Binds job listing beans to rows showing the job name, a short posting time, the salary, and
 * labelled lines for headcount, experience and education. Data is handed in through setList and
 * read by position in getView; no click handling is attached here.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.bean.ClassificationAllJobListBean;
import com.bm.com.bm.zhengzhouxinxi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClassificationListAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Listing beans; getCount reports zero while this is null.
	 */
	ArrayList<ClassificationAllJobListBean> list;
	public ClassificationListAdapter(Activity activity) {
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
	public void setList(ArrayList<ClassificationAllJobListBean> list) {
		this.list = list;
		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_classification_list, null);
			holder.name=(TextView) convertView.findViewById(R.id.tv_classification_list_name);
			holder.time=(TextView) convertView.findViewById(R.id.tv_classification_list_time);
			holder.cost=(TextView) convertView.findViewById(R.id.tv_classification_list_cost);
			holder.number=(TextView) convertView.findViewById(R.id.tv_classification_list_person_number);
			holder.experience=(TextView) convertView.findViewById(R.id.tv_classification_list_person_experience);
			holder.education=(TextView) convertView.findViewById(R.id.tv_classification_list_person_education);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		holder.name.setText(list.get(position).getJobName());
		// The create time is turned into text so its first ten characters can be read as seconds
		// since the epoch. The value must have at least ten characters, or substring throws.
		String createTime = String.valueOf(list.get(position).getCreateTime());  
        SimpleDateFormat df_date = new SimpleDateFormat("MM/dd HH:mm");  
        // Example: a createTime of 1234567890123 keeps 1234567890, becomes 1234567890000 ms after
        // the multiply, and is printed as month/day hour:minute in the default time zone. A
        // ten-digit seconds value passes through whole.
        String time = String.valueOf(df_date.format(new Date(Long.parseLong(createTime.substring(0,10)) * 1000l)));  
		holder.time.setText(time);
		holder.cost.setText(list.get(position).getSalary());
		// Headcount, experience and education each get a fixed label prefix before the bean value,
		// and the count also gets a unit suffix.
		holder.number.setText("人数"+list.get(position).getNum()+"人");
		holder.experience.setText("经验"+list.get(position).getWorkYear());
		holder.education.setText("学历"+list.get(position).getEducation());
		return convertView;
	}

	class Holder {
		TextView name;
		TextView time;
		TextView cost;
		TextView number;
		TextView experience;
		TextView education;
	}

}
