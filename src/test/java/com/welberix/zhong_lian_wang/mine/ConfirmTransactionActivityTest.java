/*
 * Walks a seller from the order detail screen into transaction confirmation, reusing the intent
 * the detail screen itself started. It then checks the agreement, the service link and the
 * password. A confirm with the agreement ticked but no password reaches the backend, gets a
 * wrong-password toast and leaves the order at state 30. With the fixture's password the order
 * moves to 40, and both the order_confirm and order routes are posted.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welberix.zhong_lian_wang.R;

import backend.MineFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConfirmTransactionActivityTest extends MineTestBase {

    @Test
    public void sellerConfirmsOnlyAfterAgreeingWithThePayPassword() throws Exception {
        login(SELLER, true);
        long id = fx.tradeOrder(SELLER, BUYER, 30);
        OrderDetailActivity detail = start(OrderDetailActivity.class, extras("orderId", id, "trade_type", 2));
        await(() -> detail.orderDetail != null);
        click(detail.tvConfirm);
        // Reusing the started intent carries over exactly the extras the detail screen put on it.
        Intent intent = started(detail);
        ConfirmTransactionActivity a = start(ConfirmTransactionActivity.class, intent);
        await(() -> a.serviceUrl != null);
        assertEquals("企业" + BUYER, a.tvCompanyName.getText().toString());
        assertEquals("100 万", a.tvParValue.getText().toString());
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("请阅读并同意《中联旺交易平台服务协议》", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_service));
        assertEquals(a.serviceUrl, started(a).getStringExtra("url"));
        click(a.ivAgree);
        click(a.findViewById(R.id.tv_confirm));
        // The password field is still empty here, so this shows that a rejected request leaves the
        // order state unchanged.
        AccountTestBase.awaitToast("交易密码错误");
        assertEquals(30, fx.tradeState(id));
        a.etPaymentPassword.setText(MineFixture.PAY_PASSWORD);
        click(a.findViewById(R.id.tv_confirm));
        await(() -> fx.tradeState(id) == 40 && a.isFinishing());
        assertTrue(routes.contains("order_confirm"));
        assertTrue(routes.contains("order"));
    }
}
