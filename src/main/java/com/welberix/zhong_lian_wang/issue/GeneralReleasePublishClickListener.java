/*
 * Forwards debounced clicks on its view to GeneralReleaseFragment.onViewClicked, which tells the
 * clicked control apart by the view given.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener forwarding to GeneralReleaseFragment#onViewClicked.
 * Captures: GeneralReleaseFragment_ViewBinding binding, GeneralReleaseFragment fragment.
 */
class GeneralReleasePublishClickListener extends DebouncingOnClickListener {

    final GeneralReleaseFragment_ViewBinding binding;
    final GeneralReleaseFragment fragment;

    GeneralReleasePublishClickListener(GeneralReleaseFragment_ViewBinding bind, GeneralReleaseFragment frag) {
        this.binding = bind;
        this.fragment = frag;
    }

    /**
     * ButterKnife's base onClick lets only one of several rapid clicks through to this method.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
