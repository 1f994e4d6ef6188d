/*
 * Builds a horizontal row from an inflated layout, with a content frame that takes the caller's
 * view and a holder view that comes into sight as scrollX grows. A list passes each touch to
 * onRequireTouchEvent. That method turns a mostly horizontal drag into a scrollX clamped between 0
 * and the holder's width, and on release starts a Scroller animation that computeScroll advances
 * frame by frame. shrink stops any running animation and jumps back to 0.
 */
package com.bm.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bm.com.bm.zhengzhouxinxi.R;

/**
 * List row that slides left to show its delete area (R.id.holder). SilderListView passes it the
 * touches of its row.
 */
public class SliderView extends LinearLayout {

    private final FrameLayout content;
    private final View holder;
    private final Scroller scroller;
    /**
     * Touch slop in pixels for this display; horizontal travel must exceed it before sliding
     * starts.
     */
    private final int slop;
    /**
     * downX and downY mark the press for the slide decision, and lastX is the previous x used to
     * scroll by each move's change.
     */
    private float downX, downY, lastX;
    private boolean sliding;

    public SliderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.slider_view, this);
        content = (FrameLayout) findViewById(R.id.slider_content);
        holder = findViewById(R.id.holder);
    }

    public void setContentView(View view) {
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Closes the row at once. */
    public void shrink() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    /** Follows a horizontal drag; returns true while the row is being slid. */
    boolean onRequireTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x;
            downY = event.getY();
            sliding = false;
            scroller.abortAnimation();
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = Math.abs(x - downX);
            // Sliding starts once the horizontal travel passes slop and is more than twice the
            // vertical travel. For example, 30 px across and 10 px down starts it, but 30 across
            // and 20 down does not. Once started it stays on until the next press, even if the
            // finger turns vertical.
            if (!sliding && dx > slop && dx > 2 * Math.abs(event.getY() - downY)) {
                sliding = true;
            }
            if (sliding) {
                // Leftward finger movement since the last event is added to scrollX, so a move
                // from x=200 to x=180 opens the row 20 px further.
                int scrollX = (int) (getScrollX() + lastX - x);
                scrollTo(Math.max(0, Math.min(holder.getWidth(), scrollX)), 0);
            }
            lastX = x;
            break;
        // Any action other than down and move counts as a release, including ACTION_UP and
        // ACTION_CANCEL. With a 160 px holder, a scrollX of 90 animates open to 160, while 80
        // animates back to 0.
        default:
            // Release: open fully when more than half of the delete area shows, else close.
            int dest = getScrollX() > holder.getWidth() / 2 ? holder.getWidth() : 0;
            scroller.startScroll(getScrollX(), 0, dest - getScrollX(), 0, 200);
            invalidate();
            break;
        }
        return sliding;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Frames keep being requested until the scroller reports the animation finished.
            postInvalidate();
        }
    }
}
