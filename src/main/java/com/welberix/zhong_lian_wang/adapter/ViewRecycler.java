/*
 * Keeps views removed from a pager so they can be handed back for reuse, with one SparseArray per
 * view type keyed by the position where each view last appeared. setViewTypeCount must run first
 * because it creates those arrays, and RecyclingPagerAdapter calls it in its constructor.
 * Destroyed pages enter through addScrapView and leave through obtainView. reclaimActiveViews
 * moves active views into scrap and then trims each type's scrap to the number of active views.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * 视图回收的工具类，
 * 记录那些移出屏幕的缓存的视图，可以被新显示的条目复用。
 */


public class ViewRecycler {
    // 每个元素存放一种视图类型的回收视图，以 position 为键。
    private SparseArray<View>[] scrapViews;

    // View类型的数量。1表示没有不同的类型，2为两种类型
    private int viewTypeCount;

    // 只有一种视图类型时直接使用的回收集合，即 scrapViews[0]。
    private SparseArray<View> singleScrap;
    /**
     * Parallel arrays indexed by position that hold a view still counted as shown and that view's
     * type. Both start empty.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have goods_group viewTypeCount < 1");
        }
        // Calling this again replaces every scrap array, which drops all views cached so far.
        @SuppressWarnings("unchecked")
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        singleScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    public View obtainView(int position, int viewType) {

        // With a single type the requested viewType is ignored, and an out-of-range type gets null
        // so that the caller inflates a new view.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(singleScrap, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    public void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            // put replaces any view already stored at this position, so only the latest view for
            // each position is kept.
            singleScrap.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }
        // setAccessibilityDelegate exists only from API 14 onward, and clearing it keeps a reused
        // view from carrying the old page's delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    public void reclaimActiveViews() {
        // 把 activeView 回收到废置视图中
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;

        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = null;
        if (!multipleScraps) {
            scrapViews = singleScrap;
        }

        // Each active view is filed under its array index as the position key, and its slot is
        // cleared first so the view is never both active and scrap.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                // 把activeView的对应的缓存清空
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                // Views with a negative type are dropped instead of cached.
                if (isValidViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        trimScrapViews();
    }

    // 修剪掉多余的ScrapViews
    private void trimScrapViews() {
        final SparseArray<View>[] scrapViews = this.scrapViews;
        final int activeCount = activeViews.length;

        final int viewTypeCount = this.viewTypeCount;
        for (int i = 0; i < viewTypeCount; i++) {
            SparseArray<View> scrap = scrapViews[i];
            int scrapCount = scrap.size();
            int excessCount = scrapCount - activeCount;

            int index = scrapCount - 1;
            // Removes entries from the highest key down, so the views at the lowest positions are
            // the ones kept. For example, with 0 active views and 3 scrap views, all 3 are
            // removed.
            for (int j = 0; j < excessCount; j++) {
                scrap.remove(scrap.keyAt(index));
                index--;
            }

        }
    }

    /**
     * SparseArray keys are sorted, so when no view matches the position the one at the highest
     * position is returned. For example, with keys 2, 5 and 8, asking for 5 returns the view at 5
     * and asking for 4 returns the view at 8. An empty array gives null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // Look for the matching position in the scrap list.
            for (int i = 0; i < size; i++) {
                int fromPostion = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPostion);
                if (fromPostion == position) {
                    scrapViews.remove(fromPostion);
                    return view;
                }
            }

            // Failing to find the matching position, return the last
            // Scrap View.
            final int index = size - 1;
            View view = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return view;

        } else {
            return null;
        }

    }

}
