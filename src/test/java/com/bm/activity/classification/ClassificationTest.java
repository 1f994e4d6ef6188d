/*
 * Robolectric tests of the classified-listing screens against the stub server. They cover the home
 * page's category grid and ads, each category's sub-type grid and banner, the list screen's
 * paging, search and filter dialog, the detail screens and their call buttons, the image viewer
 * and the other-category list. postEntries adds entries once per class through the same form
 * endpoints the posting screens use, so expected counts include those entries on top of what the
 * server already holds. Helpers open screens the way a user does, by tapping a grid cell and then
 * building the activity from the started intent, and they locate views by exact text.
 */
package com.bm.activity.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.home_page.HomePageDetailActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClassificationTest extends ServerTestBase {
    /**
     * Form endpoints for second-hand and pet entries; several posts below reuse them.
     */
    private static final String SECOND = "app/secondHandManage/saveAppSecondHandManageByMember.html";
    private static final String PET = "app/pet/saveAppPetManageByMember.html";
    /**
     * Picture URLs kept by postEntries so the viewer test can compare them with the list the
     * detail screen passes on.
     */
    private static String img1, img2;

    /** Entries as the posting screens send them: 16 more phones (a second page), a book with two pictures, cats in two cities, a job. */
    @BeforeClass
    public static void postEntries() throws Exception {
        String m = server.addMember("13900000077", "123456", "发布者").get("id");
        // Sixteen phones under 手机 make that list run to a second page, which pullUp loads.
        for (int i = 1; i <= 16; i++) {
            post(SECOND, "memberId", m, "city", "郑州", "area", "101", "secondType", "手机", "title", "测试手机" + i, "price", "50", "imgs", "[]");
        }
        img1 = server.getBaseUrl() + "img/book1.png";
        img2 = server.getBaseUrl() + "img/book2.png";
        // The two picture URLs go in the bracketed, comma-separated form; the viewer test expects
        // both back in this order.
        post(SECOND, "memberId", m, "city", "郑州", "secondType", "图书音像", "title", "旧书两本", "price", "20", "imgs", "[" + img1 + ", " + img2 + "]");
        post(PET, "memberId", m, "city", "郑州", "petType", "猫猫", "title", "布偶猫", "price", "900", "imgs", "[]");
        // This cat is posted in 开封 so the list for 郑州 can be checked to leave it out.
        post(PET, "memberId", m, "city", "开封", "petType", "猫猫", "title", "开封猫", "price", "900", "imgs", "[]");
        // This 销售 job's 2000-3000 salary gives the salary filter test a matching entry.
        post("app/job/saveJobManageByMmeber.html", "memberId", m, "city", "郑州", "jobType", "销售", "jobName", "销售代表", "salary", "2000-3000");
    }

    @Before
    public void setCity() {
        // The city is reset before every test, so a city stored by an earlier test cannot change
        // which entries are listed.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "city", "郑州");
    }

    @Test
    public void adOpensItsDetail() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_home_page_yellow_classification).performClick();
        // The clock is advanced first so delayed first requests go out before the test waits for
        // the three ads.
        idleFor(1500);
        AbsListView ads = home.findViewById(R.id.gv_classification_advertisement);
        waitFor("ads", () -> ads.getChildCount() == 3);
        click(ads, "精装两室出租");
        // Clicking an ad must start HomePageDetailActivity, which is then built from that intent
        // and must show the ad's text.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomePageDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(HomePageDetailActivity.class, next).setup().get();
        waitFor("ad detail", () -> screenTexts(detail).contains("地铁口，拎包入住。"));
    }

    @Test
    public void categoryGridOpensCategoryScreens() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_home_page_yellow_classification).performClick();
        // Only one pass of the main looper runs before the grid is read; no network wait is used
        // here.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup grid = home.findViewById(R.id.gv_classification);
        for (String name : new String[]{"全职招聘", "兼职招聘", "二手", "房产", "车辆", "家政", "宠物", "其他"}) {
            ((View) text(grid, name).getParent()).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(name, next.getStringExtra("name"));
            assertEquals((name.equals("其他") ? ClassificationOtherActivity.class : ClassificationActivity.class).getName(),
                    next.getComponent().getClassName());
        }
    }

    @Test
    public void categoryScreenShowsBannerAndOpensSubType() {
        Activity ca = Robolectric.buildActivity(ClassificationActivity.class, new Intent().putExtra("name", "车辆")).setup().get();
        ViewGroup grid = ca.findViewById(R.id.gv_classification_gird);
        // Both the eight sub-type cells and the banner pager's adapter are waited for, since
        // either may be filled first.
        waitFor("sub-types", () -> grid.getChildCount() == 8 && pager(ca.findViewById(R.id.banner_classification)).getAdapter() != null);
        assertEquals(2, pager(ca.findViewById(R.id.banner_classification)).getAdapter().getCount());
        assertTrue(screenTexts(ca).containsAll(Arrays.asList("车辆", "电动车", "货车/工程车", "车辆配件")));
        // The category screen stores its name in preferences under className.
        assertEquals("车辆", PreferencesUtil.getStringPreferences(ca, "className"));
        // tap sends real down and up events rather than performClick, so the grid's own touch
        // handling runs.
        tap(text(grid, "二手汽车"));
        Intent next = shadowOf(ca).getNextStartedActivity();
        assertEquals(ClassificationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("二手汽车", next.getStringExtra("title"));
        assertEquals("二手汽车", next.getStringExtra("type"));
    }

    @Test
    public void eachCategoryListsItsEntriesAndOpensTheirDetail() {
        // Each case holds the category, the sub-type, a title expected in the list, the server row
        // kind used to look up its id, and the detail activity a row click must start.
        Object[][] cases = {
                {"全职招聘", "计算机/网络", "Java开发工程师", "job", ClassificationAllJobActivity.class},
                {"兼职招聘", "家教", "初中数学家教", "partJob", ClassificationDetailActivity.class},
                {"二手", "家具家居", "实木书桌转让", "second", ClassificationSecondDetailActivity.class},
                {"房产", "合租", "次卧出租限女生", "house", ClassificationSecondDetailActivity.class},
                {"车辆", "摩托车", "125踏板摩托", "car", ClassificationSecondDetailActivity.class},
                {"家政", "搬家服务", "蚂蚁搬家", "home", ClassificationHomeDetailActivity.class},
                {"宠物", "猫猫", "布偶猫", "pet", ClassificationSecondDetailActivity.class}};
        for (Object[] c : cases) {
            String category = (String) c[0], title = (String) c[2];
            Activity list = openList(category, (String) c[1]);
            ListView rows = rows(list);
            waitFor(title, () -> text(rows, title) != null);
            // The adapter count is one more than the number of entries. Only 宠物/猫猫 has two entries
            // for 郑州 (for example an adapter count of 3), because the 开封 cat is excluded.
            assertEquals(category.equals("宠物") ? 2 : 1, rows.getAdapter().getCount() - 1);
            boolean noFilter = category.equals("房产") || category.equals("家政");
            // The filter bar is hidden only for 房产 and 家政.
            assertEquals(noFilter, !list.findViewById(R.id.rl_classification_search_change).isShown());
            click(rows, title);
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) c[4]).getName(), next.getComponent().getClassName());
            assertEquals(idOf((String) c[3], title), next.getStringExtra("id"));
            // Only these two detail screens receive the category name as their title extra.
            if (c[4] == ClassificationSecondDetailActivity.class || c[4] == ClassificationHomeDetailActivity.class) {
                assertEquals(category, next.getStringExtra("title"));
            }
        }
        // The cat list is opened again to check the city rule: 英短蓝猫 is listed, while 开封猫, posted
        // in 开封, is not.
        Activity cats = openList("宠物", "猫猫");
        waitFor("cats", () -> text(rows(cats), "英短蓝猫") != null);
        assertNull(text(rows(cats), "开封猫"));
    }

    @Test
    public void searchNarrowsTheListAndEmptyInputAsks() {
        Activity list = openList("二手", "手机");
        waitFor("page 1", () -> rows(list).getCount() == 16);
        // The request count taken before the click proves that an empty search only shows a toast
        // and sends nothing.
        int requests = server.requestCount();
        list.findViewById(R.id.tv_classification_list_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requestCount());
        // Page 2 is loaded before searching, so the later count of 2 shows that the search result
        // replaced both loaded pages.
        pullUp(list);
        ((TextView) list.findViewById(R.id.ed_classification_search)).setText(" 九成新 ");
        // The spaces around the keyword must not stop the search from finding 九成新智能手机.
        list.findViewById(R.id.tv_classification_list_search).performClick();
        waitFor("search result", () -> rows(list).getCount() == 2);
        assertTrue(screenTexts(list).containsAll(Arrays.asList("九成新智能手机", "800元", "农业路")));
    }

    @Test
    public void filterBySalaryOrPriceNarrowsTheList() {
        Activity jobs = openList("全职招聘", "销售");
        // Before any choice is made, the filter label reads 薪资标准.
        waitFor("jobs", () -> rows(jobs).getCount() == 3 && "薪资标准".equals(label(jobs)));
        pick(jobs, "2000-3000元");
        waitFor("salary filter", () -> rows(jobs).getCount() == 2);
        // After a pick, the label shows the chosen range.
        assertEquals("2000-3000元", label(jobs));
        assertTrue(screenTexts(jobs).contains("销售代表"));

        Activity phones = openList("二手", "手机");
        waitFor("phones", () -> rows(phones).getCount() == 16);
        // The price filter is picked after page 2 has loaded, and the count of 2 shows that the
        // filtered result replaced both pages.
        pullUp(phones);
        pick(phones, "500-1000元");
        waitFor("price filter", () -> rows(phones).getCount() == 2);
        assertTrue(screenTexts(phones).contains("九成新智能手机"));

        // each pull asks for the settlement types again; the dialog still lists them once
        Activity partJobs = openList("兼职招聘", "家教");
        waitFor("part jobs", () -> rows(partJobs).getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // A 300 px downward drag from the middle of the list pulls to refresh. idleUntilQuiet
            // lets each round of requests finish before the next drag.
            drag(partJobs.findViewById(R.id.lv_classification_list), 300);
            idleUntilQuiet(300);
        }
        assertEquals("日结, 周结, 月结, 完工结", 4, filter(partJobs).getAdapter().getCount());
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownTheFirst() {
        Activity list = openList("二手", "手机");
        ListView rows = rows(list);
        waitFor("page 1", () -> rows.getCount() == 16);
        // 九成新智能手机 is only on page 2, so it is absent until the pull up.
        assertNull(text(rows, "九成新智能手机"));
        pullUp(list);
        assertNotNull(text(rows, "九成新智能手机"));
        drag(list.findViewById(R.id.lv_classification_list), 300);
        waitFor("page 1 again", () -> rows.getCount() == 16);
        idleUntilQuiet(300);
        // After a pull-down refresh, the price dialog must still list its five ranges once.
        assertEquals("the five price ranges, once", 5, filter(list).getAdapter().getCount());
    }

    @Test
    public void listWithoutATitleStillLoads() {
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "className", "二手");
        // The intent carries no extras; only the className preference is set beforehand, and the
        // list must still show rows.
        Activity list = Robolectric.buildActivity(ClassificationListActivity.class, new Intent()).setup().get();
        waitFor("rows", () -> rows(list).getCount() > 1);
    }

    @Test
    public void detailsShowTheEntryAndCallDials() {
        Map<String, String> job = row("job", "Java开发工程师");
        // The expected time is createTime cut to whole seconds and formatted in the JVM's default
        // zone; for example, 1700000000123 becomes 1700000000000 before formatting.
        detail(new Intent(), ClassificationAllJobActivity.class, job, R.id.tv_classification_detail_call,
                "Java开发工程师", "郑州云联科技", "大学路66号", "2人", "本科", "3-5年", "熟悉Java及常用框架。", "8000-",
                "张女士", "五险一金", "餐补", "双休", new java.text.SimpleDateFormat("MM/dd HH:mm").format(
                        new java.util.Date(Long.parseLong(job.get("createTime")) / 1000 * 1000)));
        detail(new Intent(), ClassificationDetailActivity.class, row("partJob", "商场传单派发"), R.id.tv_classification_detail_call,
                "商场传单派发", "丹尼斯百货", "人民路丹尼斯", "10", "80元", "周六周日全天。", "刘先生");
        // Each entry holds the category title, the server row kind, the entry title and the row
        // field that holds its description text.
        String[][] listings = {{"二手", "second", "九成新智能手机", "descript"}, {"房产", "house", "金水区精装两室一厅", "content"},
                {"车辆", "car", "家用轿车一手车", "descript"}, {"宠物", "pet", "金毛幼犬找新家", "descript"}};
        for (String[] l : listings) {
            Map<String, String> r = row(l[1], l[2]);
            // The screen title is the category followed by 详情, and the price is shown with 元
            // appended.
            detail(new Intent().putExtra("title", l[0]), ClassificationSecondDetailActivity.class, r, R.id.tv_second_detail_call_tel,
                    l[0] + "详情", l[2], r.get("price") + "元", r.get(l[3]), r.get("linkman"));
        }
        detail(new Intent().putExtra("title", "家政"), ClassificationHomeDetailActivity.class, row("home", "洁家家政保洁"),
                R.id.tv_home_detail_call_phone, "家政详情", "洁家家政保洁", "金水区", "保洁清洗", "经八路", "金水区、管城区");

        // With id 9999 the screen must show the 信息不存在或已删除 toast, and the call button must then
        // start no activity.
        Activity gone = Robolectric.buildActivity(ClassificationAllJobActivity.class, new Intent().putExtra("id", "9999")).setup().get();
        waitFor("error toast", () -> "信息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        gone.findViewById(R.id.tv_classification_detail_call).performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void secondHandPictureOpensItsImagesFullScreen() {
        Intent in = new Intent().putExtra("id", idOf("second", "旧书两本")).putExtra("title", "二手");
        Activity detail = Robolectric.buildActivity(ClassificationSecondDetailActivity.class, in).setup().get();
        waitFor("detail", () -> screenTexts(detail).contains("旧书两本"));
        detail.findViewById(R.id.iv_second_detail_img).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WatchBigImageActivity.class.getName(), next.getComponent().getClassName());
        // The viewer receives both picture URLs in posting order.
        assertEquals(Arrays.asList(img1, img2), next.getStringArrayListExtra("list"));
        Activity big = Robolectric.buildActivity(WatchBigImageActivity.class, next).setup().get();
        ViewPager pager = pager(big.findViewById(R.id.big_banner));
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Six seconds of clock time pass with the second page shown; the check fails if any timer
        // turns the page during that time.
        idleFor(6000);
        assertEquals(1, pager.getCurrentItem());

        // an entry without photos opens an empty viewer, and back returns to its detail
        Intent none = new Intent().putExtra("id", idOf("second", "测试手机1")).putExtra("title", "二手");
        Activity plain = Robolectric.buildActivity(ClassificationSecondDetailActivity.class, none).setup().get();
        waitFor("detail", () -> screenTexts(plain).contains("测试手机1"));
        plain.findViewById(R.id.iv_second_detail_img).performClick();
        Activity empty = Robolectric.buildActivity(WatchBigImageActivity.class, shadowOf(plain).getNextStartedActivity()).setup().get();
        // An entry posted with "[]" as its pictures gives the viewer an adapter with no pages.
        assertEquals(0, pager(empty.findViewById(R.id.big_banner)).getAdapter().getCount());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void otherListsItsEntriesAndARowDials() {
        Activity other = Robolectric.buildActivity(ClassificationOtherActivity.class, new Intent().putExtra("name", "其他")).setup().get();
        ListView rows = other.findViewById(R.id.lv_classification_other);
        waitFor("other rows", () -> text(rows, "寻找丢失钱包") != null);
        assertTrue(screenTexts(other).containsAll(Arrays.asList("其他", "在花园路丢失黑色钱包，拾到请联系。")));
        click(rows, "寻找丢失钱包");
        Intent call = shadowOf(other).getNextStartedActivity();
        // Tapping a row in the other-category list places a call directly through ACTION_CALL.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000071", call.getDataString());
    }

    /**
     * Opens cls for the row's id, waits until every given text shows, and checks that the row's
     * phone is on screen. It then clicks the call view, which must start ACTION_CALL with tel:
     * followed by that phone.
     */
    private void detail(Intent in, Class<? extends Activity> cls, Map<String, String> r, int call, String... texts) {
        Activity a = Robolectric.buildActivity(cls, in.putExtra("id", r.get("id"))).setup().get();
        waitFor(cls.getSimpleName() + " " + Arrays.toString(texts), () -> screenTexts(a).containsAll(Arrays.asList(texts)));
        assertTrue(screenTexts(a).contains(r.get("phone")));
        a.findViewById(call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + r.get("phone"), dial.getDataString());
    }

    /** Opens the category screen and touches a sub-type, as the user does; starts the list it opens. */
    private static Activity openList(String category, String subType) {
        Activity ca = Robolectric.buildActivity(ClassificationActivity.class, new Intent().putExtra("name", category)).setup().get();
        ViewGroup grid = ca.findViewById(R.id.gv_classification_gird);
        waitFor(category + " sub-types", () -> text(grid, subType) != null);
        tap(text(grid, subType));
        // The list is built from the intent the grid tap started, so it carries whatever extras
        // the category screen put there.
        return Robolectric.buildActivity(ClassificationListActivity.class, shadowOf(ca).getNextStartedActivity()).setup().get();
    }

    private static ListView rows(Activity list) {
        // The ListView is taken as the first child inside the lv_classification_list container.
        return (ListView) ((ViewGroup) list.findViewById(R.id.lv_classification_list)).getChildAt(0);
    }

    /** Pulls up from the end of the 二手/手机 list's page 1 to its page 2 (two rows). */
    private static void pullUp(Activity list) {
        // Selecting position 15 brings the end of page 1 into view, so the upward drag is a pull
        // at the end of the list.
        rows(list).setSelection(15);
        idleFor(100);
        drag(list.findViewById(R.id.lv_classification_list), -300);
        waitFor("page 2", () -> rows(list).getCount() == 3);
    }

    private static String label(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_classification_search_text)).getText().toString();
    }

    /** Opens the filter dialog; returns its option list. */
    private static AbsListView filter(Activity list) {
        list.findViewById(R.id.rl_classification_search_change).performClick();
        // The option list is read from the latest dialog, so this must run right after the click
        // that shows it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.my_list_view);
    }

    /** Opens the filter dialog and picks an option. */
    private static void pick(Activity list, String option) {
        AbsListView options = filter(list);
        waitFor(option, () -> {
            idleFor(20); // lays the dialog out again once the options have arrived
            return text(options, option) != null;
        });
        // The option is clicked only once the wait has found it among the options.
        click(options, option);
    }

    private static void click(AbsListView list, String text) {
        View v = text(list, text);
        // performItemClick with the row's position runs the list's item listener without any touch
        // events.
        list.performItemClick(v, list.getPositionForView(v), 0);
    }

    /**
     * Depth-first search for a TextView whose text equals s exactly, returning the first match.
     * Unlike the base class's find, it also looks inside hidden views.
     */
    private static TextView text(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap at (5, 5) in the view's own
        // coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A finger drag over the view by dy px (negative: upwards). */
    private static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // The drag is centred on the view. For a height of 800 and dy of -300, the finger goes
        // from y=550 to y=250 in ten moves of 30 px, 20 ms apart.
        int y = v.getHeight() / 2 - dy / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    private static ViewPager pager(ViewGroup banner) {
        // Returns the first direct child of the banner that is a ViewPager.
        for (int i = 0; ; i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
    }

    private static Map<String, String> row(String kind, String title) {
        for (Map<String, String> r : server.rows(kind)) {
            // Job rows hold their name under jobName and other rows under title; a title matched
            // by no row fails the test.
            if (title.equals(r.get("title")) || title.equals(r.get("jobName"))) {
                return r;
            }
        }
        throw new AssertionError(title);
    }

    private static String idOf(String kind, String title) {
        return row(kind, title).get("id");
    }
}
