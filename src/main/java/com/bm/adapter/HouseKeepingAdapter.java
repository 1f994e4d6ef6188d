/*
 * Housekeeping rows with no image, showing four lines: title, home type, service range and phone,
 * in that order.
 */
package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.HouseKeepingBean;

public class HouseKeepingAdapter extends InfoRowAdapter<HouseKeepingBean> {

    public HouseKeepingAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String[] getLines(HouseKeepingBean item) {
        return new String[]{item.getTitle(), item.getHomeType(), item.getServiceRange(), item.getPhone()};
    }
}
