/*
 * Opens the factoring order detail screen for orders the fixture creates in given states and
 * checks the action each state offers. open waits for orderDetail, which the screen fills from the
 * backend. State 13 leads to ConfirmFactoringActivity carrying the company id, and 14 leads to
 * SignContractActivity. State 60 goes through an endorsement dialog to 80 and a contract viewer.
 * State 110 shows a failure-reason view whose change button posts order_change and finishes.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FactoringOrderDetailActivityTest extends MineTestBase {

    private static FactoringOrderDetailActivity open(long id) throws Exception {
        FactoringOrderDetailActivity a = start(FactoringOrderDetailActivity.class, extras("orderId", id));
        await(() -> a.orderDetail != null);
        return a;
    }

    private static String confirmText(FactoringOrderDetailActivity a) {
        return a.tvConfirm.getText().toString();
    }

    @Test
    public void toConfirmAndToSignOpenTheirScreens() throws Exception {
        login(SELLER, true);
        FactoringOrderDetailActivity a = open(fx.factorOrder(SELLER, 13, 1));
        assertEquals("确认", confirmText(a));
        assertEquals(View.VISIBLE, a.layoutTradeInfo.getVisibility());
        // Progress label colours mark the step: buyer payment is in the theme colour and seller
        // endorsement in the plain text colour.
        assertEquals(ContextCompat.getColor(a, R.color.colorTheme), a.tvBuyerPayment.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(a, R.color.text_color), a.tvSellerEndorsement.getCurrentTextColor());
        click(a.tvConfirm);
        Intent next = started(a);
        assertEquals(ConfirmFactoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fx.companyId(SELLER), next.getStringExtra("companyId"));
        // A second order at state 14 gets its own screen, because the button text comes from the
        // state read when the screen loads.
        long signing = fx.factorOrder(SELLER, 14, 1);
        FactoringOrderDetailActivity b = open(signing);
        assertEquals("在线签约", confirmText(b));
        click(b.tvConfirm);
        next = started(b);
        assertEquals(SignContractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(signing, next.getLongExtra("order_detail_id", 0));
    }

    @Test
    public void endorsementConfirmedThenContractViewable() throws Exception {
        login(SELLER, true);
        long id = fx.factorOrder(SELLER, 60, 2);
        FactoringOrderDetailActivity a = open(id);
        assertEquals("查看背书", a.tvRefuse.getText().toString());
        click(a.tvRefuse);
        // The dialog is awaited until its branch account view exists, that is, until its content
        // has been built.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_branch_account) != null);
        click(dialogView(R.id.tv_confirm));
        // status is the screen's own copy of the state; waiting on it shows the screen reloaded,
        // and the fixture check below shows the backend agrees.
        await(() -> a.status == 80);
        assertEquals(80, fx.factorState(id));
        assertEquals(View.GONE, a.tvRefuse.getVisibility());
        assertEquals("查看合同", confirmText(a));
        click(a.tvConfirm);
        Intent next = started(a);
        assertEquals(PDFLookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.orderDetail.getPath(), next.getStringExtra("url"));
    }

    @Test
    public void failedReviewShowsReasonsAndChangeHandsItOver() throws Exception {
        login(SELLER, true);
        FactoringOrderDetailActivity a = open(fx.factorOrder(SELLER, 110, 2));
        assertEquals(View.VISIBLE, a.layoutReasonFailure.getVisibility());
        assertEquals(View.GONE, a.layoutOrderProgress.getVisibility());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, a.layoutTradeInfo.getVisibility());
        // Clearing orderDetail lets the await below prove that the posted factoring_order_confirm
        // route makes the screen load the order again.
        a.orderDetail = null;
        EventBus.getDefault().post(new RouteParams("factoring_order_confirm"));
        await(() -> a.orderDetail != null);
        click(a.findViewById(R.id.tv_change));
        assertTrue(routes.contains("order_change"));
        assertTrue(a.isFinishing());
    }
}
