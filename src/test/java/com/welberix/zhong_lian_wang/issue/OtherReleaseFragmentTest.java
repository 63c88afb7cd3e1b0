/*
 * Drives the 标票 page of IssueFragment against the in-process backend from IssueTestBase. The first
 * test taps release again and again, expecting one toast per missing or invalid field in a fixed
 * order and filling just that field before the next tap, then checks the published order and the
 * reset form. The second posts an order_change event for an order saved straight on the server and
 * checks that release updates that order instead of adding one.
 */
package com.welberix.zhong_lian_wang.issue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import backend.IssueSeed;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherReleaseFragmentTest extends IssueTestBase {

    /** What the contract and invoice screens post when they close. */
    private static void uploadUpdate(int tab) {
        Bundle b = new Bundle();
        b.putInt("Upload_update", tab);
        // The Bundle carries the page index under the same key as the event name; 1 is the
        // position of the 标票 page these tests drive.
        post(new RouteParams(b, "Upload_update"));
    }

    @Test
    public void releaseChecksAmountRangeAndPapersThenPublishes() throws Exception {
        login("13800000011");
        IssueFragment issue = hostIssue();
        // Selecting page 1 first makes the pager create the 标票 fragment so child() can find it.
        issue.customViewPager.setCurrentItem(1);
        OtherReleaseFragment o = child(issue, 1);
        // companyId comes back from the server after the page loads, and the seeding calls below
        // need it.
        until(() -> !TextUtils.isEmpty(o.companyId));
        // Amounts are in 万: 500.01 is refused as over 500, 9.99 as under 10, and 10 is accepted,
        // which is why three steps in a row set the amount.
        String[] expected = {"请上传票据正面", "请上传票据背面", "请输入票据号码", "请输入票面金额", "票面金额不能超过500万",
                "票面金额不能小于10万", "请选择到期日期", "请输入承兑人名称", "请输入承兑人账号", "请输入承兑人开户行",
                "请输入背书次数", "请上传贸易合同", "请上传增值税发票"};
        for (int step = 0; step < expected.length; step++) {
            click(o.tvRelease);
            assertEquals(expected[step], toast());
            switch (step) {
                case 0: pickPhoto(o.getView().findViewById(R.id.layout_upload_paper_positive));
                    // The uploaded photo yields no bill details, so the form stays empty; waiting
                    // for this toast keeps that answer from arriving during a later step.
                    until(() -> "未能识别票据信息，请手动填写".equals(toast()));
                    break;
                case 1: pickPhoto(o.getView().findViewById(R.id.layout_upload_paper_reverse));
                    until(() -> !TextUtils.isEmpty(o.reverseImageUrl));
                    break;
                case 2: o.etTicketNumber.setText("123456789012345678901234567890"); break;
                case 3: o.tvParAmount.setText("500.01"); break;
                case 4: o.tvParAmount.setText("9.99"); break;
                case 5: o.tvParAmount.setText("10"); break;
                case 6: pickDateNextYear(o.tvExpirationTime); break;
                case 7: o.etAcceptorName.setText("上海某某实业有限公司"); break;
                case 8: o.etAcceptorAccount.setText("6222000011112222"); break;
                case 9: o.etAcceptorOpeningBank.setText("中国工商银行上海分行"); break;
                case 10: tap(o.gvEndorsementNumber, 2);
                    assertEquals("2", text(o.etNumberEndorsement));
                    break;
                case 11: IssueSeed.contract(server, token, o.companyId, 2);
                    // Clearing the invoice text means 未上传 can only come from this refresh, not
                    // from an earlier one.
                    o.tvUpdateInvoice.setText(null);
                    uploadUpdate(1);
                    // the invoice answer of this refresh is in too, so it can't come after the next one
                    until(() -> "已上传".equals(text(o.tvUpdateContract)) && "未上传".equals(text(o.tvUpdateInvoice)));
                    break;
                default: IssueSeed.invoice(server, token, o.companyId, 2);
                    uploadUpdate(1);
                    until(() -> "已上传".equals(text(o.tvUpdateInvoice)));
            }
            idle();
        }
        click(o.tvRelease);
        until(() -> IssueSeed.factorOrders(server).size() == 1);
        Map<String, Object> order = IssueSeed.factorOrders(server).get(0);
        assertEquals("10", order.get("billAmount"));
        assertEquals("标票 is order type 2", 2, order.get("orderType"));
        until(() -> "".equals(text(o.etTicketNumber)));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TradeOrderActivity.class.getName(), next.getComponent().getClassName());
        // Success opens TradeOrderActivity with trade_type 3, and once the form is cleared the
        // contract status goes back to 未上传.
        assertEquals(3, next.getIntExtra("trade_type", 0));
        until(() -> "未上传".equals(text(o.tvUpdateContract)));
    }

    @Test
    public void orderChangeFillsTheFormAndReleaseUpdatesThatOrderOnly() throws Exception {
        login("13800000012");
        IssueFragment issue = hostIssue();
        issue.customViewPager.setCurrentItem(1);
        OtherReleaseFragment o = child(issue, 1);
        until(() -> !TextUtils.isEmpty(o.companyId));
        IssueSeed.contract(server, token, o.companyId, 2);
        IssueSeed.invoice(server, token, o.companyId, 2);
        // The bill images point at addresses that do not open, so the server rejects the order at
        // once with state 110.
        ask("release/factoringOrders/savePublish", "companyId=" + o.companyId + "&orderType=2&billImage=http://x/1.png,http://x/2.png"
                + "&acceptorName=A&acceptorCnapsCode=104100000004&acceptBankName=B&acceptAccount=C&billAmount=20&reciteCount=1&expireTime="
                + java.time.LocalDate.now().plusMonths(6) + "&billNumber=123456789012345678901234567890");
        long id = ((Number) IssueSeed.factorOrders(server).get(0).get("id")).longValue();
        assertEquals("pictures that do not open: rejected", 110, IssueSeed.factorOrders(server).get(0).get("state"));
        Bundle b = new Bundle();
        b.putInt("bill_type", 1);
        // bill_type 1 with the order details as the order_change extra makes the 标票 page fill its
        // form from that order.
        b.putSerializable("order_change", new com.google.gson.Gson().fromJson(
                ask("orders/factorDealOrderDetails", "id=" + id).get("data"), FactoringOrderDetailModel.class));
        post(new RouteParams(b, "order_change"));
        until(() -> "123456789012345678901234567890".equals(text(o.etTicketNumber)));
        assertEquals("已上传", text(o.tvUpdateContract));

        pickPhoto(o.getView().findViewById(R.id.layout_upload_paper_positive));
        until(() -> "未能识别票据信息，请手动填写".equals(toast()));
        pickPhoto(o.getView().findViewById(R.id.layout_upload_paper_reverse));
        until(() -> !o.reverseImageUrl.startsWith("http://x/"));
        click(o.tvRelease);
        until(() -> (Integer) IssueSeed.factorOrders(server).get(0).get("state") == 13);
        assertEquals("the order is updated, not added", 1, IssueSeed.factorOrders(server).size());

        // Waiting for companyId as well keeps the contract tap below from running before the page
        // has it again.
        until(() -> "".equals(text(o.etTicketNumber)) && !TextUtils.isEmpty(o.companyId));
        assertEquals("the edited order's bank code is cleared for the next bill", "", o.acceptorCnapsCode);
        shadowOf(controller.get()).clearNextStartedActivities();
        // The contract screen opens with an empty orderId, so the next release will not reuse the
        // edited order.
        click(o.getView().findViewById(R.id.layout_update_contract));
        assertEquals("the next release is a new order", "", shadowOf(controller.get()).getNextStartedActivity()
                .getStringExtra("orderId"));
    }
}
