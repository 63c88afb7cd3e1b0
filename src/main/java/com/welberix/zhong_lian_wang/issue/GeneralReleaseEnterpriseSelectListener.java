package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

/**
 * Switching company resets the gateway and bill account, because both belong to the previous
 * company, then reloads the pay types of the new company (logMessage).
 */
class GeneralReleaseEnterpriseSelectListener implements HomeSelectPop.SelectListener {
    final GeneralReleaseFragment fragment;

    GeneralReleaseEnterpriseSelectListener(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onSelect(View view, Object obj, int position) {
        if (obj instanceof EnterpriseModel) {
            EnterpriseModel enterprise = (EnterpriseModel) obj;
            fragment.tvPleaseSelectAffiliate.setText(enterprise.getCompanyName());
            fragment.companyId = enterprise.getCompanyId();
            fragment.paymentGateway = "";
            fragment.billAccount = "";
            fragment.tvBillAccountNote.setText("");
            fragment.logMessage(fragment.companyId);
        }
    }
}
