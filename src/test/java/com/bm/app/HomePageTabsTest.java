package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTabsTest extends ServerTestBase {
    private static final int[] TABS = {R.id.ll_home_page_home, R.id.ll_home_page_yellow_page,
            R.id.ll_home_page_yellow_classification, R.id.ll_home_page_push_message, R.id.ll_home_page_myself};
    private static final int[] LABELS = {R.id.tv_home_page_home, R.id.tv_home_page_yellow_page,
            R.id.tv_home_page_yellow_classification, R.id.tv_home_page_push_message, R.id.tv_home_page_myself};
    /** A text only that tab's screen shows. */
    private static final String[] MARKS = {"签到", "旅游酒店", "宠物", "二手物品", "意见反馈"};

    @Test
    public void tabsSwitchScreenAndLabelColourAndFirstBackWarns() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        for (int t : new int[]{-1, 1, 2, 3, 4, 0}) {
            if (t >= 0) {
                a.findViewById(TABS[t]).performClick();
            }
            final int tab = t < 0 ? 0 : t;
            waitFor(MARKS[tab], () -> screenTexts(a).contains(MARKS[tab]));
            List<String> texts = screenTexts(a);
            for (int i = 0; i < TABS.length; i++) {
                assertEquals("tab " + tab + " mark " + MARKS[i], i == tab, texts.contains(MARKS[i]));
                assertEquals("tab " + tab + " label " + i, i == tab ? Color.RED : Color.parseColor("#67696C"),
                        ((TextView) a.findViewById(LABELS[i])).getCurrentTextColor());
            }
        }
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
