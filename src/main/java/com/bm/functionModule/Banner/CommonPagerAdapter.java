package com.bm.functionModule.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.base.ViewHolder;

import java.util.List;

/**
 * Pager adapter whose pages are built from itemLayoutId; subclasses fill a page in convert.
 */
public class CommonPagerAdapter<T> extends PagerAdapter {

    protected List<T> mDatas;
    protected int mItemLayoutId;
    protected Context mContext;

    public CommonPagerAdapter(List<T> mDatas, int itemLayoutId, Context context) {
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
        this.mContext = context;
    }

    /** Fills the page of item and returns its view; this base version leaves it as inflated. */
    public View convert(ViewHolder holder, T item, int position) {
        return holder.getConvertView();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = ViewHolder.get(mContext, null, container, mItemLayoutId);
        View view = convert(holder, mDatas.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
