/*
 * Hands the picked photo file to fragment.uploadImage and ignores the Uri and Bitmap.
 * UploadPicObserver uses fragment.uploadSide to decide which side receives the result.
 */
package com.welberix.zhong_lian_wang.issue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welberix.zhong_lian_wang.widget.SelectPhotoDialog;

import java.io.File;

class GeneralReleaseBackPhotoSelectListener implements SelectPhotoDialog.OnClickListener {
    final GeneralReleaseFragment fragment;

    GeneralReleaseBackPhotoSelectListener(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
        fragment.uploadImage(file);
    }
}
