/*
 * Gates bottom-tab switching in MainActivity on login: tabs 0 and 3 are open to everyone, and any
 * other tab sends a logged-out user to the login screen.
 */
package com.welberix.zhong_lian_wang.main;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class TabSelectListener implements OnTabSelectListener {
    final MainActivity activity;

    TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Example: a logged-out user on tab 0 taps tab 2, so the bar is reset to tab 0,
        // LoginActivity opens, and selectedTab stays 0.
        if (position != 0 && position != 3 && !LoginUtils.isLogin) {
            activity.mCommonTabLayout.setCurrentTab(activity.selectedTab);
            activity.openActivity(LoginActivity.class);
        } else {
            // The toast is only a warning; tab 2 is still selected below.
            if (position == 2 && LoginUtils.getLoginModel() != null && !LoginUtils.getLoginModel().isElectronicAccount())
                ToastUtils.showShortToast(activity, "您尚未开通电子交易账户，请先开通");
            activity.selectedTab = position;
            activity.mViewPager.setCurrentItem(activity.selectedTab);
            activity.mCommonTabLayout.setCurrentTab(activity.selectedTab);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
