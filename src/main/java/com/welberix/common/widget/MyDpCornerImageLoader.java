/*
 * Supplies banner page views as RoundedImageViews that crop to fill, with the radius from
 * Util.dp2px(context, 10f). MyBanner2.setScaleType later replaces the CENTER_CROP whenever its
 * scaleType is 0 to 7.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.welberix.common.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class MyDpCornerImageLoader implements ImageLoaderInterface<RoundedImageView> {
    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(Util.dp2px(context, 10f));
        return imageView;
    }
}
