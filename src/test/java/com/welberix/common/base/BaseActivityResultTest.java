/*
 * Checks how the activity's result handling turns server replies into observer calls and screen
 * state. Each test sets the JSON reply before calling request. request subscribes to the user-info
 * call through the three transformers and pumps the main looper until data or an error arrives.
 * Code 10000 yields the data object, and another code yields an error carrying the server message.
 * Codes 10008 and 10020 post a forced-logout route event, and a request with no network shows the
 * network error page.
 */
package com.welberix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A request through an activity's chain (bindUntilEvent, getDefaultTransformer,
 * getResultTransformer) against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityResultTest {

    /**
     * The smallest activity the base class allows; its layout is the network error view that the
     * offline test inspects.
     */
    public static class TestActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_net_error;
        }

        @Override
        protected void initView() {
        }
    }

    /**
     * Registered on the default EventBus to record the key of each route event posted.
     */
    public static class RouteCollector {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void onRoute(RouteParams params) {
            keys.add(params.getKey());
        }
    }

    private HttpServer server;
    private String reply;
    private TestActivity activity;
    private final List<Object> data = new ArrayList<>();
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler reads reply when a request arrives, so it must be set before request is
            // called.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // tearDown clears this property and refreshes the service again, so later tests do not
        // keep this server's address.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ApiService.refreshUserService();
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("api.base_url");
        ApiService.refreshUserService();
    }

    private void request() {
        ApiService.createUserService().getUserInfo()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(activity.getDefaultTransformer())
                .compose(activity.getResultTransformer())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext(Object o) {
                        data.add(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error = e;
                        super.onError(e);
                    }
                });
        // Results arrive on the main looper after the network call. The loop idles the looper
        // until data or an error shows up, with Thread.yield giving other threads a turn and a 20
        // s limit.
        long end = System.currentTimeMillis() + 20000;
        while (data.isEmpty() && error == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One more idle runs anything still queued after the first result, before the asserts read
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successReachesObserverAsData() {
        reply = "{\"code\":\"10000\",\"message\":\"success\",\"data\":{\"name\":\"张三\"}}";
        request();
        assertNull(error);
        // The element is the reply's data field, whose string form is its JSON.
        assertEquals("[{\"name\":\"张三\"}]", data.toString());
    }

    @Test
    public void otherCodeIsErrorWithServerMessage() {
        reply = "{\"code\":\"20001\",\"message\":\"余额不足\"}";
        request();
        assertEquals("余额不足", error.getMessage());
        assertEquals(0, data.size());
    }

    @Test
    public void loggedOutCodesPostForcedLogout() {
        RouteCollector collector = new RouteCollector();
        EventBus.getDefault().register(collector);
        try {
            for (String code : new String[]{"10008", "10020"}) {
                reply = "{\"code\":\"" + code + "\",\"message\":\"请先登录\"}";
                // Clearing the previous error matters: request waits while error is null, so a
                // stale error would end the wait at once.
                error = null;
                request();
            }
        } finally {
            EventBus.getDefault().unregister(collector);
        }
        // Each of the two codes posts one route with the same key.
        assertEquals("[pill_app_out, pill_app_out]", collector.keys.toString());
    }

    @Test
    public void offlineRequestShowsNetworkErrorPage() {
        // The server is stopped so the call fails, and active network info is set to null so the
        // device reports no connection.
        server.stop(0);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        request();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.net_empty_view).getVisibility());
        assertEquals("网络连接异常请重试", ((TextView) activity.findViewById(R.id.net_empty_view_txt)).getText().toString());
    }
}
