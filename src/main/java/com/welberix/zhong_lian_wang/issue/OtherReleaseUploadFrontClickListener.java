/*
 * Calls OtherReleaseFragment.onViewClicked with the clicked view each time a debounced click
 * reaches doClick. The fragment then chooses the action by which view it was.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherReleaseUploadFrontClickListener extends DebouncingOnClickListener {
    final OtherReleaseFragment_ViewBinding binding;
    final OtherReleaseFragment fragment;

    OtherReleaseUploadFrontClickListener(OtherReleaseFragment_ViewBinding binding, OtherReleaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
