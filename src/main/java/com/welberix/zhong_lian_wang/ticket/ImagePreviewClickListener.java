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
        ImagePreview
                .a()
                .a(activity.activity)
                .a(position)
                .a(activity.toImageInfos(images))
                .d(300)
                .g(true)
                .a(ImagePreview.LoadStrategy.Default)
                .h(true)
                .a(new ImagePreviewLongClickListener(this))
                .z();
    }
}
