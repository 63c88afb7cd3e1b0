/*
 * Exercises BillWebActivity's WebView, its two clients and its JavaScript bridge, with an
 * in-process BackendServer listening on a free port. Each test opens the activity on a news-detail
 * URL of that server. fromPage imitates the page calling a native handler: it finishes the page
 * load and invokes the bridge object's send method reflectively with a handler name, data and
 * callback id. It then drains the main looper and returns the last JavaScript that Java evaluated.
 * post talks to the same server over plain HTTP so a test can log in and check a token. Routes
 * records EventBus route keys so tests can see which route a handler posted.
 */
package com.welberix.zhong_lian_wang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.InfoSeed;

/** The in-app web page and its JS bridge, opened on a page of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillWebActivityTest {
    /**
     * Subscriber used only by the route test; each RouteParams posted on the default bus has its
     * key appended in arrival order.
     */
    public static class Routes {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(RouteParams p) {
            keys.add(p.getKey());
        }
    }

    private BackendServer server;
    private String base;
    private ActivityController<BillWebActivity> controller;
    private BillWebActivity activity;
    private ShadowWebView web;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Port 0 lets the server pick a free port; base is built from server.port() afterwards, so
        // every URL in the tests targets this instance.
        server.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
        open();
    }

    /**
     * Replaces controller, activity and web; the route test calls it again to get a fresh activity
     * after the first one has finished.
     */
    private void open() {
        Intent intent = new Intent().putExtra("url", base + "appH5/#/newsDetails?id=1").putExtra("title", "新闻热点详情");
        controller = Robolectric.buildActivity(BillWebActivity.class, intent).setup();
        activity = controller.get();
        web = shadowOf(activity.webview);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page calls handler through the bridge; returns what Java sent back to the page. */
    private String fromPage(String handler, String data) throws Exception {
        // Reports the page load as finished before the bridge is called, in the order a real page
        // would follow.
        web.getWebViewClient().onPageFinished(activity.webview, base);
        Object side = web.getJavascriptInterface("BridgeNative");
        // send is looked up on the runtime class and made accessible, so the call works even if
        // the registered object's class is not public.
        Method send = side.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // The message carries handlerName, data and callbackId js_1; Java's answer carries the
        // same id back as responseId.
        send.invoke(side, new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "js_1").toString());
        // Idling the main looper runs any work the bridge posted, so the reply and side effects
        // such as finish or startActivity are in place before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return web.getLastEvaluatedJavascript();
    }

    private JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
        con.setDoOutput(true);
        if (token != null) {
            con.setRequestProperty("token", token);
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the response body as one JSON object; for an error status HttpURLConnection throws
        // from getInputStream instead.
        return new JsonParser().parse(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void loadsPageUnderTitleWithLoadingDialog() {
        assertEquals(base + "appH5/#/newsDetails?id=1", web.getLastLoadedUrl());
        assertEquals("新闻热点详情", activity.txtHeading.getText().toString());
        WebViewClient client = web.getWebViewClient();
        // The client callbacks are called directly because no real page loads here; onPageStarted
        // must show loadingDialog and onPageFinished must hide it.
        client.onPageStarted(activity.webview, base, null);
        assertTrue(activity.loadingDialog.isShowing());
        client.onPageFinished(activity.webview, base);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        // With history available, back goes back exactly once and keeps the activity; with none,
        // the back icon closes it once the looper runs.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userInfoAnswersTheLoggedInTokenAndUserId() throws Exception {
        InfoSeed.user(server, "13900000001");
        // Logs a seeded user in over HTTP and hands the returned data object to LoginUtils, so the
        // bridge answers with that session.
        JsonObject login = post("user/login", "phone=13900000001&password=pw", null);
        LoginUtils.initLoginModel(login.get("data").toString());
        String js = fromPage("Biz_userInfo", "");
        // The evaluated script wraps a JSON argument in a call; the text between the first '(' and
        // the last ')' is that JSON, and its responseData is a JSON string parsed a second time.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("js_1", answer.getString("responseId"));
        JSONObject info = new JSONObject(answer.getString("responseData"));
        assertEquals(login.getAsJsonObject("data").get("userId").getAsString(), info.getString("UserID"));
        // The Token handed to the page is sent on a header-protected request; the server must
        // answer with code 10000 for it.
        assertEquals("10000", post("index/header/userInfo", "", info.getString("Token")).get("code").getAsString());
    }

    @Test
    public void winBackCloses() throws Exception {
        fromPage("Win_Back", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginOpensTheLoginScreen() throws Exception {
        fromPage("Biz_login", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineAndTickTypePostTheirRouteAndClose() throws Exception {
        Routes routes = new Routes();
        // Registered before the handlers run and unregistered in finally, so a failing assertion
        // does not leave a subscriber on the shared default bus.
        EventBus.getDefault().register(routes);
        try {
            fromPage("bill_mine", "");
            assertTrue(activity.isFinishing());
            // The first activity has finished, so a fresh one is opened for the second handler.
            open();
            fromPage("bill_tickType", "");
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(routes);
        }
        // Keys appear in posting order: bill_mine posted to_mine and bill_tickType posted
        // to_tick_type.
        assertEquals("[to_mine, to_tick_type]", routes.keys.toString());
    }

    @Test
    public void outsideUrlHandlersOpenTheGivenUrl() throws Exception {
        // Each handler gets a url in its data and must start ACTION_VIEW for exactly that url;
        // getNextStartedActivity consumes the intent, so each pass reads only its own.
        for (String name : new String[]{"Dev_Open_Explorer", "Biz_seeAgreement", "Biz_downloadTemplate", "Biz_whitePaper"}) {
            fromPage(name, "{\"url\":\"" + base + "agreement/" + name + ".pdf\"}");
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(base + "agreement/" + name + ".pdf", view.getDataString());
        }
    }

    @Test
    public void destroyClearsCookies() {
        CookieManager.getInstance().setCookie(base, "sid=1");
        // Destroying the activity must remove the cookie set for base and destroy the WebView.
        controller.destroy();
        assertNull(CookieManager.getInstance().getCookie(base));
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void fileInputOpensChooserAndGetsTheChosenFile() {
        List<Object> chosen = new ArrayList<>();
        // Minimal chooser params whose createIntent gives an image GET_CONTENT intent; the
        // callback records the first chosen Uri, or null when the array is null.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        web.getWebChromeClient().onShowFileChooser(activity.webview, v -> chosen.add(v == null ? null : v[0]), params);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Delivers an OK result with one content Uri for the chooser request; the activity must
        // pass it to the file callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        assertEquals("[content://pics/1]", chosen.toString());
    }
}
