// Stand-in for XPopup 1.x: tells a listener when the soft keyboard opens, changes height or closes in an activity.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One listener per activity: registering again replaces the earlier one.
 */
public final class KeyboardUtils {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        unregisterSoftInputChangedListener(activity);
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardWatcher(decorView, listener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * The height the keyboard covers at the bottom of decorView; a strip under an eighth of the view
     * (a navigation bar) counts as no keyboard.
     */
    static int keyboardHeight(View decorView) {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = decorView.getBottom() - visible.bottom;
        return covered > decorView.getHeight() / 8 ? covered : 0;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View decorView;
        private final OnSoftInputChangedListener listener;
        private int lastHeight;

        KeyboardWatcher(View decorView, OnSoftInputChangedListener listener) {
            this.decorView = decorView;
            this.listener = listener;
            this.lastHeight = keyboardHeight(decorView);
        }

        @Override
        public void onGlobalLayout() {
            int height = keyboardHeight(decorView);
            if (height != lastHeight) {
                lastHeight = height;
                listener.onSoftInputChanged(height);
            }
        }
    }
}
