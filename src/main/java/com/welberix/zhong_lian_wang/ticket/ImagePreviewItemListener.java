/*
 * Opens an image preview when a banner item is tapped. The ImagePreview singleton's builder chain
 * receives the activity's activity field, the tapped position, the stored list converted by
 * toImageInfos, the default load strategy and a new
 * MerchantTicketImagePreviewLongClickListener. The chain ends with z().
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import cc.shinichi.library.ImagePreview;
import com.welberix.common.widget.OnBannerItemClickListener;

import java.util.List;

class ImagePreviewItemListener implements OnBannerItemClickListener {
    final DetailsMerchantTicketsActivity activity;
    final List list;

    ImagePreviewItemListener(DetailsMerchantTicketsActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 预览图片
        ImagePreview
                .getInstance()
                .setContext(activity.activity)
                .setIndex(position)
                .setImageInfoList(activity.toImageInfos(list))
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setEnableDragClose(true)
                .setBigImageLongClickListener(new MerchantTicketImagePreviewLongClickListener(this))
                .start();
    }
}
