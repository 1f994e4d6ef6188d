package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * List of SliderView rows: a horizontal drag slides the touched row, taps stay item clicks.
 * Touching another row closes the one opened before.
 */
public class SilderListView extends ListView {

    private SliderView focused;

    public SilderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            if (focused != null && focused != row) {
                focused.shrink();
            }
            focused = row instanceof SliderView ? (SliderView) row : null;
        }
        if (focused != null && focused.onRequireTouchEvent(ev)) {
            // A slide is no click or scroll of the list.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
