/*
 * Downloads one byte range of an HTTP resource, or the whole body, into a file that other
 * instances may share, running on its own thread. Progress and end events go through
 * DownloadCallback, tagged with this thread's index. run makes up to six attempts; each opens a
 * GET connection, seeks a RandomAccessFile to the current offset and copies 10 KB chunks. Between
 * attempts it sleeps 5 seconds and calls onRetry. Other threads call pause, resume, cancel and
 * cancelByError, which set volatile flags that the copy loops poll; cancel and cancelByError also
 * interrupt the runner to break blocking waits.
 */
package cn.jpush.android.download2;

import cn.jpush.android.common.BaseThread;
import cn.jpush.android.common.IoUtils;
import cn.jpush.android.helper.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class InAppDownloadThread extends BaseThread {
    private static final String TAG = "InAppDownloadThread";

    private String url;
    private int index;
    private int rangeStart;
    private int rangeEnd;
    private String fileName;
    private String filePath;
    private DownloadCallback callback;
    private boolean useRange;

    private volatile boolean paused;
    private volatile boolean cancelled;
    private volatile boolean errored;
    // 3 running, 4 paused, 6 cancelled, 7 completed, 8 failed
    private int state;
    /**
     * Set at the start of run so cancel and cancelByError can interrupt the worker. Before run
     * starts it is null, and no interrupt is sent.
     */
    private volatile Thread runner;

    /**
     * rangeStart and rangeEnd matter only when the entry both enables and supports ranges.
     * Otherwise every attempt fetches the whole body from offset 0.
     */
    public InAppDownloadThread(DownloadEntry downloadEntry, int index, int rangeStart, int rangeEnd,
                               DownloadCallback callback) {
        this.threadName = "InAppDownloadThread";
        this.url = downloadEntry.url;
        this.index = index;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.fileName = downloadEntry.getFileName();
        this.filePath = downloadEntry.getFilePath();
        this.callback = callback;
        this.useRange = downloadEntry.rangeEnabled && downloadEntry.rangeSupported;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        int count = 0;
        int startPos = 0;
        // Records how far a failed non-range attempt had written before its file was deleted.
        // Later attempts use it to flag re-downloaded chunks in onProgress.
        int badPosition = 0;
        if (useRange) {
            startPos = rangeStart;
        }
        while (count <= 5) {
            try {
                InputStream is = null;
                URL downloadUrl = null;
                HttpURLConnection connection = null;
                RandomAccessFile threadFile = null;
                File file = new File(filePath);
                try {
                    state = 3;
                    Logger.d(TAG, "start downloadUrl: " + url);
                    downloadUrl = new URL(url);
                    connection = (HttpURLConnection) downloadUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    if (useRange) {
                        // The range is inclusive at both ends. For example, rangeStart 0 and
                        // rangeEnd 1023 request 1024 bytes. If an attempt fails after writing 500
                        // of them, startPos is kept, so the retry sends bytes=500-1023.
                        connection.setRequestProperty("Range", "bytes=" + startPos + "-" + rangeEnd);
                        Logger.v(TAG, "use range download, startPos: " + startPos + ", endPos: " + rangeEnd);
                    }
                    connection.connect();
                    // Mode "rwd" writes file content to storage synchronously. Opening does not
                    // truncate the file, so several threads can each write their own range into
                    // it.
                    threadFile = new RandomAccessFile(file, "rwd");
                    threadFile.seek(useRange ? startPos : 0);
                    int responseCode = connection.getResponseCode();
                    connection.getContentLength();
                    // 206 means the server honoured the Range header.
                    if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        byte[] buffer = new byte[10240];
                        is = connection.getInputStream();
                        int length = 0;
                        while ((length = is.read(buffer)) != -1) {
                            // In range mode, a pause ends this thread with onPause instead of
                            // waiting. Cancel and cancelByError both delete the file and report
                            // onCancel; a pause keeps it.
                            if (paused || cancelled || errored) {
                                Logger.w(TAG, "user interrupt apk download task");
                                if (!paused && file.exists()) {
                                    file.delete();
                                }
                                if (paused) {
                                    state = 4;
                                    if (callback != null) {
                                        callback.onPause(index);
                                    }
                                    return;
                                }
                                if (callback != null) {
                                    callback.onCancel(index);
                                }
                                return;
                            }
                            threadFile.write(buffer, 0, length);
                            startPos = startPos + length;
                            if (callback != null) {
                                callback.onProgress(index, length, true);
                            }
                        }
                        if (paused) {
                            Logger.d(TAG, "download thread -> pause");
                            state = 4;
                            if (callback != null) {
                                callback.onPause(index);
                            }
                        } else if (cancelled) {
                            Logger.d(TAG, "download thread -> cancel");
                            state = 6;
                            if (callback != null) {
                                callback.onCancel(index);
                            }
                        } else if (errored) {
                            Logger.d(TAG, "download thread -> error");
                            state = 8;
                            if (callback != null) {
                                callback.onFailed(index, "cancel manually by error");
                            }
                        } else {
                            Logger.d(TAG, "download thread -> completed");
                            state = 7;
                            if (callback != null) {
                                callback.onComplete(index);
                            }
                            return;
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_OK) {
                        byte[] buffer = new byte[10240];
                        is = connection.getInputStream();
                        int length = 0;
                        while ((length = is.read(buffer)) != -1) {
                            // On cancel or error, the file is deleted and onCancel is reported;
                            // this also happens after a pause that was interrupted by cancel.
                            if (cancelled || errored) {
                                Logger.w(TAG, "user interrupt apk download task");
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (callback != null) {
                                    callback.onCancel(index);
                                }
                                return;
                            }
                            threadFile.write(buffer, 0, length);
                            startPos = startPos + length;
                            // On retries, chunks that only rewrite bytes already reached by a
                            // failed attempt are reported with end false. Example: the first
                            // attempt fails at 30 000 bytes, so badPosition becomes 30000. The
                            // retry reports end false at offsets 10240 and 20480, and true once
                            // startPos reaches 30720.
                            boolean end = true;
                            if (count > 0) {
                                end = (startPos >= badPosition);
                            }
                            if (callback != null) {
                                callback.onProgress(index, length, end);
                            }
                            // A pause blocks here, keeping the connection open, and polls every 30
                            // ms. The wait ends on resume, cancel or error. An interrupt from
                            // cancel lands in the catch, and the flags are then re-checked.
                            while (paused) {
                                state = 4;
                                try {
                                    Thread.sleep(30);
                                    if (cancelled || errored) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (paused) {
                            Logger.d(TAG, "download thread -> pause");
                            state = 4;
                            if (callback != null) {
                                callback.onPause(index);
                            }
                        } else if (cancelled) {
                            Logger.d(TAG, "download thread -> cancel");
                            state = 6;
                            if (callback != null) {
                                callback.onCancel(index);
                            }
                        } else if (errored) {
                            Logger.d(TAG, "download thread -> error");
                            state = 8;
                            if (callback != null) {
                                callback.onFailed(index, "cancel manually by error");
                            }
                        } else {
                            Logger.d(TAG, "download thread -> completed");
                            state = 7;
                            if (callback != null) {
                                callback.onComplete(index);
                            }
                            return;
                        }
                    } else {
                        // Any status other than 200 or 206 fails at once, without retrying.
                        Logger.w(TAG, "download with server error, code: " + responseCode);
                        state = 8;
                        if (callback != null) {
                            callback.onFailed(index, "server error:" + responseCode);
                        }
                        return;
                    }
                } catch (Throwable e) {
                    Logger.w(TAG, "download apk, url: " + url + " failed, " + e.getMessage());
                    // Without ranges, a retry restarts at byte 0, so partial data is discarded and
                    // the position is reset. In range mode, startPos is kept so the retry resumes
                    // with a narrower Range.
                    if (!(useRange)) {
                        if (file.exists()) {
                            file.delete();
                            badPosition = startPos;
                            startPos = 0;
                        }
                    }
                    // A pause or cancel seen during a failure ends the thread. Any other failure,
                    // including cancelByError, falls through to the retry step below.
                    if (paused) {
                        Logger.w(TAG, "user pause download task");
                        state = 4;
                        if (callback != null) {
                            callback.onPause(index);
                        }
                        return;
                    } else if (cancelled) {
                        Logger.w(TAG, "user cancel download task");
                        state = 6;
                        if (callback != null) {
                            callback.onCancel(index);
                        }
                        return;
                    }
                } finally {
                    // Each attempt releases its connection, stream and file handle, whatever the
                    // outcome.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (is != null) {
                        IoUtils.close(is);
                    }
                    if (threadFile != null) {
                        IoUtils.close(threadFile);
                    }
                }
            } catch (Exception e) {
                Logger.d(TAG, "http client execute error:" + e.getMessage());
            } catch (AssertionError error) {
                Logger.e(TAG, "Catch AssertionError to avoid http close crash - " + error.toString());
            }
            // count runs from 0 to 5, so there are six attempts in total. After the attempt at
            // count 5 fails, onFailed reports "try 5 times".
            if (count < 5) {
                count++;
                try {
                    // An interrupt from cancel only cuts this wait short. The cancel flag is next
                    // checked inside the following attempt's read loop or catch.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onRetry(index);
                }
            } else {
                Logger.w(TAG, "try times: " + count + " download apk failed.");
                state = 8;
                if (callback != null) {
                    callback.onFailed(index, "try " + count + " times steal failed");
                }
                break;
            }
        }
    }

    /**
     * In 200 mode the thread waits until resume. In 206 mode it ends with onPause, and resume only
     * clears the flag.
     */
    public void pause() {
        Logger.d(TAG, "[pause], index: " + index);
        paused = true;
    }

    public void resume() {
        Logger.d(TAG, "[resume], index: " + index);
        paused = false;
    }

    /**
     * The interrupt breaks sleeps and pause waits so that the flag is noticed promptly.
     */
    public void cancel() {
        Logger.d(TAG, "[cancel], index: " + index);
        cancelled = true;
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }

    /**
     * True from the start of an attempt until a pause or final state is recorded, including across
     * retries.
     */
    public boolean isStarted() {
        return (state == 3);
    }

    public boolean isPaused() {
        return (state == 4);
    }

    /**
     * Behaves like cancel inside the read loops. If the stream has already ended, onFailed is
     * reported instead of onCancel.
     */
    public void cancelByError() {
        Logger.d(TAG, "[cancelByError], index: " + index);
        errored = true;
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }

    /**
     * Every call carries the thread index, so one callback can serve several download threads.
     * Callbacks run on the download thread itself.
     */
    interface DownloadCallback {
        void onProgress(int index, int length, boolean end);

        void onComplete(int index);

        void onFailed(int index, String msg);

        void onCancel(int index);

        void onPause(int index);

        void onRetry(int index);
    }
}
