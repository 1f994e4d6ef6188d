/*
 * Binds yellow-page entries into info rows (title, address, phone, no image). Each row opens the
 * detail screen, passing the entry's id and title.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.activity.yellow_page.YellowPageSearchDetailActivity;
import com.bm.bean.YellowPageListBean;

/**
 * Yellow-page entries. The list has no item listener, so a row opens its detail itself.
 */
public class YellowPageSearchAdapter extends InfoRowAdapter<YellowPageListBean> {

    public YellowPageSearchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String[] getLines(YellowPageListBean item) {
        return new String[]{item.getTitle(), item.getAddress(), item.getPhone()};
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // The bean is captured on each bind. A recycled row's listener is replaced each time, so
        // it always opens the entry now shown.
        final YellowPageListBean bean = list.get(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, YellowPageSearchDetailActivity.class);
                // These are the two extras the detail screen receives; "name" carries the entry's
                // title.
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getTitle());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
