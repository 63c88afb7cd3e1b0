/*
 * Receives the photo picked in the select-photo dialog and hands its file to
 * OtherReleaseFragment.uploadImage for upload.
 */
package com.welberix.zhong_lian_wang.issue;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Uploads the photo picked for OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class OtherReleaseFrontPhotoSelectListener implements com.welberix.zhong_lian_wang.widget.SelectPhotoDialog.OnClickListener {

    final OtherReleaseFragment fragment;

    OtherReleaseFrontPhotoSelectListener(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
        // Same call as the back listener; the side is read from fragment.paperSide when the upload
        // result arrives.
        fragment.uploadImage(file);
    }
}
