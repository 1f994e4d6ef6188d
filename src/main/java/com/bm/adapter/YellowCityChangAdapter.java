package com.bm.adapter;

import android.app.Activity;

/**
 * Area picker of the yellow-page form; the same cells as the home page's area grid.
 */
public class YellowCityChangAdapter extends HomePageCityGridAdapter {

    public YellowCityChangAdapter(Activity activity) {
        super(activity);
    }
}
