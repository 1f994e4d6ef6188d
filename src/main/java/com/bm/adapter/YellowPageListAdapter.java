/*
 * Shows each string of the list as the label of an icon row. The row's icon view is neither looked
 * up nor set, so it keeps whatever the layout defines.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;

/**
 * Rows of the yellow-page tab's list; the host fills it with placeholder texts.
 */
public class YellowPageListAdapter extends RowAdapter<String> {

    public YellowPageListAdapter(Activity activity) {
        super(activity);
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
        // The index must stay below getCount, the list's size. A null list gives zero rows, so
        // getView is never called.
        holder.name.setText(list.get(position));
        return convertView;
    }

    class Holder {
        TextView name;
    }
}
