/*
 * Area grid cells of the home page; each cell shows the AreaBean's area_name and nothing else.
 */
package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.AreaBean;

public class HomePageCityGridAdapter extends NameCellAdapter<AreaBean> {

    public HomePageCityGridAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getName(AreaBean item) {
        return item.getArea_name();
    }
}
