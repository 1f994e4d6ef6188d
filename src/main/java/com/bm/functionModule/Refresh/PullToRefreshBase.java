package com.bm.functionModule.Refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.widget.PullGesture;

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
    private final PullGesture mGesture;
    private OnRefreshListener2<T> mListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGesture = new PullGesture(context, down -> {
            if (down) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        });
        mRefreshableView = createRefreshableView(context, mGesture.header);
        mGesture.setTarget(mRefreshableView);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mGesture.footer);
    }

    /** Builds the scrolling view and puts header (the pull-down text) at its start. */
    protected abstract T createRefreshableView(Context context, View header);

    // Both ends always refresh, the one mode callers set.
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mGesture.complete();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGesture.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
