/*
 * Supplies image loading to an XPopup image viewer through Glide. loadImage displays an image in a
 * view, and getImageFile downloads the same source to a local file.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
        // resolution instead of at the view's size.
        Glide.with(imageView)
                .load(url)
                .apply(
                new com.bumptech.glide.request.RequestOptions()
                        .override(Integer.MIN_VALUE)
        )
                .into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object url) {
        File file = null;
        try {
            // submit().get() blocks the calling thread until the download finishes.
            file =  Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            // Any failure is only printed, so callers receive null instead of an exception.
            e.printStackTrace();
        }
        return file;
    }
}
