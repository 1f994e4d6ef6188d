package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.OtherListBean;

/**
 * Rows of the 其他 list; the host dials the phone of a tapped row.
 */
public class ClassificationOhterAdapter extends InfoRowAdapter<OtherListBean> {

    public ClassificationOhterAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getImage(OtherListBean item) {
        return item.getImg1();
    }

    @Override
    String[] getLines(OtherListBean item) {
        return new String[]{item.getTitle(), item.getPrice(), item.getDescript(), item.getAddress(), item.getPhone()};
    }
}
