/*
 * Checks that asking to install a file in the app's external jpush_apks directory starts a view
 * activity with the package-archive type and a content URI from the file provider instead of a
 * file path.
 */
package cn.jpush.android.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkInstallerTest {

    @Test
    public void startInstallOpensTheApkThroughTheFileProvider() {
        Application app = RuntimeEnvironment.getApplication();
        String path = app.getExternalFilesDir("jpush_apks") + "/app.apk";

        assertTrue(ApkInstaller.startInstall(app, path));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The directory maps to the jpush_apks root, so the URI path is that root followed by the
        // file name.
        assertEquals("content://com.welberix.zhong_lian_wang.fileprovider/jpush_apks/app.apk", intent.getData().toString());
    }
}
