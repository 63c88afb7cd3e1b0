// Stand-in for the JPush Android SDK: download/install statistics; with no JPush server to send them to, each report goes to the log.
package cn.jpush.android.helper;

import android.content.Context;

public class DownloadStat {

    public static void report(String messageId, int code, Context context) {
        Logger.i("DownloadStat", "download report, messageId: " + messageId + ", code: " + code);
    }

    public static void reportInstallResult(String taskId, int code, Context context) {
        Logger.i("DownloadStat", "install report, taskId: " + taskId + ", code: " + code);
    }
}
