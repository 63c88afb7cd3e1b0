/*
 * Receives push events from the JPush SDK. Custom messages and successful registration are sent on
 * as local broadcasts. A tapped notification is parsed from its extras and routed either to the
 * login screen or to an order list followed by an order detail screen. Tag, alias and
 * mobile-number results go to TagAliasOperatorHelper before the base class sees them. All other
 * callbacks only write to the log.
 */
package com.welberix.zhong_lian_wang.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.bean.TransactionMessageModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.mine.FactoringOrderDetailActivity;
import com.welberix.zhong_lian_wang.mine.OrderDetailActivity;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * 消息到达
     * 自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);

        // Only the message text is forwarded, under the extra "msg"; receivers in this app
        // registered for this action get it.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);

    }

    /**
     * 通知点击
     * 系统通知用户点击后回调该方法
     *
     * @param message 系统通知信息类
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // Any failure here is swallowed, such as extras Gson cannot parse or a null result, so a
        // bad notification simply opens nothing.
        try {
            TransactionMessageModel.RecordsBean recordsBean = new Gson().fromJson(message.notificationExtras, TransactionMessageModel.RecordsBean.class);
            routeNotification(context, recordsBean);
        } catch (Throwable throwable) {
        }
    }

    private void routeNotification(Context context, TransactionMessageModel.RecordsBean recordsBean) {
        //未登录时跳转登录页，否则按订单类型打开订单列表和订单详情
        if (!LoginUtils.isLogin) {
            openActivity(context, LoginActivity.class, null);
        } else {
            // Before any screen opens, two RouteParams are handed to EventBus: one named
            // "open_order" and one whose bundle carries tab_switch 4.
            EventBus.getDefault().post(new RouteParams("open_order"));
            Bundle bundle = new Bundle();
            bundle.putInt("tab_switch", 4);
            EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
            // Order type 2 opens TradeOrderActivity with trade_type 3 and then
            // FactoringOrderDetailActivity; every other order type takes the else branch.
            if (recordsBean.getOrderType() == 2) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("trade_type", 3);
                bundle1.putInt("trade_child_type", 1);
                bundle1.putInt("messageId", recordsBean.getId());
                // The list is started before the detail, so the detail screen is launched last.
                openActivity(context, TradeOrderActivity.class, bundle1);
                Bundle bundle2 = new Bundle();
                // orderId is stored as a long while messageId is stored as an int, so the
                // receiving screens must read each one with the matching type.
                bundle2.putLong("orderId", recordsBean.getOrderId());
                openActivity(context, FactoringOrderDetailActivity.class, bundle2);
            } else {
                Bundle bundle2 = new Bundle();
                // trade_type is derived from getType(): type 1 gives 2, and any other value, such
                // as 0 or 2, gives 1. The same value goes to both screens.
                bundle2.putInt("trade_type", recordsBean.getType() == 1 ? 2 : 1);
                bundle2.putInt("trade_child_type", 1);
                bundle2.putInt("messageId", recordsBean.getId());
                openActivity(context, TradeOrderActivity.class, bundle2);
                Bundle bundle3 = new Bundle();
                bundle3.putLong("orderId", recordsBean.getOrderId());
                bundle3.putInt("trade_type", recordsBean.getType() == 1 ? 2 : 1);
                openActivity(context, OrderDetailActivity.class, bundle3);
            }
        }
    }

    /**
     * Builds an explicit intent for the given class and copies extras only when a bundle is given;
     * a null bundle starts the screen with no extras.
     */
    protected void openActivity(Context mContext, Class<?> mClass, Bundle args) {
        Intent intent = new Intent();
        intent.setClass(mContext, mClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (null != args) {
            intent.putExtras(args);
        }
        mContext.startActivity(intent);
    }

    /**
     * 多动作通知打开
     * 自定义扩展
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u4e86\u901a\u77e5\u680f\u6309\u94ae");
        // The action extra only decides which fixed message is logged; no button does anything
        // else.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // Without the action extra there is nothing to tell the buttons apart, so only a debug
        // line is written.
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u901a\u77e5\u680f\u6309\u94ae\u4e00");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u901a\u77e5\u680f\u6309\u94ae\u4e8c");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u901a\u77e5\u680f\u6309\u94ae\u4e09");
        } else {
            Log.e(TAG, "[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u901a\u77e5\u680f\u6309\u94ae\u672a\u5b9a\u4e49");
        }
    }

    /**
     * 接收到Notification
     * 通知到达
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    /**
     * Notification被删除
     * 通知被清除
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    /**
     * 注册成功
     */
    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
        // The broadcast carries no extras; the registration ID appears only in the log.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    /**
     * 连接状态处理
     */
    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    /**
     * 命令操作结果
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * 处理tag相关的操作结果
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operator result goes to the shared TagAliasOperatorHelper first and then to the
        // base class, in the same order in all four of these callbacks.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 处理tag查询相关的操作结果
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 处理alias相关的操作结果
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 通知设置检测
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base handler runs before the state is logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
