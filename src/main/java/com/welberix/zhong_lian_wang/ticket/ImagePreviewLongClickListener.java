/*
 * Long-press handler for the preview's large image; it does nothing and always returns false.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

class ImagePreviewLongClickListener implements OnBigImageLongClickListener {
    final ImagePreviewClickListener outer;

    ImagePreviewLongClickListener(ImagePreviewClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLongClick(View view, int position) {
        return false;
    }
}
