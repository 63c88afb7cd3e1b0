/*
 * Covers SplashActivity's start-up branches, chosen by the saved SPLASH_ACTIVITY flag and by which
 * permissions are held. On first run the policy dialog shows, and its second clickable span opens
 * the privacy PDF. Agreeing saves the flag and requests three permissions, and the result callback
 * opens MainActivity even when all three are denied. Disagreeing finishes the splash without
 * saving the flag. When the flag and permissions are already present and a login is saved in
 * SPUtils, no dialog appears, the login is restored, and main opens after a delay.
 */
package com.welberix.zhong_lian_wang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welberix.common.network.ApiService;
import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.Screens;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import backend.StartFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StartFixture.start();
        ApiService.refreshUserService();
        app = RuntimeEnvironment.getApplication();
        // Static login flag reset so the restore test starts from a logged-out state.
        LoginUtils.isLogin = false;
    }

    /** First run: the policy dialog's links load the agreement; accepting saves it, asks permissions, then main. */
    @Test
    public void firstRunAsksPolicyThenGoesOn() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_register_privacy);
        // Collects the dialog text's clickable spans; exactly two are expected, and links[1] is
        // the privacy link, as the url and title checks below show.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent pdf = Screens.next(splash);
        assertEquals(PDFLookActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("/agreement/privacy.pdf"));
        assertEquals("《隐私政策》", pdf.getStringExtra("title"));

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getBoolean(app, "SPLASH_ACTIVITY"));
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // Request code 200 and the splash's own permissions array are returned with -1
        // (PERMISSION_DENIED) for all three, showing that main still opens when nothing is
        // granted.
        splash.onRequestPermissionsResult(200, splash.permissions, new int[]{-1, -1, -1});
        assertEquals(MainActivity.class.getName(), Screens.next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingClosesAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // The flag stays false after a refusal, so the dialog comes back on the next start.
        assertFalse(SPUtils.getBoolean(app, "SPLASH_ACTIVITY"));
    }

    /** Accepted before and permissions held: no dialog, the saved login is restored, main opens after 1 s. */
    @Test
    public void savedLoginIsRestoredAfterOneSecond() throws Exception {
        // With all three permissions already granted there is nothing to request, which together
        // with the saved flag skips the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SPUtils.putBoolean(app, "SPLASH_ACTIVITY", true);
        SPUtils.putBoolean(app, "isLogin", true);
        // LoginUtils restores the session from this saved JSON; the t-1 token checked at the end
        // comes from here.
        SPUtils.putString("bill_login_json", "{\"token\":\"t-1\",\"userId\":\"7\"}");
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Screens.next(splash).getComponent().getClassName());
        // Wall time measured from before setup must reach 1000 ms, so main opens after the delay
        // and not at once.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertTrue(LoginUtils.isLogin);
        assertEquals("t-1", LoginUtils.getToken());
    }
}
