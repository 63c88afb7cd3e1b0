/*
 * Tests the connect thread, which probes a download URL and reports through its callback either
 * range support and size, or an error. A local server answers /app.apk with 1234 zero bytes and an
 * Accept-Ranges header, and answers every other path with 404. probe starts the thread, blocks on
 * a latch until one callback fires, and stores its outcome as a string.
 */
package cn.jpush.android.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppConnectThreadTest {

    private HttpServer server;
    private String base;
    private final CountDownLatch done = new CountDownLatch(1);
    private String result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/app.apk");
            if (found) {
                exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            }
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 1234 : -1);
            if (found) {
                exchange.getResponseBody().write(new byte[1234]);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void probe(String url) throws InterruptedException {
        new InAppConnectThread(url, new InAppConnectThread.ConnectCallback() {
            @Override
            public void onSuccess(boolean isSupportRange, int fileSize) {
                // Success is stored as the range flag and the size, e.g. true,1234.
                result = isSupportRange + "," + fileSize;
                done.countDown();
            }

            @Override
            public void onError(String error) {
                result = error;
                done.countDown();
            }
        }).start();
        // Waiting on the latch also makes the callback thread's write to result visible here.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void probeLearnsSizeAndRangeSupport() throws Exception {
        probe(base + "/app.apk");
        assertEquals("true,1234", result);
    }

    @Test
    public void probeReportsServerError() throws Exception {
        probe(base + "/gone.apk");
        assertEquals("server error: 404", result);
    }
}
