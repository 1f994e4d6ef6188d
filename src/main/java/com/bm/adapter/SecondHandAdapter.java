/*
 * Binds second-hand listings into info rows: the first image, then the title, the price with 元
 * appended, and the address.
 */
package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.SecondBean;

/**
 * Rows of a listing: image, title, price, address.
 */
public class SecondHandAdapter extends InfoRowAdapter<SecondBean> {

    public SecondHandAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getImage(SecondBean item) {
        return item.getImg1();
    }

    @Override
    String[] getLines(SecondBean item) {
        // There are three lines here, so slots four and five stay hidden.
        return new String[]{item.getTitle(), item.getPrice() + "元", item.getAddress()};
    }
}
