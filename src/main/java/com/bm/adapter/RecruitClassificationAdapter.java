/*
 * Picker cells for the recruitment type list, each showing the item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class RecruitClassificationAdapter extends TypeNameAdapter {

    public RecruitClassificationAdapter(Activity activity) {
        super(activity);
    }
}
