/*
 * Turns a list of tourism entries into rows that show a title, a price and a remotely loaded
 * picture over a partly transparent backing. Rows are inflated once and reused through a view
 * holder, and getView reads the entry at each position from the list given to setList.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bean.TourismListBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TourismHotAdapter extends BaseAdapter {

    ArrayList<TourismListBean> list;

    Activity activity;

    public TourismHotAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // There are zero rows until setList has been called with a list.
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

    public void setList(ArrayList<TourismListBean> list) {
        this.list = list;
    }

    /**
     * Holds one row's views so that a recycled row skips the lookups.
     */
    class Holder {
        ImageView iv_tourism_hot;
        TextView tv_tourism_hot_cost;
        TextView tv_tourism_hot_introduction;
        LinearLayout ll_tourism;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_myself_tourism, null);
            holder.iv_tourism_hot = (ImageView) convertView.findViewById(R.id.iv_tourism_hot);
            holder.tv_tourism_hot_cost = (TextView) convertView.findViewById(R.id.tv_tourism_hot_cost);
            holder.tv_tourism_hot_introduction = (TextView) convertView.findViewById(R.id.tv_tourism_hot_introduction);
            holder.ll_tourism = (LinearLayout) convertView.findViewById(R.id.ll_tourism);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_tourism_hot_introduction.setText(list.get(position).getTitle());
        holder.tv_tourism_hot_cost.setText(list.get(position).getActivityPrice());
        // The shared ImageLoader loads the first image URL into the reused ImageView, so a
        // recycled row is rebound to its new entry's picture here.
        ImageLoader.getInstance().displayImage(list.get(position).getUrl1(),holder.iv_tourism_hot);
        // Alpha runs from 0 to 255, so 80 leaves the background about 31 percent opaque.
        holder.ll_tourism.getBackground().setAlpha(80);
        return convertView;
    }
}
