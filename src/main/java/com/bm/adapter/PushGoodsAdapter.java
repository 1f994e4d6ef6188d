/*
 * Builds the rows of a posting form: each string in the list becomes a field label, and the row's
 * position decides which input the row shows. Positions zero and two to five get an editable box
 * with a hint specific to that position. Position one swaps in a plain text view with a downward
 * arrow for picking an area. Positions past five keep the box with whatever hint the recycled view
 * last had.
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

public class PushGoodsAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public PushGoodsAdapter(Activity activity) {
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
		holder.name.setText(list.get(position));
		// Every bind first restores the default state, with the edit box visible and the text view
		// hidden. This is needed because a recycled row may come from position one, where the two
		// were swapped.
		holder.content.setGravity(Gravity.NO_GRAVITY);
		holder.content.setVisibility(View.VISIBLE);
		holder.tv_content.setVisibility(View.GONE);
		if(position==0)
		{
			holder.content.setHint("6-30字，请不要输入电话号码");
		}
		if(position==1)
		{
			holder.content.setVisibility(View.GONE);
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setHint("请选择区域");
			// Puts the arrow drawable at the right end; the zeros leave the left, top and bottom
			// sides empty.
			holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.xiangxia, 0);
		}
		if(position==2)
		{
			holder.content.setHint("请填写价格");
		}
		if(position==3)
		{
			// The trailing line breaks give the empty content field extra lines of hint text.
			holder.content.setHint("请填写主要内容\n \n \n");
		}
		if(position==4)
		{
			holder.content.setHint("请填写联系人姓名");
		}
		if(position==5)
		{
			holder.content.setHint("请填写联系电话");
		}
		return convertView;
	}

	class Holder {
		TextView name;
		EditText content;
		TextView tv_content;
	}

}
