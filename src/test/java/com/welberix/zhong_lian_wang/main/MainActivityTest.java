/*
 * Tests MainActivity's bottom tabs, update dialog, double-back exit and EventBus routes against
 * the StartFixture backend. start() destroys any previous controller and builds a fresh activity.
 * tearDown destroys the last activity and clears the backend.appVersion and backend.minVersion
 * properties that updateDialog sets to steer the version check. tapTab clicks a tab view inside
 * the CommonTabLayout, and assertTab checks that the layout and the ViewPager agree on the
 * selected position. LoginUtils.isLogin is static and reset before each test because several tabs
 * and routes branch on it.
 */
package com.welberix.zhong_lian_wang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.Screens;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import backend.StartFixture;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StartFixture.start();
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
        LoginUtils.isLogin = false;
    }

    @After
    public void tearDown() {
        controller.destroy();
        System.clearProperty("backend.appVersion");
        System.clearProperty("backend.minVersion");
    }

    private MainActivity start() {
        // updateDialog starts the activity twice in one test, so the previous one is destroyed
        // first to keep a single MainActivity alive.
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * The layout's first child holds one view per tab, so position picks the tab view to click.
     */
    private void tapTab(int position) {
        ((ViewGroup) main.mCommonTabLayout.getChildAt(0)).getChildAt(position).performClick();
    }

    private void assertTab(int position) {
        assertEquals(position, main.mCommonTabLayout.getCurrentTab());
        assertEquals(position, main.mViewPager.getCurrentItem());
    }

    /** Five tabs; lobby, issue and mine open the login screen for a guest and the old tab stays. */
    @Test
    public void tabsNeedALoginWhereTheCodeAsks() {
        main = start();
        assertEquals(5, main.mCommonTabLayout.getTabCount());
        assertEquals("资讯", main.mCommonTabLayout.getTitleView(3).getText().toString());
        // Tabs 1, 2 and 4 each start LoginActivity for a guest and leave tab 0 selected; tab 3
        // opens without a login, and tab 1 opens once isLogin is true.
        for (int tab : new int[]{1, 2, 4}) {
            tapTab(tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTab(0);
        }
        tapTab(3);
        assertTab(3);
        LoginUtils.isLogin = true;
        tapTab(1);
        assertTab(1);
    }

    private Dialog updateDialog(String minVersion) throws Exception {
        // The backend reads these properties when it answers the version check; with minVersion
        // 1.1 the update is forced, and with 1.0 it is not, as the iv_close checks show.
        System.setProperty("backend.appVersion", "1.1");
        System.setProperty("backend.minVersion", minVersion);
        main = start();
        // The version check answers after the activity starts, so the dialog is awaited before it
        // is returned.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** A newer version below the minimum is forced (no close); the button opens the download and leaves. */
    @Test
    public void versionCheckShowsTheUpdateDialog() throws Exception {
        Dialog dialog = updateDialog("1.1");
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        dialog.findViewById(R.id.bt_update).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("/download/app.apk"));
        // Taking the forced update opens the download URL and finishes main.
        assertTrue(main.isFinishing());

        assertEquals(View.VISIBLE, updateDialog("1.0").findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void backTwiceWithinASecondExits() {
        main = start();
        // The first back press toasts and keeps the activity; the second comes at once, well
        // inside the one-second window, and exits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void routesSwitchTabsAndForcedLogoutOpensLogin() {
        main = start();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_switch", 4);
        EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
        assertTab(4);
        bundle.putInt("tab_switch", 2);
        // order_change reads the same tab_switch int from the bundle, so changing it to 2 moves
        // the selection even though the route key differs.
        EventBus.getDefault().post(new RouteParams(bundle, "order_change"));
        assertTab(2);

        LoginUtils.initLoginModel("{\"token\":\"t-2\",\"userId\":\"8\"}");
        // pill_app_out must clear the session set just above (isLogin false, empty token), open
        // the login screen and return to tab 0.
        EventBus.getDefault().post(new RouteParams("pill_app_out"));
        assertFalse(LoginUtils.isLogin);
        assertEquals("", LoginUtils.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTab(0);

        // to_mine for a guest opens login and keeps tab 0; after logging in, to_tick_type selects
        // tab 1 and to_mine selects tab 4.
        EventBus.getDefault().post(new RouteParams("to_mine"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTab(0);
        LoginUtils.isLogin = true;
        EventBus.getDefault().post(new RouteParams("to_tick_type"));
        assertTab(1);
        EventBus.getDefault().post(new RouteParams("to_mine"));
        assertTab(4);
    }
}
