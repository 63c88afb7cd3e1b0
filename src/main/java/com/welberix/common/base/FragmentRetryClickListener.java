package com.welberix.common.base;

import android.view.View;

/**
 * Tap on the fragment's network error view; runs onRetryTapped, which hides it and retries.
 */
class FragmentRetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentRetryClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRetryTapped();
    }
}
