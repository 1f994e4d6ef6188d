package com.bm.testutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.stubserver.StubServer;
import com.bm.util.PreferencesUtil;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base for Robolectric tests against the stub server: one server per test class (port 0), with
 * zz.server pointing at it. Replies arrive on the paused main looper, so wait with idleUntil/waitFor.
 */
public abstract class ServerTestBase {
    public static final long TIMEOUT_MS = 10000;
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("zz.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty("zz.server");
    }

    /** Runs the main looper's due tasks and sleeps briefly until cond holds or timeoutMs passes. */
    public static boolean idleUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(20);
        }
    }

    public static boolean idleUntil(BooleanSupplier cond) {
        return idleUntil(cond, TIMEOUT_MS);
    }

    /** As idleUntil, but fails the test on timeout. */
    public static void waitFor(String what, BooleanSupplier cond) {
        if (!idleUntil(cond)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Waits until the server has seen no new request for quietMs and the looper is idle (at most TIMEOUT_MS). */
    public static void idleUntilQuiet(long quietMs) {
        final long[] last = {server.requestCount(), System.currentTimeMillis()};
        idleUntil(() -> {
            if (server.requestCount() != last[0]) {
                last[0] = server.requestCount();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] >= quietMs;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock (runs postDelayed work, e.g. timers) by ms. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** POSTs a form to the stub server (e.g. "app/login/appLogin.html", "loginName", "139…") and returns the reply envelope. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            buf.write(b);
        }
        in.close();
        return new Gson().fromJson(new String(buf.toByteArray(), StandardCharsets.UTF_8), Map.class);
    }

    /**
     * Registers phone/password at the server (SMS code, register) unless it exists, logs it in, and
     * writes the prefs as LoginActivity does (userData, forever_login "0"). Returns userData.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, String> loginAs(String phone, String password) throws Exception {
        if (server.member(phone) == null) {
            post("app/login/sendRegistMessage.html", "phone", phone);
            post("app/login/register.html", "phone", phone, "code", server.lastCode(phone), "password", password);
        }
        Map<String, Object> reply = post("app/login/appLogin.html", "loginName", phone, "loginPass", password, "city", "");
        if (((Number) reply.get("status")).intValue() != 1) {
            throw new AssertionError("login failed: " + reply.get("msg"));
        }
        Map<String, String> data = (Map<String, String>) reply.get("data");
        HashMap<String, String> userData = new HashMap<>();
        userData.put("userPhoto", data.get("loginName"));
        userData.put("headImg", data.get("headImg"));
        userData.put("integral", data.get("integral"));
        userData.put("userId", data.get("id"));
        userData.put("nickName", data.get("nickName"));
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPreferences(context, "userData", userData);
        PreferencesUtil.setPreferences(context, "forever_login", "0");
        return userData;
    }

    /** Texts of the shown TextViews (buttons and edit fields included), in view-tree order. */
    public static List<String> screenTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the shown view (a grid cell, a list row) that holds text. */
    protected static void click(View root, String text) {
        idleFor(20);
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) v.getParent();
            av.performItemClick(v, av.getPositionForView(v), 0);
        }
    }

    protected static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Starts the screen that from asked for, which must be a cls, and waits for its first replies. */
    protected static <T extends Activity> T open(Class<T> cls, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idleUntilQuiet(300);
        return a;
    }
}
