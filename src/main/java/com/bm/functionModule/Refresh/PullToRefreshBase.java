package com.bm.functionModule.Refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a scrolling view T. Pulling down at its top calls onPullDownToRefresh, pulling up at its
 * end onPullUpToRefresh; a header/footer text shows the state until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final TextView mHeader, mFooter;
    private final int mSlop, mDistance;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private boolean mAtTop, mAtEnd, mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = label(context);
        mFooter = label(context);
        mRefreshableView = createRefreshableView(context, mHeader);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter);
    }

    /** Builds the scrolling view and puts header (the pull-down text) at its start. */
    protected abstract T createRefreshableView(Context context, View header);

    private TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, mSlop, 0, mSlop);
        label.setVisibility(GONE);
        return label;
    }

    // Both ends always refresh, the one mode callers set.
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mAtTop = !mRefreshableView.canScrollVertically(-1);
            mAtEnd = !mRefreshableView.canScrollVertically(1);
        } else if (!mRefreshing) {
            boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
            boolean pullDown = mAtTop && dy > mSlop;
            boolean pullUp = mAtEnd && dy < -mSlop;
            show(mHeader, pullDown, dy > mDistance ? (up ? "正在刷新..." : "松开刷新") : "下拉刷新");
            show(mFooter, pullUp, -dy > mDistance ? (up ? "正在加载..." : "松开加载") : "上拉加载更多");
            if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || up && Math.abs(dy) <= mDistance) {
                onRefreshComplete();
            } else if (up && (pullDown || pullUp)) {
                mRefreshing = true;
                if (pullDown) {
                    mListener.onPullDownToRefresh(this);
                } else {
                    mListener.onPullUpToRefresh(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static void show(TextView label, boolean visible, String text) {
        label.setVisibility(visible ? VISIBLE : GONE);
        label.setText(text);
    }
}
