/*
 * Forwards a debounced click on the About-us company-profile view to
 * AboutUserActivity.onViewClicked with the tapped view.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 关于我们
 */
class AboutUserCompanyProfileClickListener extends DebouncingOnClickListener {

    final AboutUserActivity_ViewBinding binding;
    final AboutUserActivity activity;

    AboutUserCompanyProfileClickListener(AboutUserActivity_ViewBinding aboutUserActivity_ViewBinding, AboutUserActivity aboutUserActivity) {
        this.binding = aboutUserActivity_ViewBinding;
        this.activity = aboutUserActivity;
    }

    @Override
    public void doClick(View view) {
        // The same activity method also receives the back view's clicks, so the view argument is
        // what tells the two apart.
        this.activity.onViewClicked(view);
    }
}
