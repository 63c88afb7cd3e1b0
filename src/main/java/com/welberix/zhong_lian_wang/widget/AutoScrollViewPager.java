/*
 * One Runnable reposts itself every INTERVAL milliseconds through the view's own postDelayed
 * queue. Attaching to a window starts it and detaching removes it, while a touch down cancels it
 * until an up or cancel event restarts the full delay.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的 ViewPager：显示在窗口上且页数大于 1 时每隔 3 秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停。
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // With 4 pages and page 3 showing, next is 4, which is not below the count, so the
                // pager wraps to page 0.
                setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            }
            // Reposts even when there is no adapter or only one page, so the loop keeps running
            // and begins paging once more pages exist.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Cancelling on down keeps an automatic page change from fighting the user's drag.
            removeCallbacks(scrollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startScroll() {
        // Removing first leaves at most one pending task, so repeated starts, such as an attach
        // followed by a touch up, never stack into faster paging.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }
}
