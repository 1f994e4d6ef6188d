/*
 * Flattens a list of sections into two parallel lists, rows and types, where each section adds its
 * title followed by its items. getView picks the layout and the abstract binding method from the
 * stored type and casts the row back to T or V, so setData is the only place that must keep the
 * two lists aligned. Title rows report the pinned view type, which PinnedSectionListView uses to
 * draw the current section's title at the top.
 */
package com.bm.functionModule.PinnedListview.kernel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.base.ViewHolder;
import com.bm.functionModule.PinnedListview.model.DataItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists sections as a pinned title row (titleLayoutID) followed by one row per item
 * (contentLayoutID). Subclasses fill the rows.
 */
public abstract class SimpleAdapter<T, V> extends BaseAdapter
        implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * These ids are also the view type values ListView uses, so they must stay below
     * getViewTypeCount, which returns 2.
     */
    private static final int CONTENT = 0, TITLE = 1;

    private final Context context;
    private final int titleLayoutID, contentLayoutID;
    private final List<Object> rows = new ArrayList<Object>();
    private final List<Integer> types = new ArrayList<Integer>();

    public SimpleAdapter(Context context, int titleLayoutID, int contentLayoutID) {
        this.context = context;
        this.titleLayoutID = titleLayoutID;
        this.contentLayoutID = contentLayoutID;
    }

    public abstract void getTitleView(ViewHolder helper, T item);

    public abstract void getContentView(ViewHolder helper, V item);

    public void setData(List<DataItemModel<T, V>> list) {
        rows.clear();
        types.clear();
        // Each section adds one title row and one row per item: sections of 2 and 3 items give 7
        // rows, typed TITLE, CONTENT, CONTENT, TITLE, CONTENT, CONTENT, CONTENT. A null
        // listContent throws NullPointerException here.
        for (DataItemModel<T, V> section : list) {
            rows.add(section.getTitle());
            types.add(TITLE);
            for (V item : section.getListContent()) {
                rows.add(item);
                types.add(CONTENT);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TITLE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean title = getItemViewType(position) == TITLE;
        // ListView only hands back a convertView of the same view type, so recycling never mixes
        // the title and content layouts.
        ViewHolder helper = ViewHolder.get(context, convertView, parent,
                title ? titleLayoutID : contentLayoutID);
        if (title) {
            getTitleView(helper, (T) rows.get(position));
        } else {
            getContentView(helper, (V) rows.get(position));
        }
        return helper.getConvertView();
    }
}
