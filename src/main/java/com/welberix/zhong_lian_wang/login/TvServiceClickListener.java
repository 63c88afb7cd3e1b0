/*
 * Debounced click listener for the registration screen's tv_service view. It forwards the click to
 * RegisteredActivity.onViewClicked, which dispatches on the view id to open the agreement.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvServiceClickListener extends DebouncingOnClickListener {
    final RegisteredActivity_ViewBinding binding;
    final RegisteredActivity activity;

    TvServiceClickListener(RegisteredActivity_ViewBinding binding, RegisteredActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.onViewClicked(view);
    }
}
