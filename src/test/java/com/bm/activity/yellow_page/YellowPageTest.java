/*
 * Exercises the yellow-page tab of the home page against the test server. It opens a category by
 * its label, checks the entries and keyword filter, pages the list by dragging up at the end, and
 * shows an entry's detail with its call intent. The publish form is reached only after the login
 * dialog and a login, and checks its fields in order. ServerTestBase helpers find and tap views by
 * their text, start the activity the last tap launched and collect the text on screen.
 */
package com.bm.activity.yellow_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YellowPageTest extends ServerTestBase {

    /** Home with the stored city, on the yellow-page tab. */
    private ActivityController<HomePageActivity> tab() {
        // The city is stored before home is built, so the tab's requests use 郑州.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "city", "郑州");
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Switches to the yellow-page tab and waits for its category data to load.
        c.get().findViewById(R.id.ll_home_page_yellow_page).performClick();
        idleUntilQuiet(300);
        return c;
    }

    private static View root(Activity a) {
        // The decor view is the root that click and screenTexts search for text.
        return a.getWindow().getDecorView();
    }

    private YellowPageSearchActivity category(Activity home, String label) {
        click(root(home), label);
        // Opens the search activity that the category tap started.
        return open(YellowPageSearchActivity.class, home);
    }

    @Test
    public void categoryListsItsEntries() {
        Activity home = tab().get();
        YellowPageSearchActivity s = category(home, "餐饮美食");
        // Tapping 餐饮美食 passes id 2 to the search screen.
        assertEquals("2", s.getIntent().getStringExtra("id"));
        List<String> texts = screenTexts(s);
        assertTrue(texts.toString(), texts.contains("老蔡记蒸饺") && texts.contains("合记烩面") && texts.contains("人民路16号"));
        // An entry from another category must not appear.
        assertFalse(texts.contains("如家酒店(花园路店)"));
    }

    @Test
    public void keywordNarrowsTheList() {
        YellowPageSearchActivity s = category(tab().get(), "餐饮美食");
        ((EditText) s.findViewById(R.id.ed_yellow_page_search)).setText("烩面");
        s.findViewById(R.id.tv_yellow_page_search).performClick();
        idleUntilQuiet(300);
        List<String> texts = screenTexts(s);
        // The keyword search keeps 合记烩面 and drops 老蔡记蒸饺.
        assertTrue(texts.contains("合记烩面"));
        assertFalse(texts.contains("老蔡记蒸饺"));
    }

    @Test
    public void pullUpAtTheEndAddsTheNextPageAndSearchStartsAtTheFirst() throws Exception {
        String member = server.addMember("13900000301", "pw", "黄页").get("id");
        // Posts 22 entries of type 3, so this category spans two pages of 20 rows.
        for (int i = 0; i < 22; i++) {
            post("app/localpage/SaveMemberPublishLocalPageInfo.html", "memberId", member, "type", "3", "city", "郑州",
                    "title", "娱乐" + i, "address", "路" + i, "phone", "1", "area", "金水区");
        }
        YellowPageSearchActivity s = category(tab().get(), "休闲娱乐");
        ListView lv = (ListView) s.findViewById(R.id.lv_yellow_page_search);
        // The first load holds only 20 of the 22 rows, one page.
        assertEquals(20, lv.getCount());
        // Selects the last loaded row so the list sits at its end, where a pull-up loads more.
        lv.setSelection(19);
        idleFor(100);
        // Drags the pull-to-refresh view up by 100 dp, a pull-up gesture.
        drag(s.findViewById(R.id.pull_to_refresh), -100);
        idleUntilQuiet(300);
        List<String> texts = screenTexts(s);
        assertEquals(22, lv.getCount());
        // The list is not moved back to the top after loading more.
        assertTrue(lv.getFirstVisiblePosition() > 0);
        assertTrue(texts.contains("娱乐2") && texts.contains("娱乐1"));
        ((EditText) s.findViewById(R.id.ed_yellow_page_search)).setText("娱乐");
        s.findViewById(R.id.tv_yellow_page_search).performClick();
        idleUntilQuiet(300);
        // A new search replaces the list with page 1, 20 rows, rather than appending to the 22
        // already shown.
        assertEquals(20, lv.getCount());
    }

    private static void drag(View v, int dp) {
        // Converts dp to pixels by density; for example, -100 dp at density 2 is -200 px, starting
        // from the view's vertical middle.
        float d = v.getResources().getDisplayMetrics().density * dp, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends down, two moves 50 ms apart at half and full distance, then up, so the view sees a
        // gradual drag rather than a jump.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + d / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y + d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y + d, 0));
    }

    @Test
    public void entryDetailShowsAndCalls() {
        YellowPageSearchActivity s = category(tab().get(), "餐饮美食");
        click(root(s), "合记烩面");
        YellowPageSearchDetailActivity d = open(YellowPageSearchDetailActivity.class, s);
        List<String> texts = screenTexts(d);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("合记烩面", "人民路16号", "037165550004", "传统烩面馆。")));
        d.findViewById(R.id.tv_yellow_page_detail_call_tel).performClick();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the entry's phone number.
        assertEquals("tel:037165550004", call.getDataString());

        // An id with no entry still has to load without leaving the latest dialog showing.
        Robolectric.buildActivity(YellowPageSearchDetailActivity.class, new Intent().putExtra("id", "9999")).setup();
        idleUntilQuiet(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String submit(Activity a) {
        a.findViewById(R.id.btn_yellow_page_push).performClick();
        // Idles so the toast from the server's reply, if any, is shown before reading it.
        idleUntilQuiet(300);
        return ShadowToast.getTextOfLatestToast();
    }

    private PushYellowPageActivity pushForm() throws Exception {
        ActivityController<HomePageActivity> c = tab();
        Activity home = c.get();
        home.findViewById(R.id.iv_yellow_page_go_push).performClick();
        // While logged out, the publish button shows the login dialog instead of opening the form.
        assertEquals("登录才能发布", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_content)).getText().toString());
        loginAs("13900000302", "pw");
        // Pause and resume let the home page notice the login before the second tap.
        c.pause().resume();
        home.findViewById(R.id.iv_yellow_page_go_push).performClick();
        return open(PushYellowPageActivity.class, home);
    }

    @Test
    public void publishedEntryShowsInItsCategory() throws Exception {
        PushYellowPageActivity p = pushForm();
        type(p, R.id.ed_yellow_page_title, "韵达快递");
        p.findViewById(R.id.ed_yellow_page_city).performClick();
        // Each picker choice is tapped by its label inside the dialog's own window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二七区");
        p.findViewById(R.id.ed_yellow_page_category).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "快递物流");
        type(p, R.id.ed_yellow_page_address, "大学路1号");
        type(p, R.id.ed_yellow_page_tel, "037165559999");
        assertEquals("发布成功", submit(p));
        assertTrue(p.isFinishing());
        Map<String, String> row = server.rows("yellow").get(server.rows("yellow").size() - 1);
        // The stored row records 快递物流 as type 4, with the area and city chosen.
        assertEquals("4 二七区 郑州", row.get("type") + " " + row.get("area") + " " + row.get("city"));
        YellowPageSearchActivity s = category(tab().get(), "快递物流");
        // A search of that category shows the new entry.
        assertTrue(screenTexts(s).contains("韵达快递"));
    }

    @Test
    public void publishChecksFieldsInOrder() throws Exception {
        PushYellowPageActivity p = pushForm();
        // Each submit reports the first empty field, in the order title, city, type, address,
        // phone.
        assertEquals("请输入标题", submit(p));
        type(p, R.id.ed_yellow_page_title, "标题");
        assertEquals("请选择城市", submit(p));
        ((TextView) p.findViewById(R.id.ed_yellow_page_city)).setText("金水区");
        assertEquals("请选择类型", submit(p));
        type(p, R.id.ed_yellow_page_category, "餐饮美食");
        assertEquals("请输入地址", submit(p));
        type(p, R.id.ed_yellow_page_address, "路");
        assertEquals("请输入联系号码", submit(p));
        // Every refused submit leaves the form open.
        assertFalse(p.isFinishing());
    }
}
