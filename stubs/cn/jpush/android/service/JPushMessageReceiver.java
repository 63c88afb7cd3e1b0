// Stand-in for the JPush Android SDK: the base of the app's push receiver. A real BroadcastReceiver that turns
// JPush's broadcasts into the callbacks: the public actions REGISTRATION, MESSAGE_RECEIVED, NOTIFICATION_RECEIVED,
// NOTIFICATION_OPENED, NOTIFICATION_CLICK_ACTION and CONNECTION, and RECEIVE_MESSAGE whose extra
// "cn.jpush.android.MESSAGE_TYPE" names the operation (tag, check_tag, alias, mobile_number, command,
// notification_dismissed, notification_settings_check). Nothing sends these by itself: no push service is rebuilt.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String P = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(P + "intent.REGISTRATION")) {
            onRegister(context, intent.getStringExtra(P + "REGISTRATION_ID"));
        } else if (action.equals(P + "intent.MESSAGE_RECEIVED")) {
            // Only the message body and extras are copied here; the SDK's CustomMessage also
            // carries fields such as the message id, title and content type, which stay unset in
            // this stub.
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(P + "MESSAGE");
            message.extra = intent.getStringExtra(P + "EXTRA");
            onMessage(context, message);
        } else if (action.equals(P + "intent.NOTIFICATION_RECEIVED")) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (action.equals(P + "intent.NOTIFICATION_OPENED")) {
            onNotifyMessageOpened(context, notification(intent));
        } else if (action.equals(P + "intent.NOTIFICATION_CLICK_ACTION")) {
            onMultiActionClicked(context, intent);
        } else if (action.equals(P + "intent.CONNECTION")) {
            onConnected(context, intent.getBooleanExtra(P + "CONNECTION_CHANGE", false));
        } else if (action.equals(P + "intent.RECEIVE_MESSAGE")) {
            String type = String.valueOf(intent.getStringExtra(P + "MESSAGE_TYPE"));
            if (type.equals("notification_dismissed")) {
                onNotifyMessageDismiss(context, notification(intent));
            } else if (type.equals("notification_settings_check")) {
                onNotificationSettingsCheck(context, intent.getBooleanExtra(P + "IS_ON", false),
                        intent.getIntExtra(P + "SOURCE", 0));
            } else if (type.equals("command")) {
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra(P + "CMD", 0);
                cmd.errorCode = intent.getIntExtra(P + "ERROR_CODE", 0);
                cmd.msg = intent.getStringExtra(P + "MSG");
                onCommandResult(context, cmd);
            } else {
                String[] tags = intent.getStringArrayExtra(P + "TAGS");
                JPushMessage message = new JPushMessage(intent.getIntExtra(P + "SEQUENCE", 0),
                        intent.getIntExtra(P + "ERROR_CODE", 0), intent.getStringExtra(P + "ALIAS"),
                        tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)),
                        intent.getStringExtra(P + "CHECK_TAG"), intent.getBooleanExtra(P + "CHECK_STATE", false),
                        intent.getStringExtra(P + "MOBILE_NUMBER"));
                if (type.equals("tag")) {
                    onTagOperatorResult(context, message);
                } else if (type.equals("check_tag")) {
                    onCheckTagOperatorResult(context, message);
                } else if (type.equals("alias")) {
                    onAliasOperatorResult(context, message);
                } else if (type.equals("mobile_number")) {
                    onMobileNumberOperatorResult(context, message);
                }
            }
        }
    }

    /**
     * Only the alert text and extras are filled in; the SDK's NotificationMessage also carries
     * fields such as the notification id, title and message id, which stay unset in this stub.
     */
    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationContent = intent.getStringExtra(P + "ALERT");
        message.notificationExtras = intent.getStringExtra(P + "EXTRA");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
