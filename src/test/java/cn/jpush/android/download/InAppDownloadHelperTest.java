/*
 * Checks the whole in-app download path. Adding an entry through the helper must start the push
 * service with a download-add request. Running that service must fetch the file and open its
 * install screen. The test resets static state and starts the fixture server, then replays the
 * started-service intent into a real service instance. It polls for the install activity and
 * compares the saved file byte for byte with a fresh fetch of the same URL.
 */
package cn.jpush.android.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import backend.StartFixture;

import cn.jpush.android.data.DownloadEntry;
import cn.jpush.android.download2.InAppDownloadConfig;
import cn.jpush.android.local.JPushConstants;

import com.welberix.zhong_lian_wang.service.PushService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppDownloadHelperTest {

    @Test
    public void add2DownloadsTheApkThroughTheCommonServiceAndOpensItsInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JPushConstants.mApplicationContext = app;
        // The download path is a static field, so a value set by an earlier test in the same JVM
        // is reset to empty here.
        Field path = InAppDownloadConfig.class.getDeclaredField("downloadPath");
        path.setAccessible(true);
        path.set(null, "");
        // FileProvider keeps the roots it first read, under an earlier test's files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The fixture returns the server's base URL, and the file path is appended to it.
        String url = StartFixture.start() + "download/app.apk";
        DownloadEntry entry = new DownloadEntry();
        entry.messageId = "m1";
        entry.downloadUrl = url;
        entry.useRange = true;

        // add2 only sends an intent; nothing is fetched until the service below handles it.
        InAppDownloadHelper.getInstance(app).add2(entry);

        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), intent.getComponent().getClassName());
        assertEquals("a3", intent.getAction());
        assertEquals("download_task", intent.getStringExtra("internal_action"));
        assertEquals("download_add", intent.getStringExtra("download_action"));
        // Robolectric records started services without running them, so the recorded intent is
        // handed to a built service with flags 0 and start id 1.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);

        // The download finishes on another thread, so the test checks every 50 ms for up to 20 s.
        long end = System.currentTimeMillis() + 20000;
        Intent install;
        while ((install = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                fail("the install view did not start within 20 s");
            }
            Thread.sleep(50);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The last segment of the install URI is the file name, which is looked up in the download
        // directory.
        File apk = new File(InAppDownloadConfig.getDownloadPath(), install.getData().getLastPathSegment());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                served.write(buf, 0, n);
            }
        }
        assertArrayEquals(served.toByteArray(), Files.readAllBytes(apk.toPath()));
    }
}
