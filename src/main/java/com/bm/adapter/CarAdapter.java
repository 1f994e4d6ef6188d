/*
 * Picker cells for a type list, each showing the pair's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class CarAdapter extends TypeNameAdapter {

    public CarAdapter(Activity activity) {
        super(activity);
    }
}
