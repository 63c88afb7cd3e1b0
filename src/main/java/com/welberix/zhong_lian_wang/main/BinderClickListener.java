/*
 * Routes a bound view's click to BillWebActivity.onViewClicked, using ButterKnife's debouncing
 * listener so rapid repeat taps are dropped before doClick runs.
 */
package com.welberix.zhong_lian_wang.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BinderClickListener extends DebouncingOnClickListener {
    final BillWebActivity_ViewBinding binding;
    final BillWebActivity activity;
    BinderClickListener(BillWebActivity_ViewBinding binding, BillWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
