/*
 * Resolves the picked document to a file name ending in .pdf and copies its bytes into the inpaint
 * folder on external storage. The output stream is kept in slot 0 of the caller's os array. The
 * outcome is reported through activity.handler with codes 1, 2 or 3.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;

import com.welberix.zhong_lian_wang.widget.HWUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the picked document into external storage under inpaint and passes the File back through
 * the handler, or message 3 when the copy fails.
 */
class PdfCopyRunnable implements Runnable {
    final TradeContractActivity activity;
    final Intent intent;
    final OutputStream[] os;

    PdfCopyRunnable(TradeContractActivity activity, Intent intent, OutputStream[] os) {
        this.activity = activity;
        this.intent = intent;
        this.os = os;
    }

    @Override
    public void run() {
        try {

            Uri uri = intent.getData();
            String uriPath = uri.getPath();
            // When the URI path lacks a .pdf suffix, as with a content URI, a file is created in
            // the document cache dir from the document's display name and the content is saved
            // there. That path then supplies the file name used below.
            if (!uriPath.endsWith(".pdf")) {
                File pdf = HWUtil.generateFileName(HWUtil.getFileName(activity, uri), HWUtil.getDocumentCacheDir(activity));
                if (pdf != null) {
                    uriPath = pdf.getAbsolutePath();
                    HWUtil.saveFileFromUri(activity, uri, uriPath);
                }
            }
            // Only the last path segment is kept. For a path ending "docs/a.pdf", the target is
            // inpaint/a.pdf.
            String[] split = uriPath.split("/");
            String fileName = split[split.length - 1];
            if (fileName.endsWith(".pdf")) {
                // The inpaint directory is not created here. If it is missing, FileOutputStream
                // throws FileNotFoundException and the handler gets code 3.
                File file = new File(Environment.getExternalStorageDirectory() + "/inpaint/" + fileName);
                os[0] = new FileOutputStream(file);
                // Bytes are read again from the original URI, not from the cache copy, in 4 KB
                // chunks until read returns -1.
                InputStream is = activity.getContentResolver().openInputStream(uri);
                try {
                    int len;
                    byte[] buffer = new byte[1024 * 4];
                    while ((len = is.read(buffer)) != -1) {
                        os[0].write(buffer, 0, len);
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                os[0].flush();
                Message msg = new Message();
                msg.obj = file;
                msg.what = 1;
                activity.handler.sendMessage(msg);
            } else {
                // Code 2 is also reached when generateFileName returned null, because uriPath then
                // keeps its non-pdf ending.
                activity.handler.sendEmptyMessage(2);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(3);
        } catch (IOException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(3);
        }
    }
}
