/*
 * Binds each entry's first image and title into the image-cell layout, reusing recycled views
 * through a tag holder.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bean.HomePageImageBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Ad blocks (image and title); the hosts index their own list with the clicked position.
 */
public class HomePageGridAdapter extends RowAdapter<HomePageImageBean> {

    public HomePageGridAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates only when no recycled view is given. The holder stored as the tag saves the two
        // findViewById calls on later binds.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_cell, null);
            holder.iv_item_image_cell = (ImageView) convertView.findViewById(R.id.iv_item_image_cell);
            holder.tv_item_image_cell = (TextView) convertView.findViewById(R.id.tv_item_image_cell);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Reads list.get(position) directly, so position must stay below getCount, which is the
        // list's size.
        ImageLoader.getInstance().displayImage(list.get(position).getImg1(), holder.iv_item_image_cell);
        holder.tv_item_image_cell.setText(list.get(position).getTitle());
        return convertView;
    }

    /**
     * Holds the cell's two views. It is an inner, non-static class, so each holder keeps a
     * reference to its adapter.
     */
    class Holder {
        ImageView iv_item_image_cell;
        TextView tv_item_image_cell;
    }
}
