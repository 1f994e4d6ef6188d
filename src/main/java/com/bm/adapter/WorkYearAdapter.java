/*
 * Picker cells for the work-year list, each showing the item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class WorkYearAdapter extends TypeNameAdapter {

    public WorkYearAdapter(Activity activity) {
        super(activity);
    }
}
