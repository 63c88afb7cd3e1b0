/*
 * Starts a download task by handing a download entry to a service whose class is found at runtime.
 * add2 checks its inputs, asks getIntent for an explicit intent tagged "download_add", and starts
 * the service only when an intent comes back. getIntent copies the entry's fields into intent
 * extras. When it cannot build the intent after the input checks pass, it reports 1256 for the
 * entry's message id and returns null. getInstance hands out one shared instance.
 */
package cn.jpush.android.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.ad.CommonServiceFinder;
import cn.jpush.android.data.DownloadEntry;
import cn.jpush.android.helper.DownloadStat;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.report.ErrorReporter;

public class InAppDownloadHelper {

    private Context context;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile InAppDownloadHelper sInstance;

    public InAppDownloadHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; the context argument of any later call is ignored.
     */
    public static InAppDownloadHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (InAppDownloadHelper.class) {
                if (sInstance == null) {
                    sInstance = new InAppDownloadHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null for a null entry, an empty action, no service class found, or any Throwable
     * raised while building, for example when Class.forName cannot load the name.
     */
    public Intent getIntent(DownloadEntry entry, String action) {
        if (entry == null || TextUtils.isEmpty(action)) {
            Logger.w("InAppDownloadManagerHelper", "getIntent unexpected error, entry: " + entry + ", action: " + action);
            if (entry != null) {
                ErrorReporter.reportUnexpectedError(context, "getIntent", entry.messageId);
            }
            return null;
        }

        Intent intent = null;
        try {
            // A null or empty class name leaves intent null, which falls through to the failure
            // report below.
            String commonServiceClass = CommonServiceFinder.getCommonServiceClass(context);
            if (!TextUtils.isEmpty(commonServiceClass)) {
                Logger.i("InAppDownloadManagerHelper", "found commonServiceClass（JCommonService), " + commonServiceClass + ", data: " + entry.toLogString());
                intent = new Intent();
                intent.setClass(context, Class.forName(commonServiceClass));
                intent.setAction("a3");

                Bundle bundle = new Bundle();
                bundle.putString("sdk_type", "JPUSH");
                bundle.putString("internal_action", "download_task");
                bundle.putString("download_action", action);
                bundle.putString("message_id", entry.messageId);
                bundle.putString("app_name", entry.appName);
                bundle.putString("app_icon", entry.appIcon);
                bundle.putString("app_pkg_name", entry.appPkgName);
                bundle.putString("download_url", entry.downloadUrl);
                bundle.putBoolean("swipe_cancel", entry.swipeCancel);
                bundle.putBoolean("use_range", entry.useRange);
                bundle.putInt("download_status", entry.downloadStatus);

                intent.putExtras(bundle);
            } else {
                Logger.w("InAppDownloadManagerHelper", "not found commonServiceClass, download task error");
            }
        } catch (Throwable e) {
            Logger.w("InAppDownloadManagerHelper", "get common service intent error, " + e.getMessage());
        }

        // Reached only after the input checks passed, so the early-return path above never reports
        // 1256.
        if (intent == null) {
            DownloadStat.report(entry.messageId, 1256, context);
        }
        return intent;
    }

    public void add2(DownloadEntry entry) {
        Logger.d("InAppDownloadManagerHelper", "DownloadManager==>add()");
        try {
            // getIntent does not check context, so this check is what keeps a null context out of
            // it.
            if (context == null || entry == null) {
                Logger.w("InAppDownloadManagerHelper", "[add] unexpected error, context: " + context + ", entry: " + entry);
                if (entry != null) {
                    ErrorReporter.reportUnexpectedError(context, "add", entry.messageId);
                }
                return;
            }

            Intent intent = getIntent(entry, "download_add");
            // A null intent has already been logged and reported inside getIntent, so it is
            // skipped here without further handling.
            if (intent != null) {
                context.startService(intent);
            }
        } catch (Throwable t) {
            // Failures from startService are only logged and not rethrown, so the caller gets no
            // signal that the task did not start.
            Logger.w("InAppDownloadManagerHelper", "[add] start service failed, " + t.getMessage());
        }
    }

}
