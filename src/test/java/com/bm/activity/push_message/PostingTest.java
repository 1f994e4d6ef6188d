/*
 * Drives each posting form of tab 4 in Robolectric against the test server from ServerTestBase. A
 * test logs in, taps a kind in the push list and builds the activity that tap started. It fills
 * fields by typing and through grid pickers, submits, then reads the entry back from that kind's
 * list and from the member's publish list. refused and accepted judge a submit by its toast, the
 * server's request count and whether the form finishes. open sets memberId and listed reads it, so
 * listed only works after open in the same test; one test checks adapter row recycling without any
 * server.
 */
package com.bm.activity.push_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.adapter.PushGoodsAdapter;
import com.bm.adapter.PushHouseAdapter;
import com.bm.adapter.RecruitmentAdapter;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The posting forms of tab 4, from the tap on a kind to the entry in its list and in 我的发布. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest extends ServerTestBase {
    /**
     * Id of the member that the latest open logged in; listed queries 我的发布 with it, so it is null
     * in tests that never call open.
     */
    private String memberId;

    private static HomePageActivity pushTab() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Switches the home page to the push tab, whose list lv_push_message holds the kinds that
        // open and loggedOutTapAsksToLogin tap by position.
        home.findViewById(R.id.ll_home_page_push_message).performClick();
        idleFor(1000); // the home tab's first grid request goes out after 1 s
        return home;
    }

    /** Logs in (city 郑州), taps kind `position` in tab 4 and starts the form it opens, lookups loaded. */
    private <T extends Activity> T open(int position, Class<T> form) throws Exception {
        // Logs in before the home page is built, so the kind tap sees a logged-in user and starts
        // a form instead of the login dialog.
        memberId = loginAs("13900000018", "123456").get("userId");
        // The stored city is 郑州, the same city that listed sends when it reads the kind's list
        // back.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "city", "郑州");
        HomePageActivity home = pushTab();
        ((ListView) home.findViewById(R.id.lv_push_message)).performItemClick(null, position, 0);
        // The tap must have started exactly the expected form class; a wrong kind position fails
        // here, not later on a missing view id.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        // Building the form from the captured intent hands it the extras the tap set; the title
        // checks on tv_center rely on the form seeing that intent.
        T a = Robolectric.buildActivity(form, intent).setup().get();
        // Lets the form's startup requests finish, so the pickers have data before any test clicks
        // them.
        idleUntilQuiet(500);
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind view id, taps item `position` of its grid; returns the shown choice. */
    private static String pick(Activity a, int id, int position) {
        // The click opens the picker dialog, and the dialog shown last is taken to be that picker.
        a.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridView gv = d.findViewById(R.id.gv_dl_recruitment);
        // Picker items arrive asynchronously, so the grid waits until it holds more than position
        // items; for example, position 2 needs at least 3.
        waitFor("the picker items", () -> gv.getAdapter().getCount() > position);
        // Clicks with the item view the adapter builds for that position, so the listener gets a
        // populated view.
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, 0);
        // A choice must close the dialog; if it stays open, later picks would read the wrong
        // dialog.
        assertFalse(d.isShowing());
        // Returns the label now shown on the trigger view, for example 销售 for item 1 of the job
        // classification picker.
        return text(a, id);
    }

    private static String submit(Activity a) {
        a.findViewById(R.id.tv_push_ok).performClick();
        // ShadowToast keeps the last toast of the test, so a submit that shows no new toast
        // returns an earlier message, and the caller's assertion catches that.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void accepted(Activity a) {
        submit(a);
        // The post reply is asynchronous, so success is awaited as the form finishing; the toast
        // is checked only after that.
        waitFor("the post reply", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** Asserts the form stays open with the toast msg and nothing reaches the server. */
    private static void refused(Activity a, String msg) {
        // The count is taken before the submit; if it matches after idling, the rejected click
        // sent no request.
        int requests = server.requestCount();
        assertEquals(msg, submit(a));
        // Idling lets any request the click queued reach the server before the counts are
        // compared.
        idleUntilQuiet(300);
        assertEquals(requests, server.requestCount());
        assertFalse(a.isFinishing());
    }

    /** The entry titled title in the list at path (city 郑州), also found in 我的发布 with the same img1. */
    private Map<String, String> listed(String path, String title) throws Exception {
        // Reads page 1 with 15 rows for city 郑州, so the new entry must be among those first 15
        // rows of the kind's list.
        Map<String, String> row = row(post(path, "city", "郑州", "pageNo", "1", "pageSize", "15"), title);
        // The same title must also be in the member's publish list with an equal img1; for a post
        // with no photo, both values may be null and still match.
        assertEquals(row.get("img1"), row(post("app/myCenter/findMyPublish.html", "memberId", memberId), title).get("img1"));
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(Map<String, Object> reply, String title) {
        // The reply is expected to hold the rows under data.list; a different shape fails with a
        // ClassCastException.
        for (Map<String, String> r : (List<Map<String, String>>) ((Map<String, Object>) reply.get("data")).get("list")) {
            // A row that has a title key is matched on it, and any other row on jobName, which is
            // how the job lists name their entries.
            if (title.equals(r.containsKey("title") ? r.get("title") : r.get("jobName"))) {
                return r;
            }
        }
        // Fails the test when no row on the page matches, rather than returning null.
        throw new AssertionError(title + " not listed");
    }

    /**
     * Joins the values with a bar after each one; a missing or null key appends null, so fields(r,
     * "price", "area") gives 500|金水区|.
     */
    private static String fields(Map<String, String> r, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append(r.get(k)).append('|');
        }
        return b.toString();
    }

    @Test
    public void recycledFormRowShowsItsOwnField() {
        // Runs on a bare Activity with no login or server, since only the adapters' getView is
        // under test.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A classification is stored beforehand, yet every checked row must still show empty
        // chosen text.
        PreferencesUtil.setPreferences(a, "classification_name", "销售");
        // Ten identical labels give each adapter rows 0 to 9, so every position in the cases below
        // exists.
        ArrayList<String> labels = new ArrayList<>(Collections.nCopies(10, "项"));
        PushGoodsAdapter goods = new PushGoodsAdapter(a);
        PushHouseAdapter house = new PushHouseAdapter(a);
        RecruitmentAdapter jobs = new RecruitmentAdapter(a);
        goods.setList(labels);
        house.setList(labels);
        jobs.setList(labels);
        // {adapter, a picker row, the row its view is recycled for}
        Object[][] cases = {{goods, 1, 5}, {house, 2, 5}, {jobs, 0, 5}, {jobs, 0, 3}};
        for (Object[] c : cases) {
            BaseAdapter adapter = (BaseAdapter) c[0];
            // The inner call builds the view for row c[1], and the outer call reuses it as
            // convertView for row c[2], so anything c[1] set that c[2] does not reset would show
            // here.
            View row = adapter.getView((Integer) c[2], adapter.getView((Integer) c[1], null, null), null);
            // Among these cases, only row 3 of the job adapter is a picker row: its chosen text
            // view shows and its edit box hides; every other target row is the reverse.
            boolean picker = c[2].equals(3);
            assertEquals(picker ? View.GONE : View.VISIBLE, row.findViewById(R.id.ed_item_home_recruitment_content).getVisibility());
            TextView chosen = row.findViewById(R.id.tv_item_home_recruitment_content);
            assertEquals(picker ? View.VISIBLE : View.GONE, chosen.getVisibility());
            // A recycled row must not carry over text from the row it came from.
            assertEquals("", chosen.getText().toString());
        }
    }

    @Test
    public void loggedOutTapAsksToLogin() {
        // No login precedes this, so the tap must show the login dialog and start no activity.
        HomePageActivity home = pushTab();
        ((ListView) home.findViewById(R.id.lv_push_message)).performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("登录才能发布", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_content)).getText().toString());
    }

    @Test
    public void fullTimeJobIsPostedAndListed() throws Exception {
        // Kind position 0 opens the full-time job form.
        RecruitmentActivity a = open(0, RecruitmentActivity.class);
        assertEquals("全职招聘", text(a, R.id.tv_center));
        type(a, R.id.ed_push_good_company_name, "测试物流公司");
        type(a, R.id.ed_push_good_work_name, "仓库管理员");
        assertEquals("销售", pick(a, R.id.ed_push_good_work_classification, 1));
        assertEquals("3000-5000元", pick(a, R.id.ed_push_good_wage, 2));
        assertEquals("二七区", pick(a, R.id.ed_push_address, 1));
        assertEquals("1-3年", pick(a, R.id.ed_push_work_years, 2));
        type(a, R.id.ed_push_address_detail, "航海路9号");
        type(a, R.id.ed_push_person, "马经理");
        type(a, R.id.ed_push_tel, "13811112222");
        type(a, R.id.ed_push_num, "3");
        type(a, R.id.ed_push_ssfl, "五险");
        accepted(a);
        // Every typed and picked value must reach the list row unchanged, except the wage's unit.
        assertEquals("测试物流公司|销售|3000-5000|二七区|1-3年|航海路9号|马经理|13811112222|3|五险|",
                fields(listed("app/job/jobManageList.html", "仓库管理员"),
                        "companyName", "jobType", "salary", "area", "workYear", "address", "linkman", "phone", "num", "ssfl"));
    }

    @Test
    public void fullTimeChecksFieldsInOrder() throws Exception {
        RecruitmentActivity a = open(0, RecruitmentActivity.class);
        // The messages come in the order the form checks its fields: each submit reports only the
        // first empty field, whatever the state of the others.
        String[] msgs = {"请填写公司名称", "请选择职位类别", "请选择薪资水平", "请选择区域", "请填写详细地址", "请选择工作年限",
                "请填写联系人", "请填写联系人号码"};
        Runnable[] fill = {
                () -> type(a, R.id.ed_push_good_company_name, "甲公司"),
                () -> pick(a, R.id.ed_push_good_work_classification, 0),
                () -> pick(a, R.id.ed_push_good_wage, 0),
                () -> pick(a, R.id.ed_push_address, 0),
                () -> type(a, R.id.ed_push_address_detail, "路1号"),
                () -> pick(a, R.id.ed_push_work_years, 0),
                () -> type(a, R.id.ed_push_person, "王"),
                () -> type(a, R.id.ed_push_tel, "  ")};
        // Round i expects message i and then fills field i, so the next submit must move on to the
        // following message.
        for (int i = 0; i < msgs.length; i++) {
            refused(a, msgs[i]);
            fill[i].run();
        }
        // Two spaces in the phone field still give the phone message, so a phone that is only
        // blank counts as empty.
        refused(a, "请填写联系人号码");
    }

    @Test
    public void partTimeJobIsPostedAndListed() throws Exception {
        // Kind position 1 opens the part-time form.
        PartTimeJobActivity a = open(1, PartTimeJobActivity.class);
        assertEquals("兼职招聘", text(a, R.id.tv_center));
        // With nothing filled, the company name is the first field reported.
        refused(a, "请填写公司名称");
        type(a, R.id.ed_push_part_job_company_name, "测试书店");
        type(a, R.id.ed_push_part_job_name, "周末理货员");
        assertEquals("家教", pick(a, R.id.ed_push_good_work_classification, 1));
        type(a, R.id.ed_push_salary, "120");
        assertEquals("周结", pick(a, R.id.ed_push_salary_type, 1));
        assertEquals("中原区", pick(a, R.id.ed_push_address, 2));
        assertEquals("不限", pick(a, R.id.ed_push_work_years, 0));
        type(a, R.id.ed_push_address_detail, "建设路1号");
        type(a, R.id.ed_push_linkman, "林");
        type(a, R.id.ed_push_phone, "13833334444");
        // All fields but the head count are filled, so this shows the head count is also required.
        refused(a, "请填写招聘人数");
        type(a, R.id.ed_push_num, "2");
        accepted(a);
        // The typed salary 120 and the picked pay period 周结 are stored as separate columns.
        assertEquals("测试书店|家教|120|周结|中原区|不限|建设路1号|林|13833334444|2|",
                fields(listed("app/job/partTimejobManageList.html", "周末理货员"),
                        "companyName", "jobType", "salary", "salaryType", "area", "workYear", "address", "linkman", "phone", "num"));
    }

    @Test
    public void housekeepingShopIsPostedAndListed() throws Exception {
        // Kind position 5 opens the housekeeping form.
        HousePushActivity a = open(5, HousePushActivity.class);
        assertEquals("家政", text(a, R.id.tv_center));
        // The empty form is refused with the shop-name message before anything else.
        refused(a, "请填写店铺民称");
        type(a, R.id.ed_push_title_name, "好帮手家政");
        type(a, R.id.ed_push_change_range, "郑州全市");
        assertEquals("月嫂保姆", pick(a, R.id.tv_push_house_classification, 2));
        assertEquals("管城区", pick(a, R.id.tv_push_area, 3));
        type(a, R.id.ed_push_address_detail, "城东路5号");
        type(a, R.id.ed_push_phone, "13855556666");
        // With everything but the special service filled, the form still refuses and names that
        // field.
        refused(a, "请填写特色服务");
        type(a, R.id.ed_push_Characteristic, "育婴");
        type(a, R.id.ed_push_detail, "持证上岗");
        accepted(a);
        assertEquals("月嫂保姆|管城区|郑州全市|育婴|持证上岗|城东路5号|13855556666|",
                fields(listed("app/home/showHomeManageList.html", "好帮手家政"),
                        "homeType", "area", "serviceRange", "specialService", "descript", "address", "phone"));
    }

    /** 二手物品, 房产, 车辆, 宠物, 其他: each with a photo picked from the album, uploaded and listed as img1. */
    @Test
    public void goodsWithPhotoArePostedAndListed() throws Exception {
        // A blank 64×48 PNG in the cache dir is the file handed back as the album pick.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // Each row holds the kind's list position, the form title, the list path and the label of
        // classification item 0; 其他 has no classification, so its label is empty and unused.
        String[][] kinds = {{"2", "二手物品", "app/secondHandManage/showSecondHandList.html", "手机"},
                {"3", "房产", "app/houserManage/findAppAllHouserManageList.html", "整租"},
                {"4", "车辆", "app/car/findCarMangeList.html", "电动车"},
                {"6", "宠物", "app/pet/showPetManageList.html", "狗狗"},
                {"7", "其他", "app/other/showOtherManageList.html", ""}};
        for (String[] k : kinds) {
            // Each kind runs open again, which logs in again and resets memberId for listed.
            PushGoodsActivity a = open(Integer.parseInt(k[0]), PushGoodsActivity.class);
            assertEquals(k[1], text(a, R.id.tv_center));
            boolean other = k[1].equals("其他");
            // 其他 asks for a photo first, while the other kinds ask for a title first.
            refused(a, other ? "请上传图片" : "请输入标题");
            String title = k[1] + "转让测试";
            type(a, R.id.ed_push_title_name, title);
            type(a, R.id.ed_push_cost, "500");
            type(a, R.id.ed_push_linkman, "宋");
            type(a, R.id.ed_push_phone, "13877778888");
            type(a, R.id.ed_push_detail, "成色好");
            assertEquals("金水区", pick(a, R.id.ed_push_address, 0));
            if (other) {
                // For 其他, every text field is filled by now, so the refusal proves that the photo
                // alone blocks the post.
                refused(a, "请上传图片");
            } else {
                assertEquals(k[3], pick(a, R.id.ed_push_classification, 0));
            }
            a.findViewById(R.id.iv_push_goods_photo).performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("添加图片", shadowOf(d).getTitle());
            // Item 1 of the 添加图片 dialog must start an ACTION_PICK for a result.
            shadowOf(d).clickOnItem(1);
            Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, album.getAction());
            // The count is taken before the result is delivered, so the wait below detects the
            // upload request that the result triggers.
            int requests = server.requestCount();
            shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // The picked image appears in the grid at once, before the upload finishes.
            assertEquals(1, ((GridView) a.findViewById(R.id.gv_push_goods_photo)).getAdapter().getCount());
            waitFor("the upload", () -> server.requestCount() > requests);
            // Lets the upload reply arrive before submitting, so the post carries the uploaded
            // image address.
            idleUntilQuiet(800);
            accepted(a);
            Map<String, String> r = listed(k[2], title);
            // img1 must point under the test server's img/up path, so the upload's address was
            // saved with the post.
            assertTrue(r.get("img1"), r.get("img1").startsWith(server.getBaseUrl() + "img/up"));
            // 其他 sends no type, so fields writes null in its place.
            assertEquals("500|金水区|宋|13877778888|" + (other ? "null" : k[3]) + "|", fields(r, "price", "area", "linkman", "phone", "type"));
        }
    }
}
