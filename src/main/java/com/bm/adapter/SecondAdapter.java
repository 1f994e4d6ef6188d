/*
 * Picker cells for the second-hand type list, showing names.
 */
package com.bm.adapter;

import android.app.Activity;

public class SecondAdapter extends TypeNameAdapter {

    public SecondAdapter(Activity activity) {
        super(activity);
    }
}
