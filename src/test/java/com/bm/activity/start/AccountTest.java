/*
 * Covers the register and forgot-password screens against the test server. Phone checks refuse
 * input locally without a request, a sent code starts a 60-second countdown on the send button,
 * and password mismatch and the terms agreement are checked before any submit request. Each
 * success is confirmed by the activity finishing with a toast, and then by a direct call to the
 * login endpoint with the new password.
 */
package com.bm.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.testutil.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Register and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Calls the login endpoint directly and returns its status, which Gson-style JSON parsing
     * yields as a Double; in these tests 1.0 means success and 0.0 a wrong password.
     */
    private static double login(String phone, String pwd) throws Exception {
        return (Double) post("app/login/appLogin.html", "loginName", phone, "loginPass", pwd, "city", "").get("status");
    }

    @Test
    public void register() throws Exception {
        String phone = "15011112222";
        ActivityController<RegisteredActivity> c = Robolectric.buildActivity(RegisteredActivity.class).setup();
        RegisteredActivity a = c.get();
        // Both the empty phone and the 10-digit phone are refused locally, so the count must not
        // change.
        int before = server.requestCount();
        a.findViewById(R.id.tv_registered_get_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_registered_photo, "1501111222");
        a.findViewById(R.id.tv_registered_get_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requestCount());

        type(a, R.id.ed_registered_photo, phone);
        a.findViewById(R.id.tv_registered_get_code).performClick();
        // Waits until the server has issued a code for this phone, which proves the request went
        // out.
        waitFor("sms code", () -> server.lastCode(phone) != null);
        idleFor(1000);
        // One second after sending, the countdown shows 59秒, so it starts from 60.
        assertEquals("59秒", text(a, R.id.tv_registered_get_code));
        idleFor(60000);
        // After a further 60 s, the button is reset for a new send.
        assertEquals("重新发送", text(a, R.id.tv_registered_get_code));

        // Uses the code the server actually issued, so only the password and terms checks can stop
        // this submit.
        type(a, R.id.ed_registered_check_code, server.lastCode(phone));
        type(a, R.id.ed_registered_check_pwd, "abc1234");
        type(a, R.id.ed_registered_check_pwd_again, "abc1235");
        a.findViewById(R.id.tv_registered).performClick();
        // The password mismatch is reported before the terms check.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_registered_check_pwd_again, "abc1234");
        a.findViewById(R.id.tv_registered).performClick();
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_registered_content).performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        RegisteredContentActivity t = Robolectric.buildActivity(RegisteredContentActivity.class, terms).setup().get();
        t.findViewById(R.id.bt_registered_content_agree).performClick();
        assertTrue(t.isFinishing());
        // Pausing and resuming the form is what happens on return from the terms page; the box
        // must be checked afterwards.
        c.pause().resume();
        assertTrue(((CheckBox) a.findViewById(R.id.cb_registered_check)).isChecked());

        a.findViewById(R.id.tv_registered).performClick();
        waitFor("register", a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password succeeds, so the account was created with it.
        assertEquals(1.0, login(phone, "abc1234"), 0);
    }

    @Test
    public void registerWithWrongCode() {
        RegisteredActivity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(a, R.id.ed_registered_photo, "15022223333");
        type(a, R.id.ed_registered_check_code, "000000x");
        type(a, R.id.ed_registered_check_pwd, "abc1234");
        type(a, R.id.ed_registered_check_pwd_again, "abc1234");
        ((CheckBox) a.findViewById(R.id.cb_registered_check)).setChecked(true);
        a.findViewById(R.id.tv_registered).performClick();
        waitFor("error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A rejected code creates no member for the phone.
        assertNull(server.member("15022223333"));
    }

    @Test
    public void forgetPassword() throws Exception {
        String phone = "15133334444";
        // The member must exist beforehand for the reset to apply to it.
        server.addMember(phone, "old1234", "老李");
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.ed_forget_photo, phone);
        a.findViewById(R.id.tv_forget_get_code).performClick();
        // The button becomes unclickable once the code reply starts the countdown.
        waitFor("code reply", () -> !a.findViewById(R.id.tv_forget_get_code).isClickable());
        idleFor(1000);
        assertEquals("59秒", text(a, R.id.tv_forget_get_code));

        type(a, R.id.ed_forget_check_code, server.lastCode(phone));
        type(a, R.id.ed_forget_check_pwd, "new5678");
        type(a, R.id.ed_forget_check_pwd_again, "new5687");
        // The password mismatch is caught locally, so the count must be unchanged after idling.
        int requests = server.requestCount();
        a.findViewById(R.id.tv_forget).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        idleUntilQuiet(300);
        assertEquals(requests, server.requestCount());
        type(a, R.id.ed_forget_check_pwd_again, "new5678");
        a.findViewById(R.id.tv_forget).performClick();
        waitFor("reset", a::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, login(phone, "new5678"), 0);
        // After the reset, the old password fails with status 0.
        assertEquals(0.0, login(phone, "old1234"), 0);
    }
}
