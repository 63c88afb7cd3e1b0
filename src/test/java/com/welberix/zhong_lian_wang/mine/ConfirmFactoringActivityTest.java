/*
 * Drives the factoring confirmation screen through its online and offline paths against the
 * in-process backend. open builds the screen from an order id, the company id the fixture reports
 * for a phone, and a gateway string. It then waits until the screen has its pay-type adapter and
 * service URL. confirm clicks the confirm button and returns the newest toast, so each validation
 * message can be checked in turn. Both tests end by waiting for the backend order state to move
 * from 13 to 14 and for the screen to finish.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welberix.zhong_lian_wang.R;

import backend.MineFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ConfirmFactoringActivityTest extends MineTestBase {

    private ConfirmFactoringActivity open(String phone, long id, String gateway) throws Exception {
        ConfirmFactoringActivity a = start(ConfirmFactoringActivity.class,
                extras("order_detail_id", id, "companyId", fx.companyId(phone), "paymentGateway", gateway));
        // Both fields arrive through requests to the backend, so checking views before they are
        // non-null would race those requests.
        await(() -> a.payTypeAdapter != null && a.serviceUrl != null);
        return a;
    }

    private static String confirm(ConfirmFactoringActivity a) {
        click(a.findViewById(R.id.tv_confirm));
        // ShadowToast keeps the newest toast of the whole run, so the returned text proves a
        // message only when this click showed a new one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void onlineConfirmChecksGatewayAccountPasswordAndAgreement() throws Exception {
        // The giftBeans setting is in force only while NEW_USER registers, because loginNewUser
        // clears it again.
        loginNewUser("backend.giftBeans", "20");
        long id = fx.factorOrder(NEW_USER, 13, 1);
        // An empty gateway string opens the online layout checked below; the offline test passes
        // "0" instead.
        ConfirmFactoringActivity a = open(NEW_USER, id, "");
        assertEquals(View.VISIBLE, a.layoutTicketAttached.getVisibility());
        assertEquals("企业" + NEW_USER, a.tvFinanciers.getText().toString());
        assertEquals(View.GONE, a.tvBeanTips.getVisibility());
        // The checks come in a fixed order: pay type, bill account, password, agreement. Each
        // message appears only once the field before it is filled.
        assertEquals("请选择收款方式", confirm(a));
        // Choosing the first pay type is what makes billAccounts load, hence the await.
        click(item(a.recyclerViewPayType, 0));
        await(() -> a.billAccounts != null);
        assertEquals("请选择票据所在户", confirm(a));
        click(a.tvBillAccountNote);
        // The bill account list sits in a dialog, so item lays it out before reading row 0.
        click(item((RecyclerView) dialogView(R.id.recycler_view), 0));
        assertEquals(a.billAccounts.get(0).getBankAccount(), a.bankAccount);
        assertEquals("请输入交易密码", confirm(a));
        a.etPaymentPassword.setText(MineFixture.PAY_PASSWORD);
        assertEquals("请阅读并同意《星桥交易平台服务协议》", confirm(a));
        click(a.ivAgree);
        // Clicked directly rather than through confirm, since success shows no validation toast to
        // return.
        click(a.findViewById(R.id.tv_confirm));
        await(() -> fx.factorState(id) == 14 && a.isFinishing());
        assertTrue(routes.contains("factoring_order_confirm"));
    }

    @Test
    public void offlineShortOfBeansRechargesThenConfirms() throws Exception {
        login(SELLER, false);
        long id = fx.factorOrder(SELLER, 13, 2);
        // Gateway "0" selects the offline layout: the online section is hidden and the offline
        // password, ticket and bean tip are shown.
        ConfirmFactoringActivity a = open(SELLER, id, "0");
        assertEquals(View.GONE, a.layoutOnline.getVisibility());
        assertEquals(View.VISIBLE, a.layoutOfflinePassword.getVisibility());
        assertEquals(View.VISIBLE, a.layoutTicket.getVisibility());
        assertEquals(View.VISIBLE, a.tvBeanTips.getVisibility());
        // SELLER was logged in without a pay password, so this message comes before anything about
        // beans.
        assertEquals("请先设置交易密码", confirm(a));
        click(a.tvRecharge);
        // The recharge screen is started for a result, which is delivered by hand further down.
        ShadowActivity.IntentForResult recharge = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SynergyBeanRechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());
        // Logging in again with a pay password lets the offline password check pass later.
        login(SELLER, true);
        // the recharge is paid here, in the test (the billing stand-in itself answers unpaid)
        new backend.AccountFixture(server).beans(SELLER, 20, 3);
        // Delivering result code 200 is what makes the screen drop the bean tip, which the await
        // below watches for.
        shadowOf(a).receiveResult(recharge.intent, 200, null);
        await(() -> a.tvBeanTips.getVisibility() == View.GONE);
        a.etOfflinePaymentPassword.setText(MineFixture.PAY_PASSWORD);
        click(a.ivAgree);
        click(a.findViewById(R.id.tv_confirm));
        await(() -> fx.factorState(id) == 14 && a.isFinishing());
    }
}
