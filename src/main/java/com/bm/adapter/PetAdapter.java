/*
 * Picker cells for the pet type list, showing each item's name.
 */
package com.bm.adapter;

import android.app.Activity;

public class PetAdapter extends TypeNameAdapter {

    public PetAdapter(Activity activity) {
        super(activity);
    }
}
