/*
 * Registers a global layout listener on the activity's content child and measures the visible
 * window frame on each layout. Only a change in that height leads to a new shown-or-hidden
 * decision. keyboardShown and reported remember the last state sent, so the listener hears each
 * change once. A state reported before a listener is set is not sent again.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的弹出和收起：页面可见高度比内容高度少四分之一以上即认为键盘弹出；首次布局回调一次当前状态，之后状态变化时回调一次。
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout with any visible height gets past the early return.
     */
    private int usableHeightPrevious;
    private boolean keyboardShown;
    private boolean reported;
    private OnKeyboardVisibilityListener listener;

    /**
     * Each call makes a new observer with its own layout listener, and nothing in this class
     * removes that listener.
     */
    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyChanged();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyChanged() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the frame height (bottom minus top), so the status bar also counts as hidden: a
        // 2000 px root with a frame from 60 to 1200 gives 1140, and the difference of 860 is above
        // 500, so the keyboard counts as shown.
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        boolean shown = fullHeight - usableHeightNow > fullHeight / 4;
        // The first layout reports the state it finds (hidden, as a rule), as listeners expect one call to start from.
        if (shown != keyboardShown || !reported) {
            // Set even when no listener is attached, so that first state is used up and not sent
            // later.
            reported = true;
            keyboardShown = shown;
            if (listener != null) {
                if (shown) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
