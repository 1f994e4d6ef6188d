/*
 * Picker cells for areas from the server; each cell shows the item's area_name.
 */
package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.FindAreaBean;

public class FindAreaAdapter extends NameCellAdapter<FindAreaBean> {

    public FindAreaAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getName(FindAreaBean item) {
        return item.getArea_name();
    }
}
