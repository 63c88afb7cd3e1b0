/*
 * Handles the buttons of the factoring dialog built by MineFragmentFactorInfoSubscriber. On
 * confirm it adds that subscriber's company id to the dialog's query map and hands the map to
 * MineFragment.loadIndexData.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.FactoringAnxinDialog;

import java.util.Map;

class FactorInfoConfirmListener implements FactoringAnxinDialog.ConfirmOnListener {
    final MineFragmentFactorInfoSubscriber subscriber;

    FactorInfoConfirmListener(MineFragmentFactorInfoSubscriber mineFragmentFactorInfoSubscriber) {
        this.subscriber = mineFragmentFactorInfoSubscriber;
    }

    @Override
    public void onConfirm(View view, Map<String, Object> queryMap) {
        // The dialog's own map is changed in place, so a companyId key already in it is
        // overwritten by the subscriber's value.
        queryMap.put("companyId", this.subscriber.companyId);
        this.subscriber.fragment.loadIndexData(queryMap);
    }

    @Override
    public void onCancel(View view) {
    }
}
