/*
 * Shows each picked photo by turning its stored string back into a bitmap with
 * Util.convertStringToIcon, in the image-cell layout with the title hidden.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.util.Util;

/**
 * Thumbnails of the photos picked for a post, each kept as a Base64 string.
 */
public class PushGoodsGridAdapter extends RowAdapter<String> {

    public PushGoodsGridAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_cell, null);
            holder.iv_item_image_cell = (ImageView) convertView.findViewById(R.id.iv_item_image_cell);
            // The shared image-cell layout carries a title. It is hidden once at inflate and stays
            // hidden on recycled cells, since nothing shows it again.
            convertView.findViewById(R.id.tv_item_image_cell).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Converted again on every bind; nothing caches the bitmap.
        holder.iv_item_image_cell.setImageBitmap(Util.convertStringToIcon(list.get(position)));
        return convertView;
    }

    class Holder {
        ImageView iv_item_image_cell;
    }
}
