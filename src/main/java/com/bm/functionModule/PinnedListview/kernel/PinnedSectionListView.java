/*
 * Draws a copy of the current section's title row after the list's own children, so it sits on top
 * of them. On each draw it walks back from the first visible position to the nearest title
 * position, binds that row into a reused view, lays it out at the content width, and moves it up
 * once the next visible title row reaches it. Which rows count as titles comes from the adapter,
 * so an adapter that does not implement PinnedSectionListAdapter gets no pinned row.
 */
package com.bm.functionModule.PinnedListview.kernel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the title row of the section at its top drawn over the rows, pushed up by
 * the next title, with an optional shadow below it.
 */
public class PinnedSectionListView extends ListView {

    /** Adapter side: which view types are section titles. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * Called with getItemViewType results, so the choice is made per view type, not per
         * position.
         */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Fades from translucent black to transparent going down; its bounds are set on each draw.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {0x50000000, 0});
    private final int shadowHeight;
    private boolean shadowVisible;
    /**
     * Passed back as convertView to getView on every draw; setAdapter clears it so a view built by
     * one adapter is never handed to another.
     */
    private View pinned;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowHeight = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinned = null;
        super.setAdapter(adapter);
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        return adapter instanceof PinnedSectionListAdapter
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int section = first;
        // Walks back to the title of the section that holds the first visible row; if there is
        // none, section reaches -1 and nothing is pinned.
        while (section >= 0 && !isPinned(section)) {
            section--;
        }
        if (section < 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinned = getAdapter().getView(section, pinned, this);
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = pinned.getMeasuredHeight();
        pinned.layout(0, 0, width, height);
        int top = getPaddingTop();
        // Only visible rows after the first are checked, and the first title among them pushes the
        // pinned row up: with top padding 0, height 40 and the next title's top at 25, top becomes
        // -15, so the pinned row slides 15 px off the top.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(first + i)) {
                top = Math.min(top, getChildAt(i).getTop() - height);
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        canvas.clipRect(0, 0, width, height);
        // Fills the pinned area with opaque light grey before drawing the row, so rows underneath
        // do not show through a transparent title background.
        canvas.drawColor(0xFFEEEEEE);
        pinned.draw(canvas);
        canvas.restore();
        if (shadowVisible) {
            shadow.setBounds(getPaddingLeft(), top + height, getPaddingLeft() + width, top + height + shadowHeight);
            shadow.draw(canvas);
        }
    }
}
