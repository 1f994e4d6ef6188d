/*
 * Robolectric tests that start HomePageActivity against the test server from ServerTestBase and
 * check the home tab's city and area choice, the prompt to switch to the located area, the grid
 * and banner contents, the hot travel list, the sign-in login gate and the empty-area message.
 * Each test sets the saved "city" and "area" preferences before calling home(). home() resets the
 * fragment's static prompt flag, so a test can start the app more than once and still see the
 * prompt. The geocoder test swaps in LocatedGeocoder, whose static address must be set before the
 * activity starts.
 */
package com.bm.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.city.ChangeCityActivity;
import com.bm.activity.home_page.HomePageDetailActivity;
import com.bm.activity.myself.IntegralActivity;
import com.bm.activity.start.LoginActivity;
import com.bm.activity.tourism.TourismHotActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.testutil.ServerTestBase;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends ServerTestBase {

    /** The device's reverse geocoding, answering every fix with one address (Robolectric's own answers per instance). */
    @Implements(Geocoder.class)
    public static class LocatedGeocoder {
        /**
         * Static because Robolectric makes one shadow per Geocoder instance; the test sets it once
         * and every instance answers with it.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates and maxResults are ignored, so any fix resolves to this one address.
            return Collections.singletonList(address);
        }
    }

    /** A start of the app, in a new process: the home tab's once-per-process prompt may show again. */
    private ActivityController<HomePageActivity> home() {
        // The flag is static on the fragment and lives on across activities in the same test run;
        // resetting it to 1 lets the second home() in locatedAreaIsOfferedAndSwitchedTo prompt
        // again.
        ReflectionHelpers.setStaticField(HomePageFragment.class, "isFirst", 1);
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Settle pending work, advance the clock one second so delayed posts run, then settle what
        // those posts started.
        idleUntilQuiet(300);
        idleFor(1000);
        idleUntilQuiet(300);
        return c;
    }

    private static void pref(String key, String value) {
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), key, value);
    }

    private static View dialog() {
        // Throws NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog's own view is light under the theme's dark text. */
    private static void assertReadable(View dialog, int textId) {
        TextView t = dialog.findViewById(textId);
        // Reads the colour of the text's parent and expects it to be a ColorDrawable; any other
        // background fails the cast.
        int background = ((ColorDrawable) ((View) t.getParent()).getBackground()).getColor();
        // The gap must exceed 0.5: a white background (luminance 1.0) with black text (0.0) gives
        // 1.0 and passes.
        assertTrue(Color.luminance(background) - Color.luminance(t.getCurrentTextColor()) > 0.5);
    }

    private static int bannerPages(Activity a) {
        // The Banner's first child is taken to be its ViewPager; the adapter's count is the number
        // of banner pages.
        return ((ViewPager) ((Banner) a.findViewById(R.id.banner_home_page)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void changeCityThenAreaShowsItsBannerAndGrid() {
        ActivityController<HomePageActivity> c = home();
        HomePageActivity a = c.get();
        // no city yet: the grid holds every city's entries
        assertTrue(screenTexts(a).contains("清明上河园门票优惠"));
        // Tapping the title opens the area dialog, which offers the city change.
        a.findViewById(R.id.tv_center).performClick();
        click(dialog(), "切换城市");
        // The home activity is paused and stopped while the city screen is in front, as on a
        // device.
        c.pause().stop();
        ChangeCityActivity cc = open(ChangeCityActivity.class, a);
        click(cc.getWindow().getDecorView(), "郑州");
        assertTrue(cc.isFinishing());
        // Brings the home screen back in front so it can pick up the newly chosen city.
        c.restart().start().resume();
        idleUntilQuiet(300);
        a.findViewById(R.id.tv_center).performClick();
        assertEquals("郑州", text(dialog(), R.id.tv_dl_home_page_city_name));
        assertReadable(dialog(), R.id.tv_dl_home_page_city_name);
        click(dialog(), "二七区");
        idleUntilQuiet(300);
        idleFor(1000);
        idleUntilQuiet(300);
        List<String> texts = screenTexts(a);
        assertEquals("二七区", text(a.getWindow().getDecorView(), R.id.tv_center));
        assertTrue(texts.toString(), texts.contains("二七商圈美食节") && texts.contains("驾校春季招生"));
        // After choosing the area, neither another area's entry nor the entry seen before any city
        // was chosen may remain.
        assertFalse(texts.contains("金水区健身房开业") || texts.contains("清明上河园门票优惠"));
        assertEquals(3, bannerPages(a));
    }

    @Test
    @Config(shadows = LocatedGeocoder.class)
    public void locatedAreaIsOfferedAndSwitchedTo() {
        Application app = RuntimeEnvironment.getApplication();
        // Coarse location is granted so the app can read the last known fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(34.77);
        fix.setLongitude(113.68);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        LocatedGeocoder.address = new Address(Locale.CHINA);
        LocatedGeocoder.address.setLocality("郑州");
        LocatedGeocoder.address.setSubLocality("金水区");
        // The saved area differs from the located one, which is what makes the switch prompt
        // appear.
        pref("city", "郑州");
        pref("area", "二七区");

        HomePageActivity a = home().get();
        assertEquals("是否切换至金水区", text(dialog(), R.id.tv_dl_content));
        assertReadable(dialog(), R.id.tv_dl_content);
        // Cancelling must leave the saved area and its grid unchanged.
        click(dialog(), "取消");
        assertEquals("二七区", text(a.getWindow().getDecorView(), R.id.tv_center));
        assertFalse(screenTexts(a).contains("金水区健身房开业"));

        // A second start; the prompt shows again because home() resets the static flag.
        a = home().get();
        click(dialog(), "切换");
        idleUntilQuiet(300);
        idleFor(1000);
        idleUntilQuiet(300);
        assertEquals("金水区", text(a.getWindow().getDecorView(), R.id.tv_center));
        assertTrue(screenTexts(a).containsAll(Arrays.asList("金水区健身房开业", "二七商圈美食节")));
        assertEquals(3, bannerPages(a));

        // a phone login sends the located city
        server.addMember("13900000301", "pass123", "定位");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_login_number)).setText("13900000301");
        ((TextView) login.findViewById(R.id.ed_login_pwd)).setText("pass123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", login::isFinishing);
        assertEquals("郑州", server.member("13900000301").get("city"));
    }

    @Test
    public void unlocatedStartsNeverPromptAndKeepTheChosenArea() {
        pref("city", "郑州");
        pref("area", "二七区");
        // Two starts without a location permission or fix: neither may open a dialog, and the
        // saved area stays.
        for (int start = 1; start <= 2; start++) {
            HomePageActivity a = home().get();
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("二七区", text(a.getWindow().getDecorView(), R.id.tv_center));
        }
    }

    @Test
    public void gridItemOpensItsDetail() {
        HomePageActivity a = home().get();
        click(a.getWindow().getDecorView(), "家电清洗特惠");
        HomePageDetailActivity d = open(HomePageDetailActivity.class, a);
        assertTrue(screenTexts(d).containsAll(Arrays.asList("家电清洗特惠", "空调、油烟机深度清洗，一律八折。")));
    }

    @Test
    public void hotOpensTheTravelListOfTheCity() {
        pref("city", "郑州");
        HomePageActivity a = home().get();
        a.findViewById(R.id.ll_home_page_hot).performClick();
        TourismHotActivity t = open(TourismHotActivity.class, a);
        // Short clock advance so the list can fill before its texts are read.
        idleFor(20);
        List<String> texts = screenTexts(t);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("少林寺一日游", "128", "云台山两日游")));
        // Only the chosen city's trips may be listed.
        assertFalse(texts.contains("清明上河园夜游"));
    }

    @Test
    public void signInAsksToLogInUntilLoggedIn() throws Exception {
        ActivityController<HomePageActivity> c = home();
        HomePageActivity a = c.get();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals("登录才能签到", text(dialog(), R.id.tv_dl_content));
        // Confirming the gate starts LoginActivity.
        dialog().findViewById(R.id.tv_dl_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Resuming without logging in must still gate the sign-in row.
        c.pause().resume();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals("登录才能签到", text(dialog(), R.id.tv_dl_content));
        loginAs("13900000201", "pw");
        // After login, resuming lets the screen re-check the login state, so the same tap opens
        // IntegralActivity.
        c.pause().resume();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAreaSaysNoData() {
        pref("city", "洛阳");
        pref("area", "西工区");
        HomePageActivity a = home().get();
        // An area with no entries shows a toast and leaves the grid with zero items.
        assertEquals("该区域暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((AdapterView<?>) a.findViewById(R.id.gv_home_page)).getCount());
    }
}
