// Stand-in for the JPush Android SDK: the app's entry points (set up, alias, notifications); no push is delivered.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.local.JPushConstants;

/**
 * Keeps the alias the push service would register this device under (in the "jpush" preferences),
 * so it outlives the process as the SDK's does. Nothing is sent to or received from a server.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Keeps the application context for the rest of the SDK.
     */
    public static void init(Context context) {
        JPushConstants.mApplicationContext = context.getApplicationContext();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + " " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debugMode) {
            Log.d(TAG, "deleteAlias " + sequence);
        }
    }

    /**
     * Removes every notification this app shows.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
