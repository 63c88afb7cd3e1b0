/*
 * Opens OrderDetailActivity for trade orders the fixture creates in chosen states, with SELLER on
 * trade_type 2 and BUYER on trade_type 1, and checks which buttons appear and where each leads.
 * open waits until the screen has loaded orderDetail from the backend. Actions that change an
 * order are awaited on the screen's orderState and the fixture's state: cancel goes from 30 to 90,
 * refresh from 50 to 60, signing from 70 to 80, endorsement from 60 to 70 and receiving from 20 to
 * 30. Further tests cover the failure view at 110, the payment notice at 40 and reloading on
 * posted routes.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends MineTestBase {

    private static OrderDetailActivity open(long id, int tradeType) throws Exception {
        OrderDetailActivity a = start(OrderDetailActivity.class, extras("orderId", id, "trade_type", tradeType));
        await(() -> a.orderDetail != null);
        return a;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void confirmDialog() {
        // Clicks the confirm button of the newest dialog, so call it right after the click that
        // opens that dialog.
        click(dialogView(R.id.dialog_confirm));
    }

    @Test
    public void sellerToConfirmSeesProgressAndOpensConfirmation() throws Exception {
        login(SELLER, true);
        long id = fx.tradeOrder(SELLER, BUYER, 30);
        OrderDetailActivity a = open(id, 2);
        assertEquals(View.VISIBLE, a.layoutButton.getVisibility());
        assertEquals("取消", text(a.tvRefuse));
        assertEquals("确认", text(a.tvConfirm));
        assertEquals(View.VISIBLE, a.layoutTradeInfo.getVisibility());
        assertEquals("企业" + BUYER, text(a.tvBuyingEnterprise));
        // The current step label is in the theme colour and the next step's in the plain text
        // colour.
        assertEquals(ContextCompat.getColor(a, R.color.colorTheme), a.tvToBeConfirmed.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(a, R.color.text_color), a.tvBuyerPayment.getCurrentTextColor());
        // At state 30 the update time text includes a countdown.
        assertTrue(text(a.tvUpdateTime).contains("(倒计时 "));
        click(a.tvConfirm);
        Intent next = started(a);
        assertEquals(ConfirmTransactionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("order_detail_id", 0));
        // The confirmation screen needs both the id and the serialized detail;
        // ConfirmTransactionActivityTest starts it from this same intent.
        assertNotNull(next.getSerializableExtra("order_detail"));
    }

    @Test
    public void sellerCancelsAndSeesReason() throws Exception {
        login(SELLER, true);
        long id = fx.tradeOrder(SELLER, BUYER, 30);
        OrderDetailActivity a = open(id, 2);
        click(a.tvRefuse);
        confirmDialog();
        // The reason line becoming visible is the sign that the screen has reloaded after the
        // cancel.
        await(() -> a.tvCancelReason.getVisibility() == View.VISIBLE);
        assertEquals(90, fx.tradeState(id));
        assertEquals("取消原因：卖方取消订单", text(a.tvCancelReason));
        assertEquals("查看背书", text(a.tvConfirm));
        // Cancelling also posts the order route.
        assertTrue(routes.contains("order"));
    }

    @Test
    public void buyerRefreshesPaymentAndFinishesSigning() throws Exception {
        login(BUYER, true);
        long paying = fx.tradeOrder(SELLER, BUYER, 50);
        OrderDetailActivity a = open(paying, 1);
        assertEquals("刷新状态", text(a.tvConfirm));
        // At state 50 the confirm button asks the backend again, which answers with state 60 here.
        click(a.tvConfirm);
        await(() -> a.orderState == 60);
        assertEquals(60, fx.tradeState(paying));
        long signing = fx.tradeOrder(SELLER, BUYER, 70);
        OrderDetailActivity b = open(signing, 1);
        assertEquals("完成签收", text(b.tvRefuse));
        click(b.tvRefuse);
        confirmDialog();
        await(() -> b.orderState == 80);
        assertEquals(80, fx.tradeState(signing));
    }

    @Test
    public void sellerViewsAndConfirmsEndorsement() throws Exception {
        login(SELLER, true);
        long id = fx.tradeOrder(SELLER, BUYER, 60);
        OrderDetailActivity a = open(id, 2);
        assertEquals("查看背书", text(a.tvConfirm));
        assertEquals(View.GONE, a.tvRefuse.getVisibility());
        click(a.tvConfirm);
        // Waits until the endorsement dialog has built its content.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_branch_account) != null);
        assertEquals("企业" + BUYER, text((TextView) dialogView(R.id.tv_company)));
        click(dialogView(R.id.tv_confirm));
        await(() -> a.orderState == 70);
        assertEquals(70, fx.tradeState(id));
    }

    @Test
    public void receivingBuyerReceivesThroughPurchaseDialog() throws Exception {
        // NEW_USER is registered while receiverPhones names it, and the order below has no buyer;
        // together these bring up the receive section.
        loginNewUser("backend.receiverPhones", NEW_USER);
        long id = fx.tradeOrder(SELLER, null, 20);
        OrderDetailActivity a = open(id, 1);
        // enterpriseList loads apart from orderDetail, and the company picker opened below needs
        // it.
        await(() -> a.enterpriseList != null);
        assertEquals("待接收", text(a.tvOrderType));
        assertEquals(View.VISIBLE, a.layoutReceive.getVisibility());
        click(a.tvReceive);
        Dialog purchase = ShadowDialog.getLatestDialog();
        // The purchase dialog stays open under the company picker, so both are kept by reference
        // rather than read as the latest dialog.
        click(purchase.findViewById(R.id.tv_enterprise));
        Dialog companies = ShadowDialog.getLatestDialog();
        click(item((RecyclerView) companies.findViewById(R.id.recycler_view), 0));
        RecyclerView payTypes = (RecyclerView) purchase.findViewById(R.id.recycler_view_pay_type);
        // Choosing a company loads its pay types; exactly one is expected.
        await(() -> payTypes.getAdapter() != null && payTypes.getAdapter().getItemCount() == 1);
        click(item(payTypes, 0));
        // The bill account click is repeated inside the await until a dialog other than the
        // company picker is the newest, since that dialog may not open on the first try.
        await(() -> {
            click(purchase.findViewById(R.id.tv_bill_account));
            return ShadowDialog.getLatestDialog() != companies;
        });
        click(item((RecyclerView) dialogView(R.id.recycler_view), 0));
        click(purchase.findViewById(R.id.tv_confirm));
        await(() -> a.orderState == 30);
        assertEquals(30, fx.tradeState(id));
        assertEquals(View.GONE, a.layoutReceive.getVisibility());
    }

    @Test
    public void rejectedOrderShowsReasonsAndChangeHandsItOver() throws Exception {
        login(SELLER, true);
        long id = fx.tradeOrder(SELLER, null, 110);
        OrderDetailActivity a = open(id, 2);
        assertEquals(View.VISIBLE, a.layoutReasonFailure.getVisibility());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        // In the failure view tvOrderNum shows the review failure message, not an order number.
        assertEquals("您的票据审核失败，请修改后重新提交。", text(a.tvOrderNum));
        assertEquals(View.GONE, a.layoutTradeInfo.getVisibility());
        click(a.findViewById(R.id.tv_change));
        assertTrue(routes.contains("order_change"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewRoutesAndPayNotice() throws Exception {
        login(BUYER, true);
        long id = fx.tradeOrder(SELLER, BUYER, 40);
        OrderDetailActivity a = open(id, 1);
        click(a.tvConfirm);
        // At state 40 the buyer's confirm only shows a notice that payment cannot be made on the
        // phone.
        assertEquals("手机端不支持支付安全控件，请在电脑端进行支付", ShadowToast.getTextOfLatestToast());
        click(a.tvClickView);
        // Compared as a class name string because the preview screen comes from an image library.
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", started(a).getComponent().getClassName());
        // Clearing orderDetail lets the await prove that the order_confirm route reloads the
        // order.
        a.orderDetail = null;
        EventBus.getDefault().post(new RouteParams("order_confirm"));
        await(() -> a.orderDetail != null);
        // The open_order route makes the screen finish.
        EventBus.getDefault().post(new RouteParams("open_order"));
        assertTrue(a.isFinishing());
    }
}
