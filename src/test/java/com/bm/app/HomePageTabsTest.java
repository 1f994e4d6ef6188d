/*
 * Robolectric tests of HomePageActivity's bottom tabs, run against the stub server from
 * ServerTestBase. Each test builds the activity and clicks tab views by id. It then drains the
 * main looper with waitFor, idleUntilQuiet or idleFor before reading the shown texts or adapter
 * counts. TABS, LABELS and MARKS are parallel arrays indexed by tab number 0 to 4, so a tab's
 * clickable view, its label and a text unique to its screen share one index.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.testutil.ServerTestBase;
import com.bm.volley.ServiceResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTabsTest extends ServerTestBase {
    /**
     * Clickable tab views in bottom-bar order; index 0 is the home tab, which is shown at start.
     */
    private static final int[] TABS = {R.id.ll_home_page_home, R.id.ll_home_page_yellow_page,
            R.id.ll_home_page_yellow_classification, R.id.ll_home_page_push_message, R.id.ll_home_page_myself};
    /**
     * Labels whose text colour marks the selected tab; they must stay in the same order as TABS.
     */
    private static final int[] LABELS = {R.id.tv_home_page_home, R.id.tv_home_page_yellow_page,
            R.id.tv_home_page_yellow_classification, R.id.tv_home_page_push_message, R.id.tv_home_page_myself};
    /** A text only that tab's screen shows. */
    private static final String[] MARKS = {"签到", "旅游酒店", "宠物", "二手物品", "意见反馈"};

    @Test
    public void tabsSwitchScreenAndLabelColourAndFirstBackWarns() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The -1 entry checks the start state without a click and is mapped to tab 0 below. The
        // final 0 returns home after visiting every other tab, so switching back is checked too.
        for (int t : new int[]{-1, 1, 2, 3, 4, 0}) {
            if (t >= 0) {
                a.findViewById(TABS[t]).performClick();
            }
            final int tab = t < 0 ? 0 : t;
            // Server replies fill the screen asynchronously, so the mark is awaited before any
            // assertion.
            waitFor(MARKS[tab], () -> screenTexts(a).contains(MARKS[tab]));
            List<String> texts = screenTexts(a);
            for (int i = 0; i < TABS.length; i++) {
                // Each mark must be present exactly when its tab is current. For example, on tab 2
                // "宠物" is found and the other four marks are absent, because screenTexts skips
                // views that are not shown.
                assertEquals("tab " + tab + " mark " + MARKS[i], i == tab, texts.contains(MARKS[i]));
                // The selected label must be red and every other label #67696C.
                assertEquals("tab " + tab + " label " + i, i == tab ? Color.RED : Color.parseColor("#67696C"),
                        ((TextView) a.findViewById(LABELS[i])).getCurrentTextColor());
            }
        }
        // Only one back press is sent; the first press must show the exit toast and leave the
        // activity running.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void recreatedScreenShowsTheHomeTabOnce() {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Tab 1 is selected before recreation, yet the recreated screen must show home, not the
        // previously chosen tab.
        c.get().findViewById(TABS[1]).performClick();
        idleUntilQuiet(300);
        HomePageActivity a = c.recreate().get();
        waitFor(MARKS[0], () -> screenTexts(a).contains(MARKS[0]));
        // A count of exactly 1 catches a restored home screen and a newly added one both being
        // shown.
        assertEquals(1, Collections.frequency(screenTexts(a), MARKS[0]));
        assertFalse(screenTexts(a).contains(MARKS[1]));
    }

    /** Rebuilds each tab's view (as a fragment back from the back stack); the screen's timers end with it. */
    @Test
    public void rebuiltTabsShowTheirEntriesOnceAndTimersEndWithTheScreen() {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity a = c.get();
        FragmentManager fm = a.getSupportFragmentManager();
        for (int t : new int[]{1, 2, 3, 4, 0}) {
            a.findViewById(TABS[t]).performClick();
            idleUntilQuiet(300);
            // idleFor runs delayed posts such as timers; waiting for quiet before and after lets
            // the requests they trigger be answered.
            idleFor(1000);
            idleUntilQuiet(300);
            Fragment f = a.getCurrentFragment();
            // Counts are taken before detach and compared after attach, when the view is rebuilt.
            // A rebuild that appended loaded entries a second time would give larger counts.
            List<Integer> before = counts(f.getView(), new ArrayList<>());
            fm.beginTransaction().detach(f).commit();
            // Executing pending transactions makes the detach take effect before the attach is
            // committed.
            fm.executePendingTransactions();
            fm.beginTransaction().attach(f).commit();
            idleUntilQuiet(300);
            idleFor(1000);
            idleUntilQuiet(300);
            assertEquals("tab " + t, before, counts(f.getView(), new ArrayList<>()));
        }
        c.pause().stop().destroy();
        int requests = server.requestCount();
        // After destroy the looper clock is advanced by 11 minutes; an unchanged request count
        // shows that no timer posted by the screen kept calling the server.
        idleFor(1000 * 60 * 11);
        idleUntilQuiet(300);
        assertEquals(requests, server.requestCount());
    }

    /** A grid or ad reply without a total still shows its entries. */
    @Test
    public void gridRepliesWithoutATotalShowTheirEntries() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The reply has a list of one entry but no total field.
        String reply = "{\"list\":[{\"id\":\"1\",\"title\":\"无总数\"}]}";
        for (int t : new int[]{2, 0}) {
            a.findViewById(TABS[t]).performClick();
            idleFor(20);
            ((ServiceResponseCallback) a.getCurrentFragment()).done("", t == 0 ? NetCode.HOME_PAGE_IMAGE : NetCode.CLASSIFICATION_IMAGE, reply);
            idleFor(20);
            // One entry in the reply must give an adapter count of 1.
            assertEquals(1, ((AdapterView<?>) a.findViewById(t == 0 ? R.id.gv_home_page : R.id.gv_classification_advertisement)).getCount());
        }
    }

    /** Item counts of the lists and grids under v, in view-tree order. */
    private static List<Integer> counts(View v, List<Integer> out) {
        // Depth-first pre-order walk. An AdapterView is also a ViewGroup, so AdapterViews nested
        // in its children are counted too.
        if (v instanceof AdapterView) {
            out.add(((AdapterView<?>) v).getCount());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            counts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
