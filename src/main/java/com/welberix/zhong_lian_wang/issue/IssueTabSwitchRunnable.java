package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;

import com.welberix.common.model.RouteParams;

/**
 * Switches the child tab of IssueFragment as requested by the route bundle.
 * Captures: IssueFragment fragment, RouteParams resultHolder.
 */
class IssueTabSwitchRunnable implements Runnable {

    final IssueFragment fragment;
    final RouteParams resultHolder;

    IssueTabSwitchRunnable(IssueFragment frag, RouteParams params) {
        this.fragment = frag;
        this.resultHolder = params;
    }

    @Override
    public void run() {
        Bundle bundle = resultHolder.getBundle();
        // This acts only on a non-null bundle whose "tab_switch" is 2; any other route leaves the
        // tab unchanged. tabIndex is stored before the pager moves so that the two agree.
        if (bundle != null && bundle.getInt("tab_switch") == 2) {
            fragment.tabIndex = bundle.getInt("tab_switch_child");
            fragment.customViewPager.setCurrentItem(fragment.tabIndex);
        }
    }
}
