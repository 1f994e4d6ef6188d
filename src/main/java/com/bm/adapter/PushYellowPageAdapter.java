/*
 * Name cells over plain strings; each cell shows the string itself, unchanged.
 */
package com.bm.adapter;

import android.app.Activity;

public class PushYellowPageAdapter extends NameCellAdapter<String> {

    public PushYellowPageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getName(String item) {
        return item;
    }
}
