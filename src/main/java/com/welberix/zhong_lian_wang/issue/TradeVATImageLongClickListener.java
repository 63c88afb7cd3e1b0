/*
 * Long-press handler for the big-image viewer. It returns false in every case, so the long press
 * is reported as not consumed.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

class TradeVATImageLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
    final TradeVATInvoiceActivity activity;

    TradeVATImageLongClickListener(TradeVATInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v, int position) {
        return false;
    }
}
