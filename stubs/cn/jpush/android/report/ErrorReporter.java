// Stand-in for the JPush Android SDK: error reports; with no JPush server to send them to, each goes to the log.
package cn.jpush.android.report;

import android.content.Context;

import cn.jpush.android.helper.Logger;

public class ErrorReporter {

    public static void reportUnexpectedError(Context context, String where, String messageId) {
        Logger.w("ErrorReporter", "unexpected error in " + where + ", messageId: " + messageId);
    }
}
