/*
 * Picker cells for the job type list, each showing the item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class JobTypeAdapter extends TypeNameAdapter {

    public JobTypeAdapter(Activity activity) {
        super(activity);
    }
}
