// Stand-in for XPopup 1.x: a popup that drops down under its anchor view and shades the window below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * The content (getImplLayoutId) sits at the top of a shaded area that starts at the anchor's bottom
 * edge (popupInfo.atView; the window's top without one). Touches on the shade or above the anchor
 * close it.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    private static final int SHADOW_COLOR = 0x7F000000;

    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = new FrameLayout(getContext());
        attachPopupContainer.setBackgroundColor(SHADOW_COLOR);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerParams.topMargin = anchorBottom();
        addView(attachPopupContainer, containerParams);
        if (getImplLayoutId() != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            contentParams.gravity = Gravity.TOP;
            attachPopupContainer.addView(contentView, contentParams);
        }
    }

    /**
     * The anchor's bottom edge in this popup's window, in pixels.
     */
    private int anchorBottom() {
        if (popupInfo == null || popupInfo.atView == null || popupInfo.decorView == null) {
            return 0;
        }
        int[] anchor = new int[2];
        int[] window = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        popupInfo.decorView.getLocationOnScreen(window);
        return Math.max(0, anchor[1] + popupInfo.atView.getHeight() - window[1]);
    }
}
