/*
 * Robolectric tests of the recharge screen. Typing an amount fills the credited and payable totals
 * at once. Confirm checks the amount before any order exists. A payment chosen through layout_wx
 * and never completed leaves one order counted, the balance unchanged and the screen open.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welberix.zhong_lian_wang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SynergyBeanRechargeActivityTest extends AccountTestBase {

    @Test
    public void rechargeCreatesOrderAndEndsUnpaid() throws Exception {
        login(false, 0);
        SynergyBeanRechargeActivity a = start(SynergyBeanRechargeActivity.class, null);
        // The tips text is checked only after bulletin is set, because it loads asynchronously
        // after start.
        await(() -> a.bulletin != null);
        assertTrue(a.tvTips.getText().toString().contains("低于100元，需要额外支付2元手续费"));
        a.etAmount.setText("50");
        assertEquals("50", a.tvToAccountAmount.getText().toString());
        // Worked example: 50 is below 100, so the 2 fee is added and the payable amount is 50 + 2
        // = 52, while the credited amount stays 50.
        assertEquals("52", a.tvRealPay.getText().toString());
        click(a.findViewById(R.id.layout_wx));
        click(a.findViewById(R.id.tv_confirm));
        awaitToast("订单未支付");
        assertEquals(1, fx.recharges());
        assertEquals("0.00", fx.balance(PHONE));
        assertFalse(a.isFinishing());
    }

    @Test
    public void amountsAndChecks() throws Exception {
        login(false, 0);
        SynergyBeanRechargeActivity a = start(SynergyBeanRechargeActivity.class, null);
        await(() -> a.bulletin != null);
        a.etAmount.setText("150");
        // At 150 no fee applies, so the payable amount equals the entered one.
        assertEquals("150", a.tvRealPay.getText().toString());
        a.etAmount.setText(".");
        assertEquals("a lone point counts as no amount", "0", a.tvRealPay.getText().toString());
        a.etAmount.setText("");
        assertEquals("0", a.tvRealPay.getText().toString());
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        a.etAmount.setText("0.5");
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("充值金额需大于0", ShadowToast.getTextOfLatestToast());
        a.etAmount.setText(".");
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("a lone point is no amount on confirm too", "请输入充值金额", ShadowToast.getTextOfLatestToast());
        // None of the refused confirmations created a recharge order.
        assertEquals(0, fx.recharges());
    }
}
