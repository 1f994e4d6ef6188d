/*
 * Binds the menu labels into icon rows, taking the label from the list and the icon from ICONS at
 * the same position.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

/**
 * Menu of the "my" tab: 我的发布, 我的签到, 意见反馈, 关于我们, each with an icon.
 */
public class MyselfListAdapter extends RowAdapter<String> {
    // One icon per entry, in the order the host adds the labels.
    private static final int[] ICONS = {R.drawable.home_push_message_false, R.drawable.class_job,
            R.drawable.class_other, R.drawable.app_icon};

    public MyselfListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_icon_row, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_item_icon_row);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_icon_row);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // ICONS has four entries, so the host must add at most four labels. Position picks the
        // icon, so the label order has to match the icon order.
        holder.img.setImageResource(ICONS[position]);
        holder.name.setText(list.get(position));
        return convertView;
    }

    /**
     * Caches the icon and label views as the row's tag, so a recycled row skips the look-ups.
     */
    class Holder {
        ImageView img;
        TextView name;
    }
}
