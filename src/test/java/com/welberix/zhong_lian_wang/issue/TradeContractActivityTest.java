/*
 * Opens TradeContractActivity for a new order of type 2 on the logged-in user's first company and
 * drives its contract list against the in-process backend: the permission request, file checks,
 * upload, preview and delete in one test, and the limit of 100 contracts in the other.
 */
package com.welberix.zhong_lian_wang.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import backend.IssueSeed;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ConstractModel;
import com.welberix.zhong_lian_wang.bean.EmptyModel;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TradeContractActivityTest extends IssueTestBase {

    private TradeContractActivity open(String cid) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TradeContractActivity.class)
                .putExtra("orderId", "").putExtra("companyId", cid).putExtra("orderType", 2);
        controller = Robolectric.buildActivity(TradeContractActivity.class, i).setup();
        return (TradeContractActivity) controller.get();
    }

    /** Hands file back as the document picker the upload button opened. */
    private static void pick(ShadowActivity a, File file) {
        // Answers the most recent startActivityForResult with RESULT_OK and the file's URI, then
        // idles so the activity handles it.
        a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    @Test
    public void listsUploadsOnlyReadablePdfsPreviewsAndDeletes() throws Exception {
        login("13800000021");
        TradeContractActivity a = open(companyId());
        // An empty list shows a single EmptyModel row rather than no rows.
        until(() -> a.adapter.getItemCount() == 1 && a.adapter.getItem(0) instanceof EmptyModel);
        ShadowActivity sa = shadowOf(a);
        click(a.uploadBtn);
        // Without storage permission the first tap only asks for it, with request code 200; the
        // next tap, after the grant, opens the picker.
        assertEquals("storage is asked for first", 200, sa.getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        File dir = Files.createTempDirectory("picked").toFile();
        File text = new File(dir, "合同.txt");
        Files.write(text.toPath(), "x".getBytes());
        click(a.uploadBtn);
        pick(sa, text);
        until(() -> "合同文件必须是pdf格式!".equals(toast()));
        click(a.uploadBtn);
        // This file is never written, so reading the picked URI fails.
        pick(sa, new File(dir, "已移走.pdf"));
        until(() -> "合同文件读取失败".equals(toast()));

        File pdf = new File(dir, "购销合同.pdf");
        // The content starts with a PDF header and the name ends in .pdf, so this upload gets past
        // both earlier refusals.
        Files.write(pdf.toPath(), "%PDF-1.4 test".getBytes());
        click(a.uploadBtn);
        pick(sa, pdf);
        // The upload replaces the EmptyModel row instead of being added beside it.
        until(() -> a.adapter.getItemCount() == 1 && a.adapter.getItem(0) instanceof ConstractModel);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals("购销合同.pdf", text(item(list, 0).findViewById(R.id.tv_constract_file)));

        click(item(list, 0).findViewById(R.id.tv_constract_file));
        Intent preview = sa.getNextStartedActivity();
        assertEquals(PDFLookActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is given the uploaded file's server URL, whose path contains /files/.
        assertTrue(preview.getStringExtra("url").contains("/files/"));

        click(item(list, 0).findViewById(R.id.btn_constract_delete));
        until(() -> a.adapter.getItemCount() == 0);
        // Asking the server directly confirms the delete removed the contract there too, not only
        // from the list.
        assertEquals(0, ask("release/contractList", "companyId=" + a.getIntent().getStringExtra("companyId")
                + "&orderType=2").getAsJsonArray("data").size());
    }

    @Test
    public void atMostAHundredContracts() throws Exception {
        login("13800000022");
        String cid = companyId();
        for (int i = 0; i < 100; i++) {
            IssueSeed.contract(server, token, cid, 2);
        }
        // Permissions are granted before opening, so the upload tap is not answered by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TradeContractActivity a = open(cid);
        until(() -> a.adapter.getItemCount() == 100);
        click(a.uploadBtn);
        assertEquals("最多上传100份贸易合同", toast());
    }
}
