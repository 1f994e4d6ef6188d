/*
 * Robolectric tests of the my-account tab against the test server from ServerTestBase: header
 * profile and logout, login gates on the rows, avatar upload from the album, a camera photo that
 * cannot be saved, nickname change, deleting a post by swiping, daily sign-in points, exchanging
 * goods for points, feedback and the about page. myTab() or row() must run first because they set
 * the shared home controller that backHome() and next() rely on. login() stores the member id, and
 * me() then reads that member's fields from the server's record rather than from the screen, so
 * assertions check what was actually saved.
 */
package com.bm.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** My account tab: header, login gates, personal data, my posts, sign-in and points, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class MySelfTest extends ServerTestBase {
    /**
     * Set by myTab(); backHome() and row() use it, so calling them before myTab() fails.
     */
    private ActivityController<HomePageActivity> home;
    /**
     * Member id from the last login(); me() and the server checks use it.
     */
    private String id;

    private void login(String phone) throws Exception {
        // loginAs returns the login reply as a map, and the member id is taken from its "userId"
        // entry.
        id = loginAs(phone, "abc123").get("userId");
    }

    private String me(String key) {
        return server.member(id).get(key);
    }

    /** Starts the app and taps the my-account tab; returns its list (header at position 0). */
    private ListView myTab() {
        // Builds a fresh HomePageActivity on every call, replacing any earlier controller.
        home = Robolectric.buildActivity(HomePageActivity.class).setup();
        home.get().findViewById(R.id.ll_home_page_myself).performClick();
        idleUntilQuiet(300);
        return (ListView) home.get().findViewById(R.id.lv_myself);
    }

    /** Comes back to the tab (as after another screen closes) and waits for the header's refresh. */
    private void backHome() {
        // Pause and resume stand in for returning from another screen, which makes the tab refresh
        // its header.
        home.pause().resume();
        idleUntilQuiet(300);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the queued intent; if nothing was started the next line throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built with the started intent so its extras reach the new activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private <T extends Activity> T row(int position, Class<T> cls) {
        ListView lv = myTab();
        // Position 0 is the header, so rows start at 1: 1 my posts, 2 sign-in and points, 3
        // feedback, 4 about.
        shadowOf(lv).performItemClick(position);
        return next(home.get(), cls);
    }

    private static boolean avatarShown(String url) {
        // An avatar counts as shown once the image loader's memory cache holds a bitmap for that
        // URL.
        return !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty();
    }

    private static String toast() {
        // String.valueOf turns "no toast" into the text "null", so equals checks don't throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerShowsProfileAndLogoutShowsLoggedOutHeader() throws Exception {
        login("13900000001");
        server.setPoints(id, 12);
        myTab();
        HomePageActivity a = home.get();
        // The profile loads asynchronously, so the test waits until the header shows the stored
        // nickname.
        waitFor("profile", () -> text(a, R.id.tv_head_myself_name).equals(me("nickName")));
        assertEquals("12", text(a, R.id.tv_head_myself_integral));
        waitFor("avatar", () -> avatarShown(me("headImg")));
        a.findViewById(R.id.tv_head_myself_log_out).performClick();
        assertEquals("是否退出登录", dialogText(R.id.tv_dl_content));
        dialogClick(R.id.tv_dl_ok);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        backHome();
        // After logout the logged-in header part is gone and the logged-out image shows; tapping
        // it opens login.
        assertEquals(View.GONE, a.findViewById(R.id.ll_login_true).getVisibility());
        assertTrue(a.findViewById(R.id.iv_head_myself_img_false).isShown());
        a.findViewById(R.id.iv_head_myself_img_false).performClick();
        next(a, LoginActivity.class);
    }

    @Test
    public void entriesAskToLogInFirst() {
        ListView lv = myTab();
        String[] gates = {"登录才能查看", "登录才能签到", "登录才能反馈"};
        for (int i = 0; i < gates.length; i++) {
            // i + 1 skips the header; the gate texts are listed in row order 1 to 3.
            shadowOf(lv).performItemClick(i + 1);
            assertEquals(gates[i], dialogText(R.id.tv_dl_content));
            // Nothing may start before the gate dialog is confirmed.
            assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
            dialogClick(R.id.tv_dl_ok);
            next(home.get(), LoginActivity.class);
        }
    }

    @Test
    public void avatarFromAlbumIsUploadedAndShownInHeader() throws Exception {
        login("13900000002");
        myTab();
        home.get().findViewById(R.id.iv_head_myself_img).performClick();
        PersonalDataActivity data = next(home.get(), PersonalDataActivity.class);
        data.findViewById(R.id.rl_myself_personal_img).performClick();
        assertEquals("修改头像", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Item 1 picks from the album, which starts an ACTION_PICK; item 0 is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Image bytes fetched from the test server stand for the picked photo.
        byte[] png = read(new URL(server.getBaseUrl() + "img/picked.png").openStream());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes for the URI so the activity can open it through its ContentResolver.
        shadowOf(data.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        String before = me("headImg");
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload is done once the server's stored avatar URL changes.
        waitFor("upload", () -> !me("headImg").equals(before));
        assertTrue(me("headImg").startsWith(server.getBaseUrl() + "img/up"));
        backHome();
        waitFor("new avatar in header", () -> avatarShown(me("headImg")));
    }

    @Test
    public void avatarThatCannotBeSavedIsNotUploaded() throws Exception {
        login("13900000009");
        // A directory is created where the saved photo would go, so writing the photo there fails.
        File saved = new File(Environment.getExternalStorageDirectory(), "app/test/avatar.jpg");
        assertTrue(saved.mkdirs()); // a folder where the picture's file goes
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        data.findViewById(R.id.rl_myself_personal_img).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Intent camera = shadowOf(data).getNextStartedActivity();
        // Request count before the photo; the same count after idling shows no upload was sent.
        int requests = server.requestCount();
        // An 8x8 bitmap passed as the "data" extra stands for the camera's result.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(data).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(toast().startsWith("图片保存失败"));
        idleUntilQuiet(300);
        assertEquals(requests, server.requestCount());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads byte by byte until read() returns -1; the stream is left open.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void nicknameChangeShowsInHeader() throws Exception {
        login("13900000003");
        myTab();
        home.get().findViewById(R.id.iv_head_myself_img).performClick();
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        data.get().findViewById(R.id.rl_myself_personal_name).performClick();
        ChangeNameActivity change = next(data.get(), ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.ed_myself_change_name_edit)).setText(" 小明同学 ");
        change.findViewById(R.id.tv_right_share_left).performClick();
        waitFor("rename", change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("小明同学", me("nickName"));
        // Resuming the data screen must show the new name without reopening it.
        data.pause().resume();
        assertEquals("小明同学", text(data.get(), R.id.tv_myself_personal_name));
        backHome();
        waitFor("header name", () -> text(home.get(), R.id.tv_head_myself_name).equals("小明同学"));
    }

    @Test
    public void myPostIsDeletedFromTheSlideArea() throws Exception {
        login("13900000004");
        post("app/secondHandManage/saveAppSecondHandManageByMember.html", "memberId", id, "title", "旧自行车", "descript", "八成新");
        post("app/secondHandManage/saveAppSecondHandManageByMember.html", "memberId", id, "title", "旧书桌", "descript", "实木");
        MyPushActivity push = row(1, MyPushActivity.class);
        ListView list = (ListView) push.findViewById(R.id.list);
        waitFor("my posts", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(screenTexts(push).containsAll(Arrays.asList("旧书桌", "实木", "旧自行车", "八成新")));
        View first = list.getChildAt(0);
        // Vertical middle of the first row, so the swipe lands on it.
        int y = first.getTop() + first.getHeight() / 2;
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): down at x=300, moves
        // to 250 then 100, up at 100, a 200-pixel swipe to the left.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], y, 0));
        }
        // Lets the row's slide finish before its position is checked.
        idleFor(500);
        View holder = first.findViewById(R.id.holder);
        // The row is scrolled by exactly the holder's width, meaning the delete area is fully
        // revealed.
        assertTrue(holder.getWidth() > 0 && first.getScrollX() == holder.getWidth());
        holder.performClick();
        waitFor("delete", () -> toast().equals("删除成功") && list.getChildCount() == 1);
        // The first row held the later post, so that is the one removed.
        assertEquals(false, screenTexts(push).contains("旧书桌"));
        // One of this member's two posts remains in the server's "second" table.
        assertEquals(1, server.rows("second").stream().filter(r -> id.equals(r.get("memberId"))).count());
    }

    @Test
    public void signInOnceADayAddsPoints() throws Exception {
        login("13900000005");
        server.setPoints(id, 20);
        IntegralActivity sign = row(2, IntegralActivity.class);
        // Waits for the sign state and the rules to load before tapping.
        waitFor("sign state", () -> text(sign, R.id.tv_integral_sign_button).equals("今日签到+5"));
        waitFor("rules", () -> text(sign, R.id.tv_integral_expiry_content).startsWith("每日签到可获得5积分"));
        sign.findViewById(R.id.tv_integral_sign_button).performClick();
        waitFor("signed", () -> text(sign, R.id.tv_integral_sign_button).equals("今日签到成功!"));
        assertEquals("您已经连续签到1天", text(sign, R.id.tv_integral_sign_day));
        // A second tap on the same day gives a toast and no further points.
        sign.findViewById(R.id.tv_integral_sign_button).performClick();
        assertEquals("今日已签到", toast());
        idleUntilQuiet(200);
        // 20 starting points plus one sign-in of 5 gives 25.
        assertEquals(25, server.points(id));
        backHome();
        waitFor("header points", () -> text(home.get(), R.id.tv_head_myself_integral).equals("25"));
    }

    @Test
    public void goodsOpenDetailAndExchangeOnlyWhatThePointsCover() throws Exception {
        login("13900000006");
        // 230 points against the 200-point item in row 1: the first exchange leaves 30, and the
        // second fails because 30 is less than 200.
        server.setPoints(id, 230);
        IntegralActivity shop = row(2, IntegralActivity.class);
        ListView goods = (ListView) shop.findViewById(R.id.lv_myself_integral);
        waitFor("goods", () -> goods.getAdapter() != null && goods.getChildCount() == 3);
        shadowOf(goods).performItemClick(1);
        IntegralDetailActivity detail = next(shop, IntegralDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_integral_detail_name).equals("电影票"));
        assertEquals("200", text(detail, R.id.tv_integral_detail_number));
        assertEquals("本地影院2D电影票一张。", text(detail, R.id.tv_integral_detail_content));
        String[] replies = {"兑换成功", "积分不足，无法兑换"};
        for (String reply : replies) {
            // Uses the goods list of the points screen, still held while the detail screen is
            // open.
            goods.getChildAt(1).findViewById(R.id.tv_integral_exchange).performClick();
            assertEquals("兑换商品", dialogText(R.id.tv_dl_content));
            dialogClick(R.id.tv_dl_ok);
            waitFor(reply, () -> toast().equals(reply));
        }
        assertEquals(30, server.points(id));
        backHome();
        waitFor("header points", () -> text(home.get(), R.id.tv_head_myself_integral).equals("30"));
    }

    @Test
    public void feedbackNeedsFiveCharactersThenIsSent() throws Exception {
        login("13900000007");
        FeedBackActivity feed = row(3, FeedBackActivity.class);
        EditText edit = (EditText) feed.findViewById(R.id.ed_myself_feed_back_edit);
        // Trimmed, this text has three characters, below the five the screen requires, so it is
        // rejected without being sent.
        edit.setText(" 很好用 ");
        feed.findViewById(R.id.tv_right).performClick();
        assertEquals("请正确输入反馈内容", toast());
        edit.setText("希望增加更多招聘信息");
        feed.findViewById(R.id.tv_right).performClick();
        waitFor("sent", feed::isFinishing);
        assertEquals("感谢您的反馈", toast());
        List<Map<String, String>> rows = server.rows("feedback");
        // Only one row: the rejected text never reached the server.
        assertEquals(1, rows.size());
        assertEquals("希望增加更多招聘信息", rows.get(0).get("content"));
        assertEquals(id, rows.get(0).get("memberId"));
    }

    @Test
    public void aboutShowsTheAboutText() {
        // The about row needs no login; the text loads asynchronously.
        AboutActivity about = row(4, AboutActivity.class);
        waitFor("about", () -> text(about, R.id.tv_myself_about_text).startsWith("本地信息平台"));
    }
}
