/*
 * Stacks the header bar, the one child inflated from XML and the footer bar in a vertical column,
 * and hands every touch to a PullGesture before normal dispatch. The gesture reports a pull
 * through a boolean callback: true goes to the header listener, false to the footer listener. The
 * listener for the direction pulled must be set before that pull happens. The host ends a refresh
 * through either complete method, and both reset the same gesture.
 */
package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps one scrolling child (from XML). Pulling down at its top calls the header listener,
 * pulling up at its end the footer listener; a bar above or below shows the state until the
 * matching ...RefreshComplete().
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private final PullGesture gesture;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gesture = new PullGesture(context, down -> {
            if (down) {
                headerListener.onHeaderRefresh(this);
            } else {
                footerListener.onFooterRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        // Height 0 with weight 1 lets the child take whatever height is left after the two bars
        // are measured, so the bars keep their own size.
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The child is fetched and given to the gesture before the bars are added, because adding
        // the header at index 0 would make the header the first child.
        gesture.setTarget(child);
        addView(gesture.header, 0);
        addView(gesture.footer);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    /**
     * Both completion methods reset the one shared gesture, so either call ends whichever refresh
     * is running.
     */
    public void onHeaderRefreshComplete() {
        gesture.complete();
    }

    public void onFooterRefreshComplete() {
        gesture.complete();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture sees each event before children can consume it, and the result of super is
        // returned unchanged, so taps and scrolls in the child still work.
        gesture.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
