// Stand-in for XPopup 1.x: a full-screen popup showing one image; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private ImageView srcView;
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * @param srcView the thumbnail that was tapped; its picture shows until the loader has the image
     */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * This builds one plain ImageView that has no pinch zoom or paging. XPopup's viewer instead
     * shows the image in zoomable PhotoView pages inside a ViewPager.
     */
    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            imageView.setImageDrawable(srcView.getDrawable());
        }
        imageView.setOnClickListener(new CloseOnClick());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = imageView;
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }

    private class CloseOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
