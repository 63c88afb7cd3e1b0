/*
 * Reads a contract list response and sets the contract status label of OtherReleaseFragment to
 * uploaded or not uploaded.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.ConstractModel;

import java.util.List;

/**
 * Shows whether contracts were uploaded in OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class ContractStatusCallback extends BaseObserver<Object> {

    final OtherReleaseFragment owner;

    ContractStatusCallback(OtherReleaseFragment frag) {
        this.owner = frag;
    }

    @Override
    public void onNext(Object obj) {
        // The ContractListTypeToken subclass carries the generic List<ConstractModel> type, so
        // Gson builds model elements instead of plain maps.
        List<ConstractModel> list = new Gson().fromJson(obj.toString(),
                new ContractListTypeToken(this).getType());
        // "未上传" is shown when CommonUtil.isEmpty reports the list empty, otherwise "已上传".
        owner.tvUpdateContract.setText(CommonUtil.isEmpty(list) ? "未上传" : "已上传");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
