package com.bm.functionModule.PinnedListview.model;

import java.util.List;

/**
 * One section of a pinned list: its title and its rows.
 */
public class DataItemModel<T, V> {

    private T title;
    private List<V> listContent;

    public T getTitle() {
        return title;
    }

    public void setTitle(T title) {
        this.title = title;
    }

    public List<V> getListContent() {
        return listContent;
    }

    public void setListContent(List<V> listContent) {
        this.listContent = listContent;
    }
}
