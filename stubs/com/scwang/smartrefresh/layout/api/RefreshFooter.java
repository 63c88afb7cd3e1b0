// Stand-in for SmartRefreshLayout 1.1.0-alpha: a load-more footer view and the callbacks the layout makes on it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {

    /**
     * @return true when the footer shows the no-more-data state itself
     */
    boolean setNoMoreData(boolean noMoreData);

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** While the user drags the footer into view. */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /** While the footer moves after the user let go. */
    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    /** The user let go past the footer's height, so loading is about to start. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Loading has started. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Loading has finished.
     *
     * @return how long in ms the footer stays open before it closes
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
