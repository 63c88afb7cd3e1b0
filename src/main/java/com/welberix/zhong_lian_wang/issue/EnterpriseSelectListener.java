/*
 * Handles a pick in the enterprise popup: it stores the picked company id and name on
 * OtherReleaseFragment, then refreshes the order status and order list.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

/**
 * Applies the enterprise picked in the popup to OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class EnterpriseSelectListener implements HomeSelectPop.SelectListener {

    final OtherReleaseFragment fragment;

    EnterpriseSelectListener(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onSelect(View view, Object object, int position) {
        // Any other object type passed by the popup is ignored, and nothing changes.
        if (object instanceof EnterpriseModel) {
            EnterpriseModel enterprise = (EnterpriseModel) object;
            // Set before the refresh calls, so they see the picked company and not the previous
            // one.
            fragment.companyId = enterprise.getCompanyId();
            fragment.tvPleaseSelectAffiliate.setText(enterprise.getCompanyName());
            fragment.refreshOrderStatus();
            fragment.refreshOrderList();
        }
    }
}
