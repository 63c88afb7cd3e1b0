/*
 * Receives the results of JPush tag, alias and mobile-number operations from PushMessageReceiver
 * and writes each outcome to the log: the operation, its sequence and value on success, or its
 * error code on failure.
 */
package com.welberix.zhong_lian_wang.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Turns JPush tag, alias and mobile-number results into log lines; it keeps no state besides the
 * shared instance.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper mInstance;

    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // getTags() is passed through String.valueOf, so a null tag set logs as the text null
        // rather than throwing.
        logResult("tag", jPushMessage, String.valueOf(jPushMessage.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logs the checked tag and whether it is bound; for tag vip and result true the value
        // reads "vip bound:true".
        logResult("check tag", jPushMessage,
                jPushMessage.getCheckTag() + " bound:" + jPushMessage.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("alias", jPushMessage, jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("mobile number", jPushMessage, jPushMessage.getMobileNumber());
    }

    private void logResult(String operation, JPushMessage jPushMessage, String value) {
        // Error code 0 takes the success branch; any other code is logged at error level with the
        // sequence, and the value is left out.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, operation + " success, sequence:" + jPushMessage.getSequence() + ", " + value);
        } else {
            Log.e(TAG, operation + " failed, sequence:" + jPushMessage.getSequence()
                    + ", errorCode:" + jPushMessage.getErrorCode());
        }
    }
}
