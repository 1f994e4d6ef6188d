/*
 * Picker cells for a type list; each cell shows the item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class AllTypeAdapter extends TypeNameAdapter {

    public AllTypeAdapter(Activity activity) {
        super(activity);
    }
}
