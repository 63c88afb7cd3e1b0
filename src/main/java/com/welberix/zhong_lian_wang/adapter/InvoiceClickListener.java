/*
 * Opens a full-screen preview of the tapped invoice's image through the ImagePreview singleton,
 * which is reconfigured and started on every click.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;

class InvoiceClickListener implements View.OnClickListener {

    final InvoiceAdapter adapter ;
    final FactoringOrderDetailModel.InvoiceListBean invoice;
    InvoiceClickListener(InvoiceAdapter adapter, FactoringOrderDetailModel.InvoiceListBean invoice) {
        this.adapter=adapter;
        this.invoice=invoice;
    }
    /**
     * Index 0 matches the single image that buildImageList returns. The preview zooms in over 300
     * ms, closes on tap or drag, and sends long presses to InvoicePreviewListener.
     */
    @Override
    public void onClick(View v) {
        // 预览发票图片
        ImagePreview.getInstance()
                .setContext(v.getContext())
                .setIndex(0)
                .setImageInfoList(adapter.buildImageList(invoice.getInvoiceImage()))
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setEnableDragClose(true)
                .setBigImageLongClickListener(new InvoicePreviewListener(this))
                .start();

    }
}
