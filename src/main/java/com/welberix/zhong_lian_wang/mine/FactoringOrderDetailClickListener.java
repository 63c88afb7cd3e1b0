/*
 * Forwards a debounced click on an order-detail view to
 * FactoringOrderDetailActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FactoringOrderDetailClickListener extends DebouncingOnClickListener {
    final FactoringOrderDetailActivity_ViewBinding binding;
    final FactoringOrderDetailActivity activity;

    FactoringOrderDetailClickListener(FactoringOrderDetailActivity_ViewBinding factoringOrderDetailActivity_ViewBinding, FactoringOrderDetailActivity factoringOrderDetailActivity) {
        this.binding = factoringOrderDetailActivity_ViewBinding;
        this.activity = factoringOrderDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // Every order-detail click listener calls this same method, so the view passed here is
        // what identifies the control that was tapped.
        this.activity.onViewClicked(view);
    }
}
