/*
 * Checks that a contract row shows its serial number and name, and that tapping it opens the PDF
 * viewer activity. The viewer loads the bundled viewer page with the contract's URL as a query
 * parameter. The row is laid out in a RecyclerView inside a bare activity, and the click's
 * recorded intent is used to build the viewer. The test then compares the WebView's last loaded
 * URL.
 */
package com.welberix.zhong_lian_wang.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractAdapterTest {

    /** Tapping a contract opens it in the PDF viewer page bundled in the assets. */
    @Test
    public void contractOpensInThePdfViewer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FactoringOrderDetailModel.ContractListBean contract = new FactoringOrderDetailModel.ContractListBean();
        contract.setInvoiceName("贸易合同");
        // The space in the file name checks that the URL is encoded before it is passed on.
        contract.setInvoiceImage("http://127.0.0.1:8080/files/contract 1.pdf");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ContractAdapter(Collections.singletonList(contract)));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        TextView look = list.getChildAt(0).findViewById(R.id.tv_look_contract);
        // The serial is padded to two digits, so the first contract shows 01.
        assertEquals("01 贸易合同", ((TextView) list.getChildAt(0).findViewById(R.id.tv_serial_number)).getText()
                + " " + look.getText());
        look.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFLookActivity.class.getName(), opened.getComponent().getClassName());

        PDFLookActivity viewer = Robolectric.buildActivity(PDFLookActivity.class, opened).setup().get();
        // The whole file URL is percent-encoded: : becomes %3A, / becomes %2F and the space
        // becomes %20.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=http%3A%2F%2F127.0.0.1%3A8080%2Ffiles%2Fcontract%201.pdf",
                shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
