package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

/**
 * Loads affiliated enterprises and keeps or picks the company whose pay types are then loaded.
 */
class EnterpriseListObserver extends BaseObserver<Object> {
    final GeneralReleaseFragment fragment;

    EnterpriseListObserver(GeneralReleaseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onNext(Object obj) {
        this.fragment.enterprises = (List) new Gson().fromJson(obj.toString(), new GeneralReleaseEnterpriseListTypeToken(this).getType());
        // No enterprises clears the company id and label. No pay-type load happens in that case.
        if (CommonUtil.isEmpty(this.fragment.enterprises)) {
            this.fragment.companyId = "";
            this.fragment.tvPleaseSelectAffiliate.setText("");
        } else if (!TextUtils.isEmpty(this.fragment.companyId) && this.fragment.containsCompany(this.fragment.enterprises)) {
            this.fragment.logMessage(this.fragment.companyId);
        } else {
            EnterpriseModel enterpriseModel = (EnterpriseModel) this.fragment.enterprises.get(0);
            this.fragment.companyId = enterpriseModel.getCompanyId();
            this.fragment.logMessage(this.fragment.companyId);
            this.fragment.tvPleaseSelectAffiliate.setText(enterpriseModel.getCompanyName());
        }
    }
}
