/*
 * Checks that saving a download config trims it to the three highest-priority entries, in
 * descending order, and deletes the file of each dropped entry. Every entry first gets an empty
 * file at its own path so the deletion can be observed.
 */
package cn.jpush.android.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.local.JPushConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppDownloadConfigTest {

    @Test
    public void keepsTheThreeHighestPriorities() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JPushConstants.mApplicationContext = context;
        // Resets the static download path so a value from an earlier test does not carry over.
        Field path = InAppDownloadConfig.class.getDeclaredField("downloadPath");
        path.setAccessible(true);
        path.set(null, "");
        LinkedHashMap<String, DownloadEntry> config = new LinkedHashMap<>();
        List<File> files = new ArrayList<>();
        // Priorities are inserted as 1, 9, 5, 7; keeping the top three gives [9, 7, 5] and drops
        // 1.
        for (int priority : new int[]{1, 9, 5, 7}) {
            DownloadEntry entry = new DownloadEntry();
            entry.url = "http://127.0.0.1/app" + priority + ".apk";
            entry.priority = priority;
            File file = new File(entry.getFilePath());
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
            files.add(file);
            config.put(entry.url, entry);
        }

        InAppDownloadConfig.saveDownloadConfig(context, config);

        List<Integer> kept = new ArrayList<>();
        for (DownloadEntry entry : InAppDownloadConfig.loadDownloadConfig(context).values()) {
            kept.add(entry.priority);
        }
        assertEquals("[9, 7, 5]", kept.toString());
        // The first file belongs to priority 1, the only entry removed.
        assertFalse(files.get(0).exists());
        assertTrue(files.get(1).exists() && files.get(2).exists() && files.get(3).exists());
    }
}
