/*
 * Checks that one download thread fetches its byte range with a Range request and writes it at the
 * same offset in the entry's file under the download path. The server serves slices of a 100-byte
 * array whose bytes equal their index, so any misplaced byte shows. The thread is started with
 * index 2 and range 10 to 49. A latch released by completion, failure or cancel bounds the wait.
 */
package cn.jpush.android.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.local.JPushConstants;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppDownloadThreadTest {

    private HttpServer server;
    private final byte[] apk = new byte[100];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // substring(6) drops the leading bytes=, so bytes=10-49 yields from 10 and to 49.
            String[] range = exchange.getRequestHeaders().getFirst("Range").substring(6).split("-");
            int from = Integer.parseInt(range[0]);
            int to = Integer.parseInt(range[1]);
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
            // Both ends are inclusive: 49 - 10 + 1 = 40 bytes.
            exchange.sendResponseHeaders(206, to - from + 1);
            exchange.getResponseBody().write(apk, from, to - from + 1);
            exchange.close();
        });
        server.start();
        JPushConstants.mApplicationContext = RuntimeEnvironment.getApplication();
        Field path = InAppDownloadConfig.class.getDeclaredField("downloadPath");
        path.setAccessible(true);
        path.set(null, "");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsItsRangeIntoTheDownloadPath() throws Exception {
        DownloadEntry entry = new DownloadEntry();
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        entry.rangeEnabled = true;
        entry.rangeSupported = true;
        CountDownLatch done = new CountDownLatch(1);
        // An array lets the anonymous callback record the index; it stays -1 unless onComplete
        // runs.
        int[] completed = {-1};
        new InAppDownloadThread(entry, 2, 10, 49, new InAppDownloadThread.DownloadCallback() {
            public void onProgress(int index, int length, boolean end) {
            }

            public void onComplete(int index) {
                completed[0] = index;
                done.countDown();
            }

            public void onFailed(int index, String msg) {
                done.countDown();
            }

            public void onCancel(int index) {
                done.countDown();
            }

            public void onPause(int index) {
            }

            public void onRetry(int index) {
            }
        }).start();
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Failure and cancel also release the latch, so this check is what tells them apart from
        // success.
        assertEquals(2, completed[0]);

        File file = new File(entry.getFilePath());
        assertEquals(InAppDownloadConfig.getDownloadPath(), file.getParent());
        byte[] written = Files.readAllBytes(file.toPath());
        // The 40 bytes are written at offset 10, so the file ends at 50; bytes 0 to 9 lie before
        // the range and are not compared.
        assertEquals(50, written.length);
        assertArrayEquals(Arrays.copyOfRange(apk, 10, 50), Arrays.copyOfRange(written, 10, 50));
    }
}
