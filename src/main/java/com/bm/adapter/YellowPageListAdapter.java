package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

/**
 * Rows of the yellow-page tab's list; the host fills it with placeholder texts.
 */
public class YellowPageListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> list;

    public YellowPageListAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_icon_row, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_icon_row);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.name.setText(list.get(position));
        return convertView;
    }

    class Holder {
        TextView name;
    }
}
