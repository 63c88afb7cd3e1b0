/*
 * Forwards a debounced click on the About-us back view to AboutUserActivity.onViewClicked, passing
 * the clicked view unchanged.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 关于我们
 */
class AboutUserBackClickListener extends DebouncingOnClickListener {
    final AboutUserActivity_ViewBinding binding;
    final AboutUserActivity activity;

    AboutUserBackClickListener(AboutUserActivity_ViewBinding aboutUserActivity_ViewBinding, AboutUserActivity aboutUserActivity) {
        this.binding = aboutUserActivity_ViewBinding;
        this.activity = aboutUserActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // ButterKnife's debouncing base class calls doClick only for the clicks it lets through,
        // so a quick double tap reaches the activity once.
        this.activity.onViewClicked(view);
    }
}
