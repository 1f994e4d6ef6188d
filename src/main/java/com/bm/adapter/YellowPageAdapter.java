package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.activity.yellow_page.YellowPageSearchActivity;

/**
 * Category grid of the yellow-page tab. The grid has no item listener, so a cell opens the
 * entries of its category itself; categories are numbered from 1 in the grid's order.
 */
public class YellowPageAdapter extends PushYellowPageAdapter {

    public YellowPageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // Set on every bind, so a recycled cell opens the category at its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, YellowPageSearchActivity.class);
                intent.putExtra("id", String.valueOf(position + 1));
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
