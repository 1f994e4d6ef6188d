package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    private View child;
    private TextView header, footer;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private final int slop, distance;
    private float downY;
    private boolean atTop, atEnd, refreshing;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        child = getChildAt(0);
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        header = bar();
        footer = bar();
        addView(header, 0);
        addView(footer);
    }

    private TextView bar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(0, slop, 0, slop);
        bar.setVisibility(GONE);
        return bar;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !child.canScrollVertically(-1);
            atEnd = !child.canScrollVertically(1);
        } else if (!refreshing) {
            boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
            boolean pullDown = atTop && dy > slop;
            boolean pullUp = atEnd && dy < -slop;
            show(header, pullDown, dy > distance ? (up ? "正在刷新..." : "松开刷新") : "下拉刷新");
            show(footer, pullUp, -dy > distance ? (up ? "正在加载..." : "松开加载") : "上拉加载更多");
            if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || up && Math.abs(dy) <= distance) {
                show(header, false, null);
                show(footer, false, null);
            } else if (up && (pullDown || pullUp)) {
                refreshing = true;
                if (pullDown) {
                    headerListener.onHeaderRefresh(this);
                } else {
                    footerListener.onFooterRefresh(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static void show(TextView bar, boolean visible, String text) {
        bar.setVisibility(visible ? VISIBLE : GONE);
        bar.setText(text);
    }
}
