// Stand-in for the JPush Android SDK: install settings and the record of APK installs started, kept in SharedPreferences.
package cn.jpush.android.config;

import android.content.Context;

public class ConfigHelper {

    /** Whether the installer asks the system if the user allowed installs from this app (else it checks the manifest permission). */
    public static boolean customInstallCheck;

    public static void recordInstall(Context context, String taskId, String taskExtra) {
        context.getSharedPreferences("cn.jpush.android.install", Context.MODE_PRIVATE).edit()
                .putString(taskId, System.currentTimeMillis() + "," + taskExtra).apply();
    }
}
