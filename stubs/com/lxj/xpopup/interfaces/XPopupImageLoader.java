// Stand-in for XPopup 1.x: loads the images the image viewer shows.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /**
     * The image as a local file, for saving it; runs off the main thread.
     */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
