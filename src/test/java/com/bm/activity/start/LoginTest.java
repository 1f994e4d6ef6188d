/*
 * Tests the login screen. Its checks run in a fixed order and refuse bad input locally, without a
 * request. Phone login is tested with a wrong and then a right password, and QQ and WeChat logins
 * create members whose openid prefixes show the route taken. Success is judged by the toast, the
 * activity finishing and the userData, forever_login, isLogin and other_login preferences. WeChat
 * runs through a separate WXEntryActivity, which is built from the intent the login tap started.
 */
package com.bm.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.com.bm.zhengzhouxinxi.wxapi.WXEntryActivity;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Each call types both fields and submits once, so each case shows exactly one toast.
     */
    private static void fill(LoginActivity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.ed_login_number)).setText(phone);
        ((EditText) a.findViewById(R.id.ed_login_pwd)).setText(pwd);
        a.findViewById(R.id.tv_login).performClick();
    }

    private static String pref(String key) {
        return PreferencesUtil.getStringPreferences(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * The logged-in member's id, read from the userData preference map that login fills.
     */
    private static String userId() {
        return PreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "userData").get("userId");
    }

    @Test
    public void checksInOrderWithoutRequest() {
        LoginActivity a = open();
        int before = server.requestCount();
        // Each case is {phone, password, expected toast}; the third case reports the phone even
        // with an empty password, so the phone is checked first, and a single space counts as no
        // password.
        String[][] cases = {{"", "abc123", "请输入手机号"}, {"1381234567", "abc123", "请输入正确手机号"},
                {"23812345678", "", "请输入正确手机号"}, {"13812345678", " ", "请输入密码"},
                {"13812345678", "abc12", "密码必须为6-14位数字或字母或数字+字母"},
                {"13812345678", "abcdefgh123456x", "密码必须为6-14位数字或字母或数字+字母"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After all the refusals, idling must show that no request reached the server.
        idleUntilQuiet(200);
        assertEquals(before, server.requestCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneLogin() {
        Map<String, String> m = server.addMember("13911112222", "pass123", "老张");
        LoginActivity a = open();
        fill(a, "13911112222", "wrong12");
        // A wrong password keeps the form open with the server's error toast.
        waitFor("error", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        fill(a, "13911112222", "pass123");
        waitFor("login", a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The stored userId is the id the server gave the member.
        assertEquals(m.get("id"), userId());
        // A phone login stores forever_login as 0.
        assertEquals("0", pref("forever_login"));
    }

    @Test
    public void qqLogin() {
        LoginActivity a = open();
        a.findViewById(R.id.tv_login_qq).performClick();
        waitFor("qq login", a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> m = server.member(userId());
        // The member created by QQ login has an openid beginning with qq.
        assertTrue(m.get("openid").startsWith("qq"));
        assertEquals(m.get("nickName"), PreferencesUtil.getPreferences(a, "userData").get("nickName"));
    }

    @Test
    public void wechatLogin() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity a = open();
        a.findViewById(R.id.tv_login_wechat).performClick();
        assertEquals("微信登录启动", ShadowToast.getTextOfLatestToast());
        // The WeChat tap closes the login form at once and starts its next activity from the
        // application, where it is captured.
        assertTrue(a.isFinishing());
        Intent wx = shadowOf(app).getNextStartedActivity();
        // cancelled or denied at WeChat: a toast, and the empty page closes
        String[][] refusals = {{"-2", "操作取消"}, {"-4", "操作被拒绝"}};
        for (String[] r : refusals) {
            // The same intent with an error code added must close WXEntryActivity at setup, with
            // the toast for that code.
            Intent refused = new Intent(wx).putExtra("_wxapi_baseresp_errcode", Integer.parseInt(r[0]));
            assertTrue(Robolectric.buildActivity(WXEntryActivity.class, refused).setup().get().isFinishing());
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // The unchanged intent carries no error code and completes the login.
        WXEntryActivity e = Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get();
        waitFor("wechat login", e::isFinishing);
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
        // A WeChat member's openid begins with o, which tells it apart from a QQ member.
        assertTrue(server.member(userId()).get("openid").startsWith("o"));
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // WXEntryActivity starts LoginActivity, which finishes at once on this intent.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertTrue(again.isFinishing());
        assertEquals("1", pref("isLogin"));
        // After the WeChat round trip, isLogin is 1 and other_login is empty.
        assertEquals("", pref("other_login"));
    }
}
