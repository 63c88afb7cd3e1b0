/*
 * Checks one or more download URLs on a background thread with HTTP GET, adding up their reported
 * content lengths and noting whether any server accepts byte ranges. The constructor puts a single
 * URL in the list. run2 walks the list in order and stops at the first response that is not 200.
 * It then reports exactly one result to the callback, onSuccess or onError, and any exception is
 * also reported through onError. The running flag is true while run2 works and is cleared on both
 * the normal and the exception path.
 */
package cn.jpush.android.download2;

import cn.jpush.android.util.BaseThread;
import cn.jpush.android.helper.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InAppConnectThread extends BaseThread {

    /**
     * May be null; run2 checks it before each call, so a null callback just discards the result.
     */
    private final ConnectCallback callback;
    /**
     * Updated on every pass so that the exception log names the URL that was being checked when it
     * failed.
     */
    private String currentUrl;
    /**
     * Volatile so that isRunning, called from another thread, sees the value that run2 last wrote.
     */
    private volatile boolean running;
    private volatile Thread worker;
    private List<String> urls;

    interface ConnectCallback {

        void onSuccess(boolean isSupportRange, int fileSize);

        void onError(String error);
    }

    public InAppConnectThread(String url, ConnectCallback callback) {
        currentUrl = url;
        this.callback = callback;
        // Double-brace initialisation: an anonymous ArrayList subclass whose instance block adds
        // the constructor's url, giving a one-element list.
        this.urls = new ArrayList<String>(){
            {
                add(url);
            }
        };
        threadName = "InAppConnectThread";
    }

    @Override
    public void run2() {
        worker = Thread.currentThread();
        running = true;
        // Set once any URL answers with an Accept-Ranges header of exactly "bytes" and never reset
        // for later URLs.
        boolean supportRange = false;
        int responseCode = 0;
        int fileSize = 0;
        HttpURLConnection conn = null;
        boolean success = false;
        try {
            for (String url : urls) {
                currentUrl = url;
                URL downloadUrl = new URL(currentUrl);
                conn = (HttpURLConnection) downloadUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(15 * 1000);
                conn.setReadTimeout(15 * 1000);
                // getResponseCode sends the request; the 15-second connect and read timeouts above
                // apply to it.
                responseCode = conn.getResponseCode();
                int contentLength = conn.getContentLength();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Logger.w("InAppConnectThread", "InAppConnectThread==>run()#####" + currentUrl + "*****server error: " + responseCode);
                    // the first failing url ends the check and is reported as an error
                    success = false;
                    break;
                }

                String ranges = conn.getHeaderField("Accept-Ranges");
                if ("bytes".equals(ranges)) {
                    supportRange = true;
                }

                // Sums across URLs, for example 100 and 250 bytes give 350; getContentLength
                // yields -1 when the length is unknown, and that value is added too.
                fileSize = fileSize + contentLength;
                success = true;
                Logger.d("InAppConnectThread", "downloadUrl: " + currentUrl + ", connect success, fileSize: " + fileSize + ", isSupportRange: " + supportRange);
            }

            if (callback != null) {
                if (!success) {
                    callback.onError("server error: " + responseCode);
                } else {
                    callback.onSuccess(supportRange, fileSize);
                }
            }
            running = false;
        } catch (Throwable e) {
            Logger.w("InAppConnectThread", "connect url: " + currentUrl + ", exception: " + e.getMessage());
            running = false;
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        } finally {
            worker = null;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        Thread t = worker;
        if (t != null) {
            t.interrupt();
        }
    }

}
