package com.bm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * The pull gesture of both refresh views: a drag past 60dp down at the target's top, or up at its
 * end, then released, calls the listener; the header/footer texts show the state until complete().
 */
public class PullGesture {

    public interface Listener {
        void onPull(boolean down);
    }

    public final TextView header, footer;
    private final int slop, distance;
    private final Listener listener;
    private View target;
    private float downY;
    private boolean atTop, atEnd, refreshing;

    public PullGesture(Context context, Listener listener) {
        this.listener = listener;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = label(context);
        footer = label(context);
    }

    private TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, slop, 0, slop);
        label.setVisibility(View.GONE);
        return label;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public void complete() {
        refreshing = false;
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
    }

    /** Follows one touch event, as seen by the view holding the target. */
    public void onTouch(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !target.canScrollVertically(-1);
            atEnd = !target.canScrollVertically(1);
        } else if (!refreshing) {
            boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
            boolean pullDown = atTop && dy > slop;
            boolean pullUp = atEnd && dy < -slop;
            show(header, pullDown, dy > distance ? (up ? "正在刷新..." : "松开刷新") : "下拉刷新");
            show(footer, pullUp, -dy > distance ? (up ? "正在加载..." : "松开加载") : "上拉加载更多");
            if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || up && Math.abs(dy) <= distance) {
                complete();
            } else if (up && (pullDown || pullUp)) {
                refreshing = true;
                listener.onPull(pullDown);
            }
        }
    }

    private static void show(TextView label, boolean visible, String text) {
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setText(text);
    }
}
