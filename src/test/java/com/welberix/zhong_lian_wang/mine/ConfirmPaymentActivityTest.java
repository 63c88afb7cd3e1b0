/*
 * Checks that the payment confirmation screen rejects confirm until a pay password exists, has
 * been entered and the agreement is ticked, then submits. It is fed an order detail loaded by
 * OrderDetailActivity. The order starts at state 40. The test then waits for state 50 and a
 * finished screen, and expects the submission toast and an order_confirm_pay route.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.welberix.zhong_lian_wang.R;

import backend.MineFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConfirmPaymentActivityTest extends MineTestBase {

    /** Nothing in the app starts this screen: it is reached by an intent carrying the order's extras. */
    @Test
    public void buyerPaysAfterPasswordAndAgreementChecks() throws Exception {
        login(BUYER, false);
        long id = fx.tradeOrder(SELLER, BUYER, 40);
        // The detail screen is opened only to obtain a loaded orderDetail, which is passed on as a
        // serializable extra.
        OrderDetailActivity detail = start(OrderDetailActivity.class, extras("orderId", id, "trade_type", 1));
        await(() -> detail.orderDetail != null);
        Bundle order = extras("order_detail_id", id);
        order.putSerializable("order_detail", detail.orderDetail);
        ConfirmPaymentActivity a = start(ConfirmPaymentActivity.class, order);
        assertEquals("易付宝", a.tvPayment.getText().toString());
        View confirm = a.findViewById(R.id.tv_confirm);
        click(confirm);
        assertEquals("请先设置交易密码", ShadowToast.getTextOfLatestToast());
        // The same screen instance is clicked again after this login, so the first check reads the
        // login state at click time.
        login(BUYER, true);
        click(confirm);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        a.etPaymentPassword.setText(MineFixture.PAY_PASSWORD);
        click(confirm);
        assertEquals("请阅读并同意《示例交易平台服务协议》", ShadowToast.getTextOfLatestToast());
        click(a.ivAgree);
        click(confirm);
        await(() -> fx.tradeState(id) == 50 && a.isFinishing());
        assertTrue(ShadowToast.showedToast("付款已提交，等待支付结果确认"));
        assertTrue(routes.contains("order_confirm_pay"));
    }
}
