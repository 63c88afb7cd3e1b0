/*
 * Long-press handler for the big-image viewer opened from FactoringOrderDetailActivity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

class FactoringOrderDetailLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
    final FactoringOrderDetailActivity activity;

    FactoringOrderDetailLongClickListener(FactoringOrderDetailActivity factoringOrderDetailActivity) {
        this.activity = factoringOrderDetailActivity;
    }

    @Override // cc.shinichi.library.view.listener.OnBigImageLongClickListener
    public boolean onLongClick(View view, int i) {
        return false;
    }
}
