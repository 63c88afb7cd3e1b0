/*
 * Sends the picked photo file to fragment.uploadImage and ignores the Uri and Bitmap. Which image
 * view gets the result depends on fragment.uploadSide, read in UploadPicObserver.
 */
package com.welberix.zhong_lian_wang.issue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welberix.zhong_lian_wang.widget.SelectPhotoDialog;

import java.io.File;

class GeneralReleaseFrontPhotoSelectListener implements SelectPhotoDialog.OnClickListener {
    final GeneralReleaseFragment fragment;

    GeneralReleaseFrontPhotoSelectListener(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
        fragment.uploadImage(file);
    }
}
