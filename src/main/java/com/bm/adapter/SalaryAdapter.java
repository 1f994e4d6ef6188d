/*
 * Picker cells for the salary list, each showing the item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class SalaryAdapter extends TypeNameAdapter {

    public SalaryAdapter(Activity activity) {
        super(activity);
    }
}
