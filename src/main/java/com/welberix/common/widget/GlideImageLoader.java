package com.welberix.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.d_2;

import java.io.File;

public class GlideImageLoader implements com.lxj.xpopup.b.i {

    /**
     * Loads url into imageView. Both arguments must be non-null.
     */
    @Override
    public void a(int position, @NonNull Object url, @NonNull ImageView imageView) {
        d_2.a(imageView)
                .b(url)
                .a(
                new com.bumptech.glide.e.h()
                        .d(Integer.MIN_VALUE)
        )
                .a(imageView);
    }

    /**
     * Blocks on get() until the file is ready, so this must not run on the main thread. On any
     * failure the stack trace is printed and null is returned.
     */
    @Override
    public File a(@NonNull Context context, @NonNull Object url) {
        File file = null;
        try {
            file =  d_2.c(context).m().b(url).b().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
