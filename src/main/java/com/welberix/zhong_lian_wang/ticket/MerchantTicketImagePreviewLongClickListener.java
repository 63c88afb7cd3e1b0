/*
 * Passed into the preview chain by ImagePreviewItemListener. Its a method returns false for every
 * view and position and does nothing else.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

class MerchantTicketImagePreviewLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
    final ImagePreviewItemListener listener;

    MerchantTicketImagePreviewLongClickListener(ImagePreviewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view, int position) {
        return false;
    }
}
