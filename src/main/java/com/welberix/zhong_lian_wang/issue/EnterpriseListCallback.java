/*
 * Parses the enterprise list response into fragment.enterpriseList and keeps fragment.companyId
 * pointing at an entry of that list. If the current id is blank or is not in the list, the first
 * enterprise is selected and the order status and order list are refreshed. An empty list clears
 * the selection and resets both upload labels.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

/**
 * Loads the enterprise list of OtherReleaseFragment and selects the first one
 * when none valid is selected.
 * Captures: OtherReleaseFragment fragment.
 */
class EnterpriseListCallback extends BaseObserver<Object> {

    final OtherReleaseFragment fragment;

    EnterpriseListCallback(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onNext(Object o) {
        // Stored on the fragment, so containsCompany and later reads use the list from this
        // response.
        fragment.enterpriseList = (List) new Gson().fromJson(o.toString(), new EnterpriseListTypeToken(this).getType());
        if (!CommonUtil.isEmpty(fragment.enterpriseList)) {
            // A blank companyId or one that is absent from the new list both cause a fallback to
            // element 0.
            if (TextUtils.isEmpty(fragment.companyId) || !fragment.containsCompany(fragment.enterpriseList)) {
                EnterpriseModel enterprise = (EnterpriseModel) fragment.enterpriseList.get(0);
                // Assigned before the two refresh calls, so any read of companyId inside them gets
                // the new id.
                fragment.companyId = enterprise.getCompanyId();
                fragment.refreshOrderStatus();
                fragment.refreshOrderList();
                fragment.tvPleaseSelectAffiliate.setText(enterprise.getCompanyName());
            }
        } else {
            // With no enterprises, the id, the affiliate label and both upload status labels are
            // reset.
            fragment.companyId = "";
            fragment.tvPleaseSelectAffiliate.setText("");
            fragment.tvUpdateContract.setText("未上传");
            fragment.tvUpdateInvoice.setText("未上传");
        }
    }
}
