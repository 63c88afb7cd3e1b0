/*
 * Fades MineFragment's toolbar in as the nested scroll view scrolls, rising linearly over the
 * first 100 pixels of vertical scroll.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.v4.widget.NestedScrollView;

class MineFragmentScrollListener implements NestedScrollView.OnScrollChangeListener {
    final MineFragment fragment;

    MineFragmentScrollListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 0) {
            this.fragment.layoutToolbar.setAlpha(0.0f);
        } else if (scrollY <= 0 || scrollY >= 100) {
            this.fragment.layoutToolbar.setAlpha(1.0f);
        } else {
            // Example: scrollY 40 gives alpha 0.4. A value of 0 or less gives 0, and 100 or more
            // gives 1.
            this.fragment.layoutToolbar.setAlpha(scrollY / 100.0f);
        }
    }
}
