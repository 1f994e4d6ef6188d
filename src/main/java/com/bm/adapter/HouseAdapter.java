package com.bm.adapter;

import android.app.Activity;

/**
 * Rows of the 房产, 车辆 and 宠物 lists; the same rows as the 二手 list.
 */
public class HouseAdapter extends SecondHandAdapter {

    public HouseAdapter(Activity activity) {
        super(activity);
    }
}
