/*
 * Forwards debounced clicks on its view to GeneralReleaseFragment.onViewClicked, passing the
 * clicked view through unchanged for the fragment to branch on.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener forwarding to GeneralReleaseFragment#onViewClicked.
 * Captures: GeneralReleaseFragment_ViewBinding binding, GeneralReleaseFragment fragment.
 */
class GeneralReleaseBillAccountNoteClickListener extends DebouncingOnClickListener {

    final GeneralReleaseFragment_ViewBinding binding;
    final GeneralReleaseFragment fragment;

    GeneralReleaseBillAccountNoteClickListener(GeneralReleaseFragment_ViewBinding bind, GeneralReleaseFragment frag) {
        this.binding = bind;
        this.fragment = frag;
    }

    /**
     * ButterKnife's base class calls this only for clicks that survive its debounce, which stops
     * rapid repeats from reaching the fragment.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
