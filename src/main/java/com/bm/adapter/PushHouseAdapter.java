/*
 * Builds the rows of a shop posting form from a list of field labels. For each position the row
 * shows either an editable box with a hint or, at position two, a plain text view with a downward
 * arrow for choosing a business area. Positions zero to six each have a hint of their own. Rows
 * past six keep the edit box and any hint left over from an earlier binding of the recycled view.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

public class PushHouseAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public PushHouseAdapter(Activity activity) {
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_page_recruitment, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_home_recruitment_name);
			holder.content = (EditText) convertView.findViewById(R.id.ed_item_home_recruitment_content);
			holder.tv_content=(TextView) convertView.findViewById(R.id.tv_item_home_recruitment_content);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Reset first, so a row recycled from position two does not keep its hidden edit box or
		// its visible selector.
		holder.content.setGravity(Gravity.NO_GRAVITY);
		holder.content.setVisibility(View.VISIBLE);
		holder.tv_content.setVisibility(View.GONE);
		holder.name.setText(list.get(position));
		if(position==0)
		{
			holder.content.setHint("请填写店铺名称");
		}
		if(position==1)
		{
			holder.content.setHint("填写服务范围");
		}
		if(position==2)
		{
			holder.content.setVisibility(View.GONE);
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setHint("请选择营业区域");
			// Arrow on the right side only; the zeros mean no drawable on the other three sides.
			holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.xiangxia, 0);
		}
		if(position==3)
		{
			holder.content.setHint("4-20字的详细地址");
		}
		if(position==4)
		{
			holder.content.setHint("请填写手机或固定电话");
		}
		if(position==5)
		{
			holder.content.setHint("服务起价，理念等展示您特点的信息");
		}
		if(position==6)
		{
			// The embedded line breaks split the long hint into three lines inside the field.
			holder.content.setHint("店铺的主管项目、基本报价当前规模和\n经营理念等，以便更多的客户了解您的\n店铺、增强点击效果");
		}
		return convertView;
	}

	class Holder {
		TextView name;
		EditText content;
		TextView tv_content;
		
	}

}
