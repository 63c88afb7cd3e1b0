package com.welberix.zhong_lian_wang.issue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.BackendServer;
import backend.IssueSeed;

import com.google.gson.JsonObject;
import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The backend stand-in started in-process for each test, and helpers to drive the screens against it. */
abstract class IssueTestBase {
    BackendServer server;
    String token;
    ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
        LoginUtils.clearUserInfo();
        // ButterKnife re-enables clicks from a main-looper post; one dropped when an earlier test ended would
        // leave every click of this sandbox ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs a new user in as the login screen does; the token is kept for asking the stand-in directly. */
    void login(String phone) throws Exception {
        String json = IssueSeed.login(server, phone);
        LoginUtils.initLoginModel(json);
        token = LoginUtils.getToken();
    }

    JsonObject ask(String path, String form) throws Exception {
        return IssueSeed.post(server, path, token, form);
    }

    String companyId() throws Exception {
        return ask("orders/selectEnterpriseList", "").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("companyId").getAsString();
    }

    IssueFragment hostIssue() {
        ActivityController<IssueHostActivity> c = org.robolectric.Robolectric.buildActivity(IssueHostActivity.class).setup();
        controller = c;
        idle();
        return c.get().issue;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(IssueFragment issue, int position) {
        for (Fragment f : issue.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                return (T) f;
            }
        }
        throw new AssertionError("no child at " + position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, moving its clock on, until cond holds (answers come back from the stand-in). */
    static void until(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Clicks v as a user does, then lets ButterKnife's debounce settle. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Taps uploadArea, picks 从相册选择 in the dialog it opens, and hands the gallery's answer back. */
    void pickPhoto(View uploadArea) throws Exception {
        File photo = File.createTempFile("bill", ".png");
        Files.write(photo.toPath(), PNG);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(uploadArea);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_from_phone));
        ShadowActivity a = shadowOf(controller.get());
        a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /** Opens the date picker with v and confirms a date one year on. */
    static void pickDateNextYear(View v) {
        click(v);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(picker, NumberPicker.class);
        year.setValue(year.getValue() + 1);
        click(findText(picker, "确定"));
    }

    /** The row at position of a list, scrolled into view. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on the grid's item at position. */
    static void tap(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        idle();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void post(Object event) {
        EventBus.getDefault().post(event);
        idle();
    }
}
