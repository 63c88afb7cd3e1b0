/*
 * Long-press callback for the invoice image preview that takes no action on the pressed image and
 * keeps its creating click listener only as a field.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.view.View;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

// 预览图片的回调，始终返回 false
class InvoicePreviewListener implements OnBigImageLongClickListener{
    final InvoiceClickListener parent;

    InvoicePreviewListener(InvoiceClickListener parent){
        this.parent=parent;
    }
    @Override
    public boolean onLongClick(View view, int position) {
       return false;

    }
}
