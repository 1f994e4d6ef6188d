package com.bm.adapter;

import android.app.Activity;

import com.bm.bean.ClassificationAllJobBean;

/**
 * Picker cells of the type lists (name/value pairs); shows the name.
 */
abstract class TypeNameAdapter extends NameCellAdapter<ClassificationAllJobBean> {

    TypeNameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    String getName(ClassificationAllJobBean item) {
        return item.getName();
    }
}
