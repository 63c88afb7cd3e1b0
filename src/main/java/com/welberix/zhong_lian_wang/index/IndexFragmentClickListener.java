/*
 * Debounced click handler that ignores which view was clicked and calls the fragment's no-argument
 * onViewClicked; the binding is only stored.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFragmentClickListener extends DebouncingOnClickListener {
    final IndexFragment_ViewBinding indexFragment_ViewBinding;
    final IndexFragment fragment;

    IndexFragmentClickListener(IndexFragment_ViewBinding indexFragment_ViewBinding, IndexFragment indexFragment) {
        this.indexFragment_ViewBinding = indexFragment_ViewBinding;
        fragment = indexFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
