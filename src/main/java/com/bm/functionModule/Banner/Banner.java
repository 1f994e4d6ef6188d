/*
 * Custom FrameLayout that stacks a ViewPager and a bottom-centred row of round dots, one per
 * adapter page, with the current page's dot opaque white and the rest half-transparent. A
 * main-thread Handler reposts the next Runnable so pages advance in a loop. play() is the only
 * place that schedules it, and it cancels any pending post first, so at most one step is queued.
 * Attach, detach, touch and setter calls all go through play() or removeCallbacks, so the timer
 * runs only while attached, with auto-play on and at least two pages.
 */
package com.bm.functionModule.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Image pager with a row of dots that advances by itself every runTime ms (until stopAutoPlay).
 */
public class Banner extends FrameLayout {

    public interface OnClickViewPageListener {
        void onClick(int position);
    }

    public interface OnChangeViewPageListener {
        void onPageScrollStateChanged(int state);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Touch slop in pixels; a release closer than this to the down point counts as a tap.
     */
    private final int slop;
    private int runTime = 3000;
    /**
     * Once stopAutoPlay clears this, play() no longer posts.
     */
    private boolean autoPlay = true;
    private float downX, downY;
    private OnClickViewPageListener clickListener;
    private OnChangeViewPageListener changeListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Advances and wraps around: with 3 pages, index 2 goes to (2 + 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count());
            // Re-arms the timer for the following step, which keeps the loop going.
            play();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // onPageSelected keeps the dots in step with manual swipes as well as timed advances.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (changeListener != null) {
                    changeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Replaces the pages, rebuilds one dot per page, lights the current one and restarts the
     * timer; adapter must be non-null, since getCount is called on it.
     */
    public void setAdapter(CommonPagerAdapter<?> adapter) {
        pager.setAdapter(adapter);
        dots.removeAllViews();
        // Converts 8 dp to pixels; at density 2.0 a dot is 16 px wide, with 8 px side margins and
        // 16 px above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable, because selectDot recolours them one by one by
            // casting the background back to GradientDrawable.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, lp);
        }
        selectDot(pager.getCurrentItem());
        play();
    }

    /** Height of the pages in px; -1 fills the parent. */
    public void setBannerHeight(int height) {
        pager.getLayoutParams().height = height;
        pager.requestLayout();
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
        // Restarts the wait with the new delay rather than letting a pending step run on the old
        // one.
        play();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(next);
    }

    public void setDotLayoutGravity(int gravity) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        dots.requestLayout();
    }

    public void setOnClickViewPageListener(OnClickViewPageListener listener) {
        clickListener = listener;
    }

    public void setOnChangeViewPageListener(OnChangeViewPageListener listener) {
        changeListener = listener;
    }

    private int count() {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /**
     * Any position outside the dot range leaves every dot dim.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    // (Re)starts the timer; it runs only while shown and with more than one page.
    private void play() {
        // Cancelling first keeps at most one step pending, even when play() is called several
        // times in a row.
        handler.removeCallbacks(next);
        if (autoPlay && isAttachedToWindow() && count() > 1) {
            handler.postDelayed(next, runTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop when the view is shown again, since detaching cancelled it.
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    // Holds the timer while touched; a tap reports the current page.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Remembers the start point and pauses the loop so pages do not switch under the
            // finger.
            downX = ev.getX();
            downY = ev.getY();
            handler.removeCallbacks(next);
            break;
        case MotionEvent.ACTION_UP:
            // A tap is a straight-line move shorter than slop: with slop 16, a move of 3 px across
            // and 4 px down is 5 px, so the current page index is reported.
            if (clickListener != null && count() > 0
                    && Math.hypot(ev.getX() - downX, ev.getY() - downY) < slop) {
                clickListener.onClick(pager.getCurrentItem());
            }
            play();
            break;
        case MotionEvent.ACTION_CANCEL:
            play();
            break;
        default:
            break;
        }
        // Events are only observed, not consumed, so the pager still gets them for swiping.
        return super.dispatchTouchEvent(ev);
    }
}
