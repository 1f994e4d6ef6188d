/*
 * Tests how screens handle the outcomes of a server call: data reaching the screen, a status-0
 * reply shown as its message, and a transport failure producing a single error. A multipart avatar
 * upload is also checked end to end. The tests use the shared stub server from ServerTestBase;
 * login() fills LoginActivity's form and waits until its progress dialog closes.
 */
package com.bm.volley;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;

import com.bm.activity.classification.ClassificationActivity;
import com.bm.activity.myself.PersonalDataActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;
import com.bm.com.bm.zhengzhouxinxi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** The reply envelope's three paths (data, status 0, no reply) as screens see them. */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest extends ServerTestBase {

    @Test
    public void successDataReachesScreen() {
        // The "name" extra picks the category whose job types the screen requests.
        Intent intent = new Intent().putExtra("name", "全职招聘");
        ClassificationActivity a = Robolectric.buildActivity(ClassificationActivity.class, intent).setup().get();
        // The types arrive asynchronously, so the last one is awaited before all of them are
        // checked.
        waitFor("job types", () -> screenTexts(a).contains("教育培训"));
        assertTrue(screenTexts(a).containsAll(Arrays.asList("全职招聘", "普工/技工", "销售", "餐饮/服务员",
                "司机/物流", "文员/行政", "财务/会计", "计算机/网络", "教育培训")));
    }

    @Test
    public void statusZeroGivesServerMessage() {
        // The member exists with a different password, so the server answers with status 0 and the
        // screen toasts its message.
        server.addMember("13900000001", "secret1", "甲");
        LoginActivity a = login("13900000001", "wrong12");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A failed login must not store userData.
        assertNull(PreferencesUtil.getPreferences(a, "userData"));
    }

    @Test
    public void transportFailureGivesOneError() throws Exception {
        int port;
        // Binding port 0 obtains a free port; closing the socket straight away leaves nothing
        // listening, so requests to that port fail.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("zz.server", "http://127.0.0.1:" + port + "/");
        try {
            LoginActivity a = login("13900000002", "secret2");
            // The condition never holds, so the looper runs for 300 ms, giving a late second
            // callback time to post a toast before the count is checked.
            idleUntil(() -> false, 300); // no second callback
            assertEquals(1, ShadowToast.shownToastCount());
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        } finally {
            // The property is restored even on failure, because later tests in the class share
            // this server.
            System.setProperty("zz.server", server.getBaseUrl());
        }
    }

    @Test
    public void multipartUploadStoresFileBytes() throws Exception {
        // loginAs writes the prefs, so the personal data screen sees a logged-in user.
        String userId = loginAs("13900000003", "secret3").get("userId");
        PersonalDataActivity a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        a.findViewById(R.id.rl_myself_personal_img).performClick();
        // Item 0 is the camera choice; the started camera intent is answered below with an 8×8
        // bitmap in the "data" extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Intent camera = shadowOf(a).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Completes when the member's headImg points at an uploaded image.
        waitFor("upload", () -> server.member(userId).get("headImg").contains("/img/up"));
        File saved = new File(Environment.getExternalStorageDirectory(), "app/test/avatar.jpg");
        assertTrue(saved.length() > 0);
        try (InputStream in = new URL(server.member(userId).get("headImg")).openStream()) {
            // Compares the saved local avatar with the bytes served at headImg, proving the upload
            // stored the file content unchanged.
            assertArrayEquals(Files.readAllBytes(saved.toPath()), BaseService.read(in));
        }
    }

    /** Types phone and password into LoginActivity, taps 登录 and waits until the reply closed the progress dialog. */
    private LoginActivity login(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed_login_number)).setText(phone);
        ((EditText) a.findViewById(R.id.ed_login_pwd)).setText(pwd);
        a.findViewById(R.id.tv_login).performClick();
        // The dialog must be showing right after the click, before any idling.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Every outcome is expected to close the dialog, so its closing marks the reply as
        // handled.
        waitFor("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }
}
