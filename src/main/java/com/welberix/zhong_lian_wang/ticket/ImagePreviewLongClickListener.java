package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import cc.shinichi.library.view.a.b;

class ImagePreviewLongClickListener implements b {
    final ImagePreviewClickListener outer;

    ImagePreviewLongClickListener(ImagePreviewClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean a(View view, int position) {
        return false;
    }
}
