package cn.jpush.android.download2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.common.CommonServiceFinder;
import cn.jpush.android.config.ConfigHelper;
import cn.jpush.android.helper.DownloadStat;
import cn.jpush.android.helper.Logger;

import java.io.File;
import java.lang.reflect.Method;

public class ApkInstaller {
    private static final String TAG = "InAppInstallApkUtils";

    /**
     * Below API 24 the result is 0. When ConfigHelper.customInstallCheck is false, the result
     * depends only on hasPermission for REQUEST_INSTALL_PACKAGES: 1281 without it, 1280 with it.
     * Otherwise, on API 26 and up, canRequestPackageInstalls decides: 1286 when allowed, 1285 when
     * refused, when the query throws or when context is null. With customInstallCheck true on API
     * 24–25, no branch matches and 0 is returned.
     */
    public static int getInstallPermissionState(Context context) {
        int state = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return state;
        }
        if (!ConfigHelper.customInstallCheck) {
            if (!CommonServiceFinder.hasPermission(context, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                state = 1281;
            } else {
                state = 1280;
            }
            return state;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean permission = false;
            try {
                if (context != null) {
                    // canRequestPackageInstalls exists only from API 26, which the enclosing
                    // version check guarantees.
                    permission = context.getPackageManager().canRequestPackageInstalls();
                    if (!permission) {
                        Logger.w(TAG, "user not grant the permission of installing app from unknown source");
                    } else {
                        Logger.d(TAG, "user grant the permission of installing app from unknown source");
                    }
                }
            } catch (Throwable e) {
                // A failed query leaves permission false, so it is reported the same way as a
                // refusal.
                Logger.w(TAG, "get can request package install failed, sdk version: " + Build.VERSION.SDK_INT + ", error: " + e.getMessage());
            }
            if (permission) {
                state = 1286;
            } else {
                state = 1285;
            }
            return state;
        }
        return state;
    }

    private static Uri getFileUri(File apkFile) {
        if (apkFile != null) {
            try {
                String[] commands = new String[]{"chmod", "644", apkFile.toString()};
                ProcessBuilder builder = new ProcessBuilder(commands);
                Process process = builder.start();
                try {
                    process.waitFor();
                } finally {
                    // The child's three pipe streams are closed even when waitFor is interrupted,
                    // so their handles are not leaked.
                    process.getOutputStream().close();
                    process.getInputStream().close();
                    process.getErrorStream().close();
                }
                return Uri.fromFile(apkFile);
            } catch (Throwable e) {
                Logger.w(TAG, "get apk uri error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Tries the hard-coded browser activity first. If that package is absent, the thrown Throwable
     * routes control into the catch block, which acts as the fallback. A null context or empty URL
     * skips both paths and reports 1274. Any started activity reports 1275 and is recorded through
     * ConfigHelper.recordInstall.
     */
    public static void installByWeb(Context context, String url, String taskId, String taskExtra) {
        boolean auto = false;
        try {
            if (context != null && !TextUtils.isEmpty(url)) {
                if (!CommonServiceFinder.isPackageInstalled(context,"com.android.browser")) {
                    Logger.dd(TAG, "install apk not found com.android.browser,user will choose other browser");
                    // Throwing here reuses the catch block below as the generic-browser fallback
                    // path.
                    throw new Throwable("not found com.android.browser,user will choose other browser");
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                intent.putExtra("infoProvider", "JPush");
                context.startActivity(intent);
                auto = true;
            }
        } catch (Throwable e) {
            try {
                // Clearing the component, package and selector stops the parsed URI from naming a
                // specific target. Resolution is then limited to activities in the BROWSABLE
                // category.
                Intent intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setPackage(null);
                // setSelector is available only from API 15.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("infoProvider", "JPush");
                context.startActivity(intent);
                auto = true;
            } catch (Throwable e1) {
                Logger.w(TAG, "[installByWeb] start install apk fail by web error:" + e1.getMessage());
            }
        }
        DownloadStat.reportInstallResult(taskId, auto ? 1275 : 1274, context);
        if (auto) {
            String dMsg = taskId + "," + System.currentTimeMillis() + "," + taskExtra;
            ConfigHelper.recordInstall(context, taskId, taskExtra);
        }
    }

    /**
     * The return value is true when an installer activity was started without throwing. It does
     * not show that the package was installed.
     */
    public static boolean startInstall(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return startInstallWithCheck(context, path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ApkInstaller.startInstallN(context, path);
        } else {
            return ApkInstaller.startInstallByFileUri(context, path);
        }
    }

    private static boolean startInstallByFileUri(Context context, String path) {
        boolean auto = false;
        try {
            Uri uri = getFileUri(new File(path));
            if (uri != null && context != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(
                        uri,
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                auto = true;
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[startInstall] error, " + e.getMessage());
        }
        return auto;
    }

    /**
     * Looks up the app's declared FileProvider, loads its class by name and calls the static
     * getUriForFile(Context, String, File) reflectively with the provider's authority. Returns
     * false when the context is null, the path is empty or no provider is found. Any exception is
     * logged and also yields false; this includes a missing class and a path outside the
     * provider's roots, which arrives wrapped in InvocationTargetException.
     */
    private static boolean startInstallN(Context context, String path) {
        boolean auto = false;
        try {
            if (context != null && !TextUtils.isEmpty(path)) {
                ProviderInfo fileProviderInfo = CommonServiceFinder.getFileProviderInfo(context);
                if (fileProviderInfo != null) {
                    String className = fileProviderInfo.name;
                    Class<?> clazz = Class.forName(className);
                    Method method = clazz.getMethod("getUriForFile", Context.class, String.class, File
                            .class);
                    String authority = fileProviderInfo.authority;
                    Uri uri = (Uri) method.invoke(null, context, authority, new File(path));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The installer can read the content URI only with this read grant.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                    auto = true;
                    String methodName1 = method.getName();
                    Logger.d(TAG, "[startInstallN] method: " + methodName1 + ", authority: " + authority + ", className: " + className);
                    return true;
                }
            }
            auto = false;
        } catch (Throwable throwable) {
            Logger.w(TAG, "[startInstallN] FileProvider start install failed, error: " + throwable.getMessage());
        }
        return auto;
    }

    /**
     * The canRequestPackageInstalls result only decides whether a warning is logged. startInstallN
     * is attempted either way, including when the query throws. A null context returns false.
     */
    private static boolean startInstallWithCheck(Context context, String path) {
        if (context != null) {
            boolean isNeedCheck = false;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                }
                if (isNeedCheck) {
                    Logger.w(TAG, "need grand permission");
                }
                return startInstallN(context, path);
            } catch (Throwable e) {
                Logger.w(TAG, "[startInstallWithCheck] check install permission failed, error: " + e.getMessage());
                return startInstallN(context, path);
            }
        }
        return false;
    }
}
