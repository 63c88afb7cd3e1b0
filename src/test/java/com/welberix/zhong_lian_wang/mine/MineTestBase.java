/*
 * Base for the mine/ screen tests. Each test gets a fresh BackendServer on a free port, with the
 * API base URL pointed at it and the API services refreshed, plus a MineFixture that has logged
 * SELLER and BUYER in with pay passwords. Route keys posted on EventBus are recorded in routes
 * while the test runs. start builds and sets up an activity through Robolectric, records its
 * controller and runs the looper. After each test, every recorded screen is paused, stopped and
 * destroyed before the server stops and the property is cleared.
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

import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import backend.BackendServer;
import backend.MineFixture;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Runs the mine/ screens against the backend stand-in started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class MineTestBase extends ScreenSteps {
    static final String SELLER = "13900000001";
    static final String BUYER = "13900000002";
    /** Registered by a test itself, with a backend setting set while it registers. */
    static final String NEW_USER = "13900000003";
    BackendServer server;
    MineFixture fx;
    /**
     * Route keys in posting order, fresh for each test instance.
     */
    final List<String> routes = new ArrayList<>();
    /** Screens started by the test, destroyed after it so none of them still hears EventBus routes. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        backend.HallSeed.enableClicks();
        server = new BackendServer();
        // Port 0 lets the server choose a free port, which port() reads back.
        server.start(0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        // Both services are refreshed only after the base URL property points at this test's
        // server.
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
        fx = new MineFixture(server);
        fx.login(SELLER, true);
        fx.login(BUYER, true);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        // Screens are torn down before the server stops, so they are gone before the backend they
        // call goes away.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        EventBus.getDefault().unregister(this);
        server.stop();
        System.clearProperty("api.base_url");
    }

    @Subscribe
    public void onRoute(RouteParams params) {
        routes.add(params.getKey());
    }

    void login(String phone, boolean payPassword) {
        // The model fx.login returns is installed as the app's current login.
        LoginUtils.initLoginModel(fx.login(phone, payPassword));
    }

    /** Registers NEW_USER (with a pay password) while the backend setting has value, and logs it in. */
    void loginNewUser(String setting, String value) {
        // The finally block clears the setting even if registration throws, so it cannot carry
        // into later tests.
        System.setProperty(setting, value);
        try {
            login(NEW_USER, true);
        } finally {
            System.clearProperty(setting);
        }
    }

    /**
     * Takes alternating keys and values: Long goes to putLong, Integer to putInt, and anything
     * else is cast to String. For example, extras("orderId", 5L, "trade_type", 2) puts one long
     * and one int. The array must have even length.
     */
    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Long) {
                b.putLong((String) kv[i], (Long) v);
            } else if (v instanceof Integer) {
                b.putInt((String) kv[i], (Integer) v);
            } else {
                b.putString((String) kv[i], (String) v);
            }
        }
        return b;
    }

    static <T extends Activity> T start(Class<T> type, Bundle extras) {
        // The intent targets the test application context and carries every given extra.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    /**
     * Returns the view with this id inside the laid-out row at position.
     */
    static View row(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }
}
