/*
 * After a successful signing request, sets the cached login model's AnXin sign status to 1 and
 * refreshes it. It then reloads MineFragment's account info and hides the stored factoring dialog
 * if there is one.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

/**
 * 认证
 */
class MineFragmentSignSubscriber extends LoadingObserver<Object> {
    final MineFragment fragment;

    MineFragmentSignSubscriber(MineFragment mineFragment, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.fragment = mineFragment;
    }

    @Override
    public void onNext(Object obj) {
        LoginUtils.getLoginModel().setAnXinSignStatus(1);
        LoginUtils.refreshLoginModel();
        this.fragment.loadAccountInfo();
        // anxinDialog is set by MineFragmentFactorInfoSubscriber and may still be null here, so it
        // is checked before hide().
        if (this.fragment.anxinDialog != null) {
            this.fragment.anxinDialog.hide();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }
}
