/*
 * Shared base of the row adapters. It holds the host activity, used to inflate views and start
 * screens, and the rows list that each subclass's getView reads.
 */
package com.bm.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over the list given to setList (none yet: no rows).
 */
abstract class RowAdapter<T> extends BaseAdapter {
    Activity activity;
    ArrayList<T> list;

    RowAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data, so hosts index their own lists by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
