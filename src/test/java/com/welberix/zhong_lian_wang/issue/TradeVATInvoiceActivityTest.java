package com.welberix.zhong_lian_wang.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.TradeVATInvoiceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TradeVATInvoiceActivityTest extends IssueTestBase {

    @Test
    public void listsUploadsChecksASaveAndDeletes() throws Exception {
        login("13800000031");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TradeVATInvoiceActivity.class)
                .putExtra("orderId", "").putExtra("companyId", companyId()).putExtra("orderType", 2);
        controller = Robolectric.buildActivity(TradeVATInvoiceActivity.class, i).setup();
        TradeVATInvoiceActivity a = (TradeVATInvoiceActivity) controller.get();
        until(() -> a.adapter.getItemCount() == 1 && a.adapter.getItem(0) instanceof EmptyModel);
        assertEquals("发票总金额:0.00元", text(a.tvInvoiceTotalAmount));
        assertTrue("the first layout reported the keyboard hidden, so the next hide shows the confirm bar", a.keyboardShown);

        pickPhoto(a.findViewById(R.id.upload_btn));
        until(() -> a.adapter.getItem(0) instanceof TradeVATInvoiceModel);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TradeVATInvoiceHolder row = (TradeVATInvoiceHolder) list.findViewHolderForAdapterPosition(0);
        String[] expected = {"请输入发票代码", "请输入发票号码", "请选择开票日期", "请输入发票金额", "发票代码输入有误",
                "发票号码输入有误", "发票金额需大于0", "发票校验码输入有误", "发票金额不能小于1", "发票金额不能大于10亿"};
        for (int step = 0; step < expected.length; step++) {
            click(row.btnInvoiceSave);
            assertEquals(expected[step], toast());
            switch (step) {
                case 0: row.tvInvoiceCode.setText("123456789"); break;
                case 1: row.tvInvoiceNum.setText("1234567"); break;
                case 2: click(row.tvInvoiceDate);
                    click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
                    break;
                case 3: row.tvInvoiceAmount.setText("0"); break;
                case 4: row.tvInvoiceCode.setText("1234567890"); break;
                case 5: row.tvInvoiceNum.setText("12345678"); break;
                case 6: row.tvInvoiceAmount.setText("0.5");
                    row.tvInvoiceCheckCode.setText("123");
                    break;
                case 7: row.tvInvoiceCheckCode.setText("123456"); break;
                case 8: row.tvInvoiceAmount.setText("1000000000.01"); break;
                default: row.tvInvoiceAmount.setText("123.45");
            }
        }
        click(row.btnInvoiceSave);
        until(() -> "查验成功".equals(text(((TradeVATInvoiceHolder) list.findViewHolderForAdapterPosition(0))
                .tvInvoiceVerificationResults)));
        TradeVATInvoiceHolder saved = (TradeVATInvoiceHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("a checked invoice saves no more", View.GONE, saved.btnInvoiceSave.getVisibility());
        assertEquals("发票总金额:123.45元", text(a.tvInvoiceTotalAmount));
        assertEquals("the list is reloaded, not appended to", 1, a.adapter.getItemCount());

        click(saved.ivInvoiceImg);
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(saved.btnInvoiceDelete);
        until(() -> a.adapter.getItem(0) instanceof EmptyModel && text(a.tvInvoiceTotalAmount).equals("发票总金额:0.00元"));
    }
}
