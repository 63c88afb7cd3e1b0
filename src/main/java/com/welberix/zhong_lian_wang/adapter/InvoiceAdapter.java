/*
 * Binds each invoice of an order detail into an item_order_invoice row showing the serial number,
 * code, number, billing time, amount, check code and check result. Tapping the view button opens
 * an image preview through InvoiceClickListener. buildImageList wraps the invoice's image address
 * into the single-entry list that preview takes.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

//发票适配器
public class InvoiceAdapter extends BaseQuickAdapter<FactoringOrderDetailModel.InvoiceListBean, BaseViewHolder> {
    /**
     * Fixed at construction and passed to setGone for every row's layout_item, so all rows share
     * one visibility setting.
     */
    private boolean visible;
    public InvoiceAdapter(@Nullable List<FactoringOrderDetailModel.InvoiceListBean> invoices, boolean visible) {
        super(R.layout.item_order_invoice, invoices);
        this.visible = visible;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoringOrderDetailModel.InvoiceListBean invoice) {
        convertInvoice(helper, invoice);
    }

    protected void convertInvoice(BaseViewHolder helper, FactoringOrderDetailModel.InvoiceListBean invoice) {
        helper.setGone(R.id.layout_item, visible);

        int index = helper.getAdapterPosition()+1;
        // Position 0 shows "01" and position 11 shows "12".
        String num = index < 10 ? "0" + index : index + "";
        helper.setText(R.id.tv_serial_number, num);
        helper.setText(R.id.tv_invoice_code, invoice.getInvoiceCode());
        helper.setText(R.id.tv_invoice_number, invoice.getInvoiceNo());
        helper.setText(R.id.tv_due_date, invoice.getBillingTime());
        helper.setText(R.id.tv_invoice_amount, invoice.getInvoiceAmount());
        // A null or empty check code shows "--" instead of a blank cell.
        helper.setText(R.id.tv_invoice_check_code, TextUtils.isEmpty(invoice.getCheckCodeLast()) ? "--" : invoice.getCheckCodeLast());
        helper.setText(R.id.tv_verification_results, invoice.getCheckResult());

        helper.getView(R.id.tv_look_invoice).setOnClickListener(new InvoiceClickListener(this,invoice));


    }



    /**
     * Returns a new one-element list whose single entry uses the same address as both the original
     * and the thumbnail image.
     */
    final List<ImageInfo> buildImageList(String url) {
        List<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();
        ImageInfo imageInfo = new ImageInfo();
        // 原图url
        imageInfo.setOriginUrl(url);
        // 缩略图url
        imageInfo.setThumbnailUrl(url);
        imageInfoList.add(imageInfo);
        return imageInfoList;
    }


}
