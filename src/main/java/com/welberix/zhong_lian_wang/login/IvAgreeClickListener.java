/*
 * Debounced click listener for the agreement icon. It forwards the click to
 * RegisteredActivity.onViewClicked, where the view id selects toggling the agreed flag and its
 * icon.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IvAgreeClickListener extends DebouncingOnClickListener {
    final RegisteredActivity_ViewBinding binding;
    final RegisteredActivity activity;

    IvAgreeClickListener(RegisteredActivity_ViewBinding binding, RegisteredActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
