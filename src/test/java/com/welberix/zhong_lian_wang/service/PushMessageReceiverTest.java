/*
 * Robolectric tests send the JPush SDK's broadcasts to the application and check what the receiver
 * does with them. Custom messages and registration ids are rebroadcast under app actions, opened
 * notifications start the login screen or order screens, and tag and alias results are logged.
 * push sends a broadcast and drains the main looper so the receiver has run before any assertion,
 * and opened adds the NOTIFICATION_OPENED step and checks the first started intent.
 * LoginUtils.isLogin is shared static state: it is reset to false before each test and set to true
 * only by the test that needs it.
 */
package com.welberix.zhong_lian_wang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.mine.FactoringOrderDetailActivity;
import com.welberix.zhong_lian_wang.mine.OrderDetailActivity;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** JPush broadcasts reach the manifest's PushMessageReceiver through the JPushMessageReceiver base. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts logged out, because isLogin is static and would otherwise carry over
        // from an earlier test.
        LoginUtils.isLogin = false;
    }

    private void push(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so without idle the receiver would not have
        // run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened(String extras) {
        // The notification extras travel as a JSON string that holds the notice id, the orderId
        // and the orderType.
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extras));
        Intent next = shadowOf(app).getNextStartedActivity();
        // An activity started from a receiver has no calling task, so the receiver has to add
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    @Test
    public void customMessageAndRegistrationAreBroadcastOn() {
        final List<Intent> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.jiguang.demo.message");
        filter.addAction("com.jiguang.demo.register");
        // This receiver collects whatever the push receiver rebroadcasts on the two app actions.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "订单已更新"));
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "rid"));
        // Worked example: the custom message text comes back as the msg extra of the first
        // rebroadcast, and the registration produces the second one, on the register action.
        assertEquals(2, got.size());
        assertEquals("订单已更新", got.get(0).getStringExtra("msg"));
        assertEquals("com.jiguang.demo.register", got.get(1).getAction());
    }

    @Test
    public void openedNotificationOpensLoginWhenLoggedOut() {
        assertEquals(LoginActivity.class.getName(), opened("{\"id\":5,\"orderId\":9,\"orderType\":1}").getComponent().getClassName());
    }

    /** Logged in: the order list, then the order's detail on top, factoring (order type 2) or trade. */
    @Test
    public void openedNotificationOpensTheOrderListAndDetail() {
        // The flag is set before sending because the receiver checks it when the notification is
        // opened.
        LoginUtils.isLogin = true;
        // orderType 2 leads to the factoring detail with orderId 9, plus a trade list with
        // trade_type 3 that carries the notice id 5 as messageId.
        Intent detail = opened("{\"id\":5,\"orderId\":9,\"orderType\":2}");
        assertEquals(FactoringOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9L, detail.getLongExtra("orderId", 0));
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(TradeOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("trade_type", 0));
        assertEquals(5, list.getIntExtra("messageId", 0));

        // orderType 1 with type 1 leads to the trade order detail, and both the detail and the
        // list get trade_type 2.
        detail = opened("{\"id\":6,\"orderId\":10,\"orderType\":1,\"type\":1}");
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("trade_type", 0));
        assertEquals(10L, detail.getLongExtra("orderId", 0));
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("trade_type", 0));
    }

    @Test
    public void tagAndAliasResultsReachTheHelper() {
        push(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("cn.jpush.android.MESSAGE_TYPE", "alias")
                .putExtra("cn.jpush.android.SEQUENCE", 7).putExtra("cn.jpush.android.ALIAS", "13700000001"));
        push(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("cn.jpush.android.MESSAGE_TYPE", "tag")
                .putExtra("cn.jpush.android.SEQUENCE", 8).putExtra("cn.jpush.android.ERROR_CODE", 6002));
        // Each result is logged under the TagAliasOperatorHelper tag, in the order the results
        // arrived.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TagAliasOperatorHelper");
        // Worked example: an alias result with sequence 7 and no error logs success with the
        // sequence and the alias, and a tag result with error code 6002 logs failure with the
        // sequence and that code.
        assertEquals("alias success, sequence:7, 13700000001", logs.get(0).msg);
        assertEquals("tag failed, sequence:8, errorCode:6002", logs.get(1).msg);
    }
}
