/*
 * Passes the file chosen in SelectPhotoDialog to activity.uploadInvoiceImage. The Uri and Bitmap
 * the dialog also supplies are ignored.
 */
package com.welberix.zhong_lian_wang.issue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welberix.zhong_lian_wang.widget.SelectPhotoDialog;

import java.io.File;

class TradeVATPhotoListener implements SelectPhotoDialog.OnClickListener {
    final TradeVATInvoiceActivity activity;

    TradeVATPhotoListener(TradeVATInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
        activity.uploadInvoiceImage(file);
    }
}
