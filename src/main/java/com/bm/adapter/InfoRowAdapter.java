/*
 * Base adapter for info rows. Subclasses supply the image URL and the text lines for each item,
 * and getView binds them into one shared layout with five text slots. The image and any unused
 * slots are hidden on each bind, so recycled rows show no stale content.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * List rows of an optional image and up to five text lines, the title first.
 */
abstract class InfoRowAdapter<T> extends RowAdapter<T> {

    InfoRowAdapter(Activity activity) {
        super(activity);
    }

    /** Image URL of the row, or null for rows without an image. */
    String getImage(T item) {
        return null;
    }

    /**
     * Lines fill the five slots in order. Entries past the fifth are dropped, and slots with no
     * line are hidden. For example, three lines show slots 1 to 3 and hide 4 and 5.
     */
    abstract String[] getLines(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_info_row, null);
            holder.iv_item_info = (ImageView) convertView.findViewById(R.id.iv_item_info);
            holder.lines = new TextView[]{
                    (TextView) convertView.findViewById(R.id.tv_item_info_1),
                    (TextView) convertView.findViewById(R.id.tv_item_info_2),
                    (TextView) convertView.findViewById(R.id.tv_item_info_3),
                    (TextView) convertView.findViewById(R.id.tv_item_info_4),
                    (TextView) convertView.findViewById(R.id.tv_item_info_5)};
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        T item = list.get(position);
        String image = getImage(item);
        // Visibility is reset on every bind, because a recycled row may come from an item that had
        // the other case.
        holder.iv_item_info.setVisibility(image != null ? View.VISIBLE : View.GONE);
        if (image != null) {
            ImageLoader.getInstance().displayImage(image, holder.iv_item_info);
        }
        String[] lines = getLines(item);
        // The loop runs over the five slots, not over the lines. So a recycled row that showed
        // five lines has slots 4 and 5 hidden when the new item gives three.
        for (int i = 0; i < holder.lines.length; i++) {
            if (i < lines.length) {
                holder.lines[i].setText(lines[i]);
                holder.lines[i].setVisibility(View.VISIBLE);
            } else {
                holder.lines[i].setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class Holder {
        ImageView iv_item_info;
        TextView[] lines;
    }
}
