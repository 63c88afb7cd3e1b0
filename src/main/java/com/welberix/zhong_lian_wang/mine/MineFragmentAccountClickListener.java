/*
 * Handles taps on child views in the account list built by MineFragmentAccountSubscriber. It acts
 * only on a tap on the tv_login_name view of a BaseAccountModel row that has a sign account, and
 * passes that account's company id to MineFragment.logMessage.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.BaseAccountModel;

class MineFragmentAccountClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MineFragmentAccountSubscriber subscriber;

    MineFragmentAccountClickListener(MineFragmentAccountSubscriber mineFragmentAccountSubscriber) {
        this.subscriber = mineFragmentAccountSubscriber;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getItem looks up the row's data by adapter position i.
        Object item = baseQuickAdapter.getItem(i);
        if (view.getId() == R.id.tv_login_name && (item instanceof BaseAccountModel)) {
            BaseAccountModel baseAccountModel = (BaseAccountModel) item;
            // The instanceof check above already rules out null, so what decides is whether
            // getSignAccount() returns a non-null value.
            if (baseAccountModel != null & (baseAccountModel.getSignAccount() == null ? false : true)) {
                this.subscriber.fragment.logMessage(baseAccountModel.getSignAccount().getCompanyId());
            }
        }
    }
}
