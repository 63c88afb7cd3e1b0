// Stand-in for the JPush Android SDK: the base of the app's common service, a plain Service (the push service itself is not rebuilt) that hands an in-app download task on to the download2 code.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.data.DownloadEntry;
import cn.jpush.android.download2.InAppDownloadTask;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "download_task".equals(intent.getStringExtra("internal_action"))
                && "download_add".equals(intent.getStringExtra("download_action"))) {
            DownloadEntry entry = new DownloadEntry();
            entry.messageId = intent.getStringExtra("message_id");
            entry.appName = intent.getStringExtra("app_name");
            entry.appIcon = intent.getStringExtra("app_icon");
            entry.appPkgName = intent.getStringExtra("app_pkg_name");
            entry.downloadUrl = intent.getStringExtra("download_url");
            entry.swipeCancel = intent.getBooleanExtra("swipe_cancel", false);
            entry.useRange = intent.getBooleanExtra("use_range", false);
            entry.downloadStatus = intent.getIntExtra("download_status", 0);
            new InAppDownloadTask(getApplicationContext(), entry).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
