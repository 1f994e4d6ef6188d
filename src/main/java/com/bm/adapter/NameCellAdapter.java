package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

import java.util.ArrayList;

/**
 * Name cells of the picker grids and lists. The cells take no touches, so the host's item
 * listener gets the clicks and indexes its own list with the position.
 */
abstract class NameCellAdapter<T> extends RowAdapter<T> {

    NameCellAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Kept by reference. Notifies because a picker dialog may be shown before its data arrives.
     */
    @Override
    public void setList(ArrayList<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_yellow_page, null);
            holder.tv_yellow_page_item_name = (TextView) convertView.findViewById(R.id.tv_yellow_page_item_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_yellow_page_item_name.setText(getName(list.get(position)));
        return convertView;
    }

    static class Holder {
        TextView tv_yellow_page_item_name;
    }
}
