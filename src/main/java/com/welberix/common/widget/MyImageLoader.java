/*
 * Supplies banner page views as RoundedImageViews that crop to fill, with a corner radius of 10
 * given as a raw value. Subclasses still provide displayImage, because the class is abstract.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class MyImageLoader implements ImageLoaderInterface<RoundedImageView> {
    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(10);
        return imageView;
    }
}
