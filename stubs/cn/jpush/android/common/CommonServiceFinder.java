// Stand-in for the JPush Android SDK: package, permission and FileProvider look-ups for the APK installer.
package cn.jpush.android.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

public class CommonServiceFinder {

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static ProviderInfo getFileProviderInfo(Context context) {
        return cn.jpush.android.util.CommonServiceFinder.getProviderInfo(context);
    }
}
