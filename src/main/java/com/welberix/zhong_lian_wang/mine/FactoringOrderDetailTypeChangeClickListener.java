/*
 * Forwards a debounced click on the order-detail type-change view to
 * FactoringOrderDetailActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringOrderDetailTypeChangeClickListener extends DebouncingOnClickListener {
    final FactoringOrderDetailActivity_ViewBinding binding;
    final FactoringOrderDetailActivity activity;

    FactoringOrderDetailTypeChangeClickListener(FactoringOrderDetailActivity_ViewBinding factoringOrderDetailActivity_ViewBinding, FactoringOrderDetailActivity factoringOrderDetailActivity) {
        this.binding = factoringOrderDetailActivity_ViewBinding;
        this.activity = factoringOrderDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes through as it is, and the debouncing base class calls this only for
        // clicks it lets through, so repeated taps do not stack up calls.
        this.activity.onViewClicked(view);
    }
}
