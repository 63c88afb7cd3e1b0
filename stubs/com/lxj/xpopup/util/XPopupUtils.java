// Stand-in for XPopup 1.x: moves a popup's content clear of the soft keyboard and back.
package com.lxj.xpopup.util;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopupUtils {

    private static final int MOVE_DURATION = 200;

    private XPopupUtils() {
    }

    /**
     * Lifts the popup's content just enough that its bottom edge clears a keyboard keyboardHeight
     * pixels tall at the bottom of the popup's window; content already clear stays put.
     */
    public static void moveUpToKeyboard(int keyboardHeight, BasePopupView pv) {
        View content = pv.getPopupContentView();
        if (content == null) {
            return;
        }
        View window = pv.getRootView();
        int[] windowLocation = new int[2];
        int[] contentLocation = new int[2];
        window.getLocationOnScreen(windowLocation);
        content.getLocationOnScreen(contentLocation);
        int keyboardTop = windowLocation[1] + window.getHeight() - keyboardHeight;
        int contentBottom = contentLocation[1] - (int) content.getTranslationY() + content.getHeight();
        int overlap = contentBottom - keyboardTop;
        content.animate().translationY(overlap > 0 ? -overlap : 0).setDuration(MOVE_DURATION).start();
    }

    /**
     * Puts the content back where it was before moveUpToKeyboard.
     */
    public static void moveDown(BasePopupView pv) {
        View content = pv.getPopupContentView();
        if (content != null) {
            content.animate().translationY(0).setDuration(MOVE_DURATION).start();
        }
    }
}
