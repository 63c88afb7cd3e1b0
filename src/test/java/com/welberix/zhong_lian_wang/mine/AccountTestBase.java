/*
 * Base class for the account-screen tests. Before each test it starts a BackendServer on a free
 * port, points api.base_url at it, rebuilds the user and clause services, and creates an
 * AccountFixture bound to that server. After each test it stops the server and clears the
 * property. login registers and logs in PHONE through the fixture and hands the resulting JSON to
 * LoginUtils. The static helpers start an activity with optional extras, build a phone bundle,
 * wait for a toast, and read or set TextViews; click, item, await, idle and started are inherited.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import backend.AccountFixture;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Runs the Mine tab's account screens against the backend stand-in started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase extends ScreenSteps {
    static final String PHONE = "13800000007";
    BackendServer server;
    AccountFixture fx;

    @Before
    public void startServer() throws Exception {
        backend.HallSeed.enableClicks();
        server = new BackendServer();
        server.start(0);
        // The URL carries this run's port, so it is set per test, and the services are refreshed
        // right after it.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
        fx = new AccountFixture(server);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base_url");
    }

    /** Registers PHONE with backend.giftBeans set to beans while it registers, and logs it in. */
    void login(boolean payPassword, int beans) {
        // finally clears the property even if the fixture login throws, so one test's gift amount
        // never reaches a later registration.
        System.setProperty("backend.giftBeans", String.valueOf(beans));
        try {
            LoginUtils.initLoginModel(fx.login(PHONE, payPassword));
        } finally {
            System.clearProperty("backend.giftBeans");
        }
    }

    /**
     * Idles after setup so work posted during creation has run before the test inspects the
     * activity.
     */
    static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Bundle phone() {
        Bundle b = new Bundle();
        b.putString("phone", PHONE);
        return b;
    }

    /** Server errors are toasted 500 ms after they arrive. */
    static void awaitToast(String text) throws Exception {
        // Each poll advances the main looper by 100 ms, so a toast shown 500 ms after an error
        // appears within about five polls; the text must match the latest toast exactly.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
