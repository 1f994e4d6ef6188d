package com.bm.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends ServerTestBase {

    private ActivityController<HomePageActivity> home() {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        idleUntilQuiet(300);
        idleFor(1000);
        idleUntilQuiet(300);
        return c;
    }

    private static void pref(String key, String value) {
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), key, value);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int bannerPages(Activity a) {
        return ((ViewPager) ((Banner) a.findViewById(R.id.banner_home_page)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void changeCityThenAreaShowsItsBannerAndGrid() {
        ActivityController<HomePageActivity> c = home();
        HomePageActivity a = c.get();
        // no city yet: the grid holds every city's entries
        assertTrue(screenTexts(a).contains("清明上河园门票优惠"));
        a.findViewById(R.id.tv_center).performClick();
        click(dialog(), "切换城市");
        c.pause().stop();
        ChangeCityActivity cc = open(ChangeCityActivity.class, a);
        click(cc.getWindow().getDecorView(), "郑州");
        assertTrue(cc.isFinishing());
        c.restart().start().resume();
        idleUntilQuiet(300);
        a.findViewById(R.id.tv_center).performClick();
        assertEquals("郑州", text(dialog(), R.id.tv_dl_home_page_city_name));
        click(dialog(), "二七区");
        idleUntilQuiet(300);
        idleFor(1000);
        idleUntilQuiet(300);
        List<String> texts = screenTexts(a);
        assertEquals("二七区", text(a.getWindow().getDecorView(), R.id.tv_center));
        assertTrue(texts.toString(), texts.contains("二七商圈美食节") && texts.contains("驾校春季招生"));
        assertFalse(texts.contains("金水区健身房开业") || texts.contains("清明上河园门票优惠"));
        assertEquals(3, bannerPages(a));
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
        idleFor(20);
        List<String> texts = screenTexts(t);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("少林寺一日游", "128", "云台山两日游")));
        assertFalse(texts.contains("清明上河园夜游"));
    }

    @Test
    public void signInAsksToLogInUntilLoggedIn() throws Exception {
        ActivityController<HomePageActivity> c = home();
        HomePageActivity a = c.get();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals("登录才能签到", text(dialog(), R.id.tv_dl_content));
        dialog().findViewById(R.id.tv_dl_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals("登录才能签到", text(dialog(), R.id.tv_dl_content));
        loginAs("13900000201", "pw");
        c.pause().resume();
        a.findViewById(R.id.ll_home_page_sign).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAreaSaysNoData() {
        pref("city", "洛阳");
        pref("area", "西工区");
        HomePageActivity a = home().get();
        assertEquals("该区域暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((AdapterView<?>) a.findViewById(R.id.gv_home_page)).getCount());
    }
}
