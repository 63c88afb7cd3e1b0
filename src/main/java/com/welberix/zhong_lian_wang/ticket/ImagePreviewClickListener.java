/*
 * Opens a full-screen image preview when a banner item is clicked, starting at the clicked
 * position. The image list kept from construction is converted by the activity's toImageInfos on
 * every click, so the preview reflects the list's contents at that moment.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import cc.shinichi.library.ImagePreview;
import com.welberix.common.widget.OnBannerItemClickListener;

import java.util.List;

class ImagePreviewClickListener implements OnBannerItemClickListener {

    final DetailsSilverTicketsActivity activity;
    final List images;

    ImagePreviewClickListener(DetailsSilverTicketsActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping or dragging closes the preview, zoom transitions take 300 ms, and long presses
        // go to a handler that ignores them.
        ImagePreview
                .getInstance()
                .setContext(activity.activity)
                .setIndex(position)
                .setImageInfoList(activity.toImageInfos(images))
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setEnableDragClose(true)
                .setBigImageLongClickListener(new ImagePreviewLongClickListener(this))
                .start();
    }
}
