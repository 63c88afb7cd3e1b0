package cn.jpush.android.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.data.DownloadEntry;

import com.welberix.zhong_lian_wang.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppDownloadHelperTest {

    @Test
    public void add2StartsTheCommonServiceWithTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadEntry entry = new DownloadEntry();
        entry.messageId = "m1";
        entry.downloadUrl = "http://127.0.0.1/app.apk";
        entry.useRange = true;

        new InAppDownloadHelper(app).add2(entry);

        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), intent.getComponent().getClassName());
        assertEquals("a3", intent.getAction());
        assertEquals("download_task", intent.getStringExtra("internal_action"));
        assertEquals("download_add", intent.getStringExtra("download_action"));
        assertEquals("m1", intent.getStringExtra("message_id"));
        assertEquals("http://127.0.0.1/app.apk", intent.getStringExtra("download_url"));
        assertEquals(true, intent.getBooleanExtra("use_range", false));
    }
}
