package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bean.HomePageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Ad blocks (image and title); the hosts index their own list with the clicked position.
 */
public class HomePageGridAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<HomePageImageBean> list;

    public HomePageGridAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void setList(ArrayList<HomePageImageBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_cell, null);
            holder.iv_item_image_cell = (ImageView) convertView.findViewById(R.id.iv_item_image_cell);
            holder.tv_item_image_cell = (TextView) convertView.findViewById(R.id.tv_item_image_cell);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getImg1(), holder.iv_item_image_cell);
        holder.tv_item_image_cell.setText(list.get(position).getTitle());
        return convertView;
    }

    class Holder {
        ImageView iv_item_image_cell;
        TextView tv_item_image_cell;
    }
}
