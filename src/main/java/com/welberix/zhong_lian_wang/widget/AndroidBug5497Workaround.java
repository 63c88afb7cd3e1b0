/*
 * Puts a global layout listener on the first child of android.R.id.content, and on every layout it
 * compares the bottom of the visible window frame with the last value seen. When that bottom
 * changes, it sets the child's height either to the visible bottom or back to MATCH_PARENT, then
 * requests layout. The layout params object is changed in place, so the new height takes effect on
 * the next layout pass.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（透明状态栏）页面中 adjustResize 不生效的修正（Android issue 5497）：软键盘弹出时把页面内容
 * 的高度缩到可见区域，收起时恢复。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout with a nonzero visible bottom always counts as a change.
     */
    private int usableHeightPrevious;

    /**
     * The instance is kept alive only by the listener it registers, so nothing needs to be
     * returned; each call adds another listener.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        layoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = fullHeight - usableHeightNow;
            // The keyboard counts as shown when more than a quarter of the root height is hidden:
            // with a 2000 px root and a visible bottom of 1200, the difference 800 is above 500,
            // so the height becomes 1200.
            if (heightDifference > fullHeight / 4) {
                // 键盘弹出
                layoutParams.height = fullHeight - heightDifference;
            } else {
                // 键盘收起
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Updated only after a change, so the layout that requestLayout triggers sees the same
            // height and does nothing, which ends the cycle.
            usableHeightPrevious = usableHeightNow;
        }
    }

    // 可见区域的底部即内容可用的高度（内容从屏幕顶部开始）
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
