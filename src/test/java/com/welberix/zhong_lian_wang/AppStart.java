/*
 * Walks the start-up screens with Robolectric activity controllers and prints what each shows. It
 * starts at the splash activity and its policy dialog, if shown, then answers the permission
 * request if one was made. It then builds the main activity from the intent the splash starts. It
 * lets the main looper and real time run before printing that screen and any new dialog.
 */
package com.welberix.zhong_lian_wang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.login.SplashActivity;
import com.welberix.zhong_lian_wang.main.MainActivity;

import backend.StartFixture;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: mvn -B -q test -Dtest=AppStart -Dapp.start=true
 * Starts the backend stand-in, launches SplashActivity as the launcher would, accepts the privacy
 * policy, follows it to MainActivity and prints what each screen shows. Skipped in a plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static void show(String title, android.view.View root) {
        System.out.println("==== " + title + " ====");
        System.out.print(Screens.visibleTexts(root));
    }

    @Test
    public void run() throws Exception {
        // Assume turns a missing or false app.start property into a skipped test, not a failure.
        Assume.assumeTrue(Boolean.getBoolean("app.start"));
        System.out.println("backend stand-in at " + StartFixture.start());
        // Both services are refreshed after the fixture is running.
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show("SplashActivity", splash.getWindow().getDecorView());
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            show("privacy policy dialog", policy.getWindow().getDecorView());
            System.out.println("> tap 同意");
            policy.findViewById(R.id.btn_agree).performClick();
        }
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            System.out.println("> storage and camera permissions asked: denied");
            // Request code 200 with empty permission and result arrays is what this run treats as
            // a denial.
            splash.onRequestPermissionsResult(200, new String[0], new int[0]);
        }
        Intent next = Screens.next(splash);
        System.out.println("> after 1 s: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 100 rounds of 20 ms looper time plus 20 ms of real sleep give the main screen's requests
        // about 2 s to be answered.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        show("MainActivity", main.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The policy dialog may still be the latest one, so it is excluded from the second print.
        if (dialog != null && dialog.isShowing() && dialog != policy) {
            show("dialog", dialog.getWindow().getDecorView());
        }
        StartFixture.stop();
    }
}
