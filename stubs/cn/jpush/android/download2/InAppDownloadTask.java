// Stand-in for the JPush Android SDK: the common service's download manager, cut to one task: it runs the project's InAppConnectThread, then InAppDownloadThread, then ApkInstaller install (the threads log their own failures).
package cn.jpush.android.download2;

import android.content.Context;

public class InAppDownloadTask implements InAppConnectThread.ConnectCallback, InAppDownloadThread.DownloadCallback {
    private final Context context;
    private final DownloadEntry entry = new DownloadEntry();

    public InAppDownloadTask(Context context, cn.jpush.android.data.DownloadEntry task) {
        this.context = context;
        entry.url = task.downloadUrl;
        entry.rangeEnabled = task.useRange;
    }

    public void start() {
        new InAppConnectThread(entry.url, this).start();
    }

    @Override
    public void onSuccess(boolean isSupportRange, int fileSize) {
        entry.rangeSupported = isSupportRange;
        new InAppDownloadThread(entry, 0, 0, fileSize - 1, this).start();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onProgress(int index, int length, boolean end) {
    }

    @Override
    public void onComplete(int index) {
        ApkInstaller.startInstall(context, entry.getFilePath());
    }

    @Override
    public void onFailed(int index, String msg) {
    }

    @Override
    public void onCancel(int index) {
    }

    @Override
    public void onPause(int index) {
    }

    @Override
    public void onRetry(int index) {
    }
}
