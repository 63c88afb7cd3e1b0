/*
 * Robolectric tests for the general bill release form, the first child of the issue screen, built
 * on IssueTestBase's helpers and checked against the bills IssueSeed reads from the server. open()
 * logs a phone in and waits for the three pay types; payType() taps one and waits for the account
 * list that the picked channels give; pickAccount() opens the account popup and takes its first
 * entry. The tests walk the form from company and channels to account, the delayed quote in both
 * modes, the ordered release checks ending in a publish, editing an existing order, the defect
 * grid, the no-account warning and the reset on logout. Each test logs in its own phone number.
 */
package com.welberix.zhong_lian_wang.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import backend.IssueSeed;

import com.google.gson.Gson;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.welberix.common.model.RouteParams;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.OrderDetailModel;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralReleaseFragmentTest extends IssueTestBase {

    private GeneralReleaseFragment open(String phone) throws Exception {
        login(phone);
        GeneralReleaseFragment g = child(hostIssue(), 0);
        // The form is ready once the pay type adapter exists and holds three channels.
        until(() -> g.payTypeAdapter != null && g.payTypeAdapter.getItemCount() == 3);
        return g;
    }

    /** Taps the pay type at position and waits for the accounts of the channels then picked. */
    private static void payType(GeneralReleaseFragment g, int position, int accounts) throws Exception {
        click(item(g.recyclerViewPayType, position));
        // The account list is fetched after each tap, so the wait is on its size for the channels
        // now picked.
        until(() -> g.billAccounts != null && g.billAccounts.size() == accounts);
    }

    private void pickAccount(GeneralReleaseFragment g) throws Exception {
        click(g.tvBillAccountNote);
        // The popup is found in the activity's window by its type, and its list is used once an
        // adapter is set.
        RecyclerView list = find(controller.get().getWindow().getDecorView(), HomeSelectPop.class)
                .findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() != null);
        click(item(list, 0));
    }

    @Test
    public void companyThenOpenPayTypesThenAccountToPick() throws Exception {
        GeneralReleaseFragment g = open("13800000001");
        // The first company of the logged-in user is preselected.
        assertEquals("the first company is taken", "企业13800000001", text(g.tvPleaseSelectAffiliate));
        // The third pay type does not open: tapping it leaves the gateway empty.
        click(item(g.recyclerViewPayType, 2));
        assertTrue("银联电子支付 is not opened", TextUtils.isEmpty(g.paymentGateway));
        // Position 1 alone yields one account; adding position 0 yields two accounts and gateway
        // "2,1"; tapping position 1 again leaves gateway "1" and one account.
        payType(g, 1, 1);
        payType(g, 0, 2);
        assertEquals("2,1", g.paymentGateway);
        payType(g, 1, 1);
        assertEquals("1", g.paymentGateway);
        pickAccount(g);
        // Picking shows the first account's bank account in the note and keeps its bill account,
        // the value later published.
        BillAccountModel account = g.billAccounts.get(0);
        assertEquals(account.getBankAccount(), text(g.tvBillAccountNote));
        assertEquals(account.getBillAccount(), g.billAccount);
    }

    @Test
    public void calculatesASecondAfterTheLastEditByDeductionOrByRate() throws Exception {
        GeneralReleaseFragment g = open("13800000002");
        g.tvParAmount.setText("100");
        pickDateNextYear(g.tvExpirationTime);
        // In deduction mode this field takes the deduction per 100,000, here 100.
        g.etAnnualInterestRate.setText("100");
        idle();
        // Right after the edit no quote is shown yet; it arrives later, so until() waits for it.
        assertEquals("--", text(g.tvDiscount));
        until(() -> text(g.tvDiscount).equals("100.00 元"));
        // Face value 100 × 10,000 = 1,000,000, less 10 × 100 = 1000, leaves 999000.
        assertEquals("100 万 less 100 per 10 万", "999000.00 元", text(g.tvDiscountAmount));

        // Rate mode clears the shared field, changes its hint and shows a percent unit.
        click(g.getView().findViewById(R.id.layout_quotation_method_two));
        assertEquals("", text(g.etAnnualInterestRate));
        assertEquals("请输入年化利率", g.etAnnualInterestRate.getHint().toString());
        assertEquals("%", text(g.tvQuotationMethodType));
        g.etAnnualInterestRate.setText("3.6");
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusYears(1));
        until(() -> text(g.tvRestAmount).equals("3.6 %"));
        // tvDiscount holds the deduction per 100,000: at 3.6 % over a 360-day year that is 100,000
        // × 0.036 / 360 = 10 per day, so 3650.00 when the year ahead has 365 days.
        assertEquals(String.format("%.2f 元", 10.0 * days), text(g.tvDiscount));
    }

    @Test
    public void releaseChecksTheFormInOrderThenPublishes() throws Exception {
        GeneralReleaseFragment g = open("13800000003");
        // Each message is what one release tap reports, in the order the form checks; after each
        // tap the switch fills in just enough to pass that check.
        String[] expected = {"请选择支付渠道", "请选择票据所在户", "请上传票据正面", "请上传票据背面", "请输入承兑人名称",
                "请输入票面金额", "票面金额不能超过10亿", "请选择到期日期", "请输入瑕疵描述", "请输入每十万扣息",
                "年化利率不能超过100", "调整天数不能超过60天"};
        for (int step = 0; step < expected.length; step++) {
            click(g.tvRelease);
            assertEquals(expected[step], toast());
            switch (step) {
                case 0: payType(g, 0, 1); break;
                case 1: pickAccount(g); break;
                case 2: pickPhoto(g.layoutUploadPaperPositive);
                    // The front photo uploads but cannot be read as a bill, so a toast asks for
                    // manual entry.
                    until(() -> "未能识别票据信息，请手动填写".equals(toast()));
                    break;
                case 3: pickPhoto(g.getView().findViewById(R.id.layout_upload_paper_reverse));
                    until(() -> !TextUtils.isEmpty(g.billImageReverse));
                    break;
                case 4: g.etAcceptorName.setText("中国银行上海分行"); break;
                // 100001 units of 10,000 make 1,000,010,000, just over the one-billion cap.
                case 5: g.tvParAmount.setText("100001"); break;
                case 6: g.tvParAmount.setText("100"); break;
                case 7: pickDateNextYear(g.tvExpirationTime);
                    tap(g.gvDefectsList, 11); // 其他 asks for a description
                    break;
                case 8: g.etDefectDescription.setText("背面有折痕"); break;
                // Step 9 is reached in deduction mode with no deduction; switching to rate mode
                // with 101 makes the rate cap the next failure.
                case 9: click(g.getView().findViewById(R.id.layout_quotation_method_two));
                    g.etAnnualInterestRate.setText("101");
                    break;
                case 10: g.etAnnualInterestRate.setText("3.6");
                    g.etAdjustDays.setText("61");
                    break;
                // Three adjust days pass the last check.
                default: g.etAdjustDays.setText("3");
            }
            idle();
        }
        String account = g.billAccounts.get(0).getBillAccount();
        click(g.tvRelease);
        // The publish reaches the server asynchronously, so wait until it holds the one bill.
        until(() -> IssueSeed.bills(server).size() == 1);
        Map<String, Object> bill = IssueSeed.bills(server).get(0);
        assertEquals("中国银行上海分行", bill.get("acceptorName"));
        assertEquals(account, bill.get("billAccount"));
        assertEquals("3.6", bill.get("yearRate"));
        // State 20, unlike the 110 a bill saved without photos gets in the next test.
        assertEquals(20, bill.get("state"));
        // After publishing, the channels are cleared, the trade orders screen opens with trade
        // type 2 and the form is emptied.
        until(() -> TextUtils.isEmpty(g.paymentGateway));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TradeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("trade_type", 0));
        assertEquals("the form is cleared", "", text(g.etAcceptorName));

        // The same photo again is read as the bill just published.
        pickPhoto(g.layoutUploadPaperPositive);
        until(() -> text(g.etAcceptorName).equals("中国银行上海分行"));
        // Recognition fills the face value as well as the acceptor.
        assertEquals("100", text(g.tvParAmount));
    }

    @Test
    public void orderChangeFillsTheFormAndReleaseUpdatesThatOrder() throws Exception {
        GeneralReleaseFragment g = open("13800000004");
        String cid = companyId();
        // The account for channel 1 is fetched straight from the server so the test knows which
        // account the form should select.
        String account = ask("release/findAccount", "companyId=" + cid + "&paymentGateway=1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("bankAccount").getAsString();
        // A bill in the form the release endpoint takes: calculateType 2 with tenAmount 80, one
        // defect with id 11 and a remark, and an image field holding no names.
        String bill = "[{\"companyId\":\"" + cid + "\",\"acceptorName\":\"招商银行深圳分行\",\"billAmount\":\"50\","
                + "\"expireTime\":\"" + LocalDate.now().plusMonths(3) + "\",\"paymentGateway\":\"1\",\"billAccount\":\""
                + account + "\",\"billImage\":\",\",\"calculateType\":2,\"tenAmount\":\"80\",\"billType\":2,"
                + "\"transferCount\":\"1\",\"defectJson\":\"[{\\\"defectId\\\":11,\\\"defectRemark\\\":\\\"背面有折痕\\\"}]\"}]";
        // Saved through the API, without the form, so that an existing order is there to change.
        ask("release/orders/savePublish", "billInfoList=" + java.net.URLEncoder.encode(bill, "UTF-8"));
        long id = ((Number) IssueSeed.bills(server).get(0).get("id")).longValue();
        assertEquals("no photos: rejected", 110, IssueSeed.bills(server).get(0).get("state"));
        OrderDetailModel detail = new Gson().fromJson(ask("orders/commonDealOrderDetails", "id=" + id).get("data"),
                OrderDetailModel.class);

        Bundle b = new Bundle();
        b.putInt("bill_type", 1);
        // The order detail travels in the route bundle as a Serializable under order_change.
        b.putSerializable("order_change", detail);
        post(new RouteParams(b, "order_change"));
        assertEquals("招商银行深圳分行", text(g.etAcceptorName));
        // With calculateType 2, the tenAmount of 80 lands in the rate field, shown with two
        // decimals.
        assertEquals("80.00", text(g.etAnnualInterestRate));
        assertEquals("背面有折痕", text(g.etDefectDescription));
        // The account is matched only after the channel's account list loads, so the test waits
        // for it.
        until(() -> account.equals(g.billAccount));

        pickPhoto(g.layoutUploadPaperPositive);
        until(() -> !TextUtils.isEmpty(g.billImagePositive));
        pickPhoto(g.getView().findViewById(R.id.layout_upload_paper_reverse));
        until(() -> !TextUtils.isEmpty(g.billImageReverse));
        g.tvParAmount.setText("60");
        click(g.tvRelease);
        // Releasing updates the saved bill: its amount becomes 60, no second bill appears, and its
        // state turns 20.
        until(() -> "60".equals(IssueSeed.bills(server).get(0).get("billAmount")));
        List<Map<String, Object>> bills = IssueSeed.bills(server);
        assertEquals("the order is updated, not added", 1, bills.size());
        assertEquals(20, bills.get(0).get("state"));
    }

    @Test
    public void defectGridCountsAndSampleViewer() throws Exception {
        GeneralReleaseFragment g = open("13800000006");
        until(() -> g.defectAdapter != null);
        assertTrue("无瑕疵 is the default", g.selectedDefects.containsKey(0));
        // Tapping a defect that takes a count opens a dialog; cancelling it changes nothing.
        tap(g.gvDefectsList, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertTrue("a cancelled count keeps 无瑕疵", g.selectedDefects.containsKey(0));
        tap(g.gvDefectsList, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // Confirming selects the defect and drops the default, and the grid label gains the count,
        // 1.
        assertTrue(g.selectedDefects.containsKey(2) && !g.selectedDefects.containsKey(0));
        assertEquals("回头背书1", text((android.widget.TextView) g.gvDefectsList.getAdapter()
                .getView(2, null, g.gvDefectsList).findViewById(R.id.tv_item)));
        // Tapping the default again clears every other defect.
        tap(g.gvDefectsList, 0);
        assertEquals(1, g.selectedDefects.size());
        assertTrue(g.selectedDefects.containsKey(0));

        // The positive sample link opens the image viewer popup.
        click(g.getView().findViewById(R.id.tv_look_paper_positive));
        assertTrue(find(controller.get().getWindow().getDecorView(), ImageViewerPopupView.class).isShow());
    }

    @Test
    public void warnsAUserWithoutAnElectronicAccount() throws Exception {
        // Set only for this login and cleared in finally, so the setting reaches no other test.
        System.setProperty("backend.noGatewayPhones", "13800000007");
        try {
            login("13800000007");
        } finally {
            System.clearProperty("backend.noGatewayPhones");
        }
        // The warning appears once the issue screen is hosted.
        hostIssue();
        assertEquals("您尚未开通电子交易账户，请先开通", toast());
    }

    @Test
    public void logoutResetsTheForm() throws Exception {
        GeneralReleaseFragment g = open("13800000005");
        payType(g, 0, 1);
        pickAccount(g);
        g.etAcceptorName.setText("中国银行上海分行");
        click(g.getView().findViewById(R.id.layout_bill_type_one));
        click(g.getView().findViewById(R.id.layout_quotation_method_two));
        // Logout is the cleared login plus the pill_app_out route, which the form listens for.
        LoginUtils.clearUserInfo();
        post(new RouteParams(new Bundle(), "pill_app_out"));
        assertEquals("", text(g.etAcceptorName));
        assertEquals("", text(g.tvBillAccountNote));
        assertEquals("", text(g.tvPleaseSelectAffiliate));
        assertTrue(TextUtils.isEmpty(g.paymentGateway) && TextUtils.isEmpty(g.billAccount) && TextUtils.isEmpty(g.companyId));
        // Channels, account, company and acceptor are emptied, the pay type list is empty, and the
        // quote returns to deduction mode, with calculateType 2 and its hint.
        assertEquals(0, g.payTypeAdapter.getItemCount());
        assertEquals(2, g.calculateType);
        assertEquals("请输入每十万扣息", g.etAnnualInterestRate.getHint().toString());
        // The bill type choice is reset as well: the second type's icon is set from this resource.
        assertEquals(R.mipmap.dxxz_icon_yxz, shadowOf(g.ivBillTypeTwo.getDrawable()).getCreatedFromResId());
    }
}
