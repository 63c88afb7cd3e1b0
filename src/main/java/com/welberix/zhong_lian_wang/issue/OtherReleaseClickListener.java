/*
 * Hands debounced clicks on its view to OtherReleaseFragment.onViewClicked. The clicked view is
 * passed through, so the fragment chooses the action by which view it is.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherReleaseClickListener extends DebouncingOnClickListener {
    final OtherReleaseFragment_ViewBinding binding;
    final OtherReleaseFragment fragment;

    OtherReleaseClickListener(OtherReleaseFragment_ViewBinding binding, OtherReleaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
