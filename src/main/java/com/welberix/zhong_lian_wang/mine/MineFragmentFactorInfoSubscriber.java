/*
 * Loads a company's factoring qualification and shows it. The response is parsed into
 * FactorInfoModel, and a FactoringAnxinDialog is built with that content and a
 * FactorInfoConfirmListener. The dialog is stored on MineFragment.anxinDialog and then shown, and
 * MineFragmentSignSubscriber hides that same stored dialog after a successful signing.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.zhong_lian_wang.bean.FactorInfoModel;
import com.welberix.zhong_lian_wang.widget.FactoringAnxinDialog;

/**
 * 保理资质
 */
class MineFragmentFactorInfoSubscriber extends LoadingObserver<Object> {
    final MineFragment fragment;
    /**
     * This company id is given at creation, and FactorInfoConfirmListener adds it to the dialog's
     * query map on confirm.
     */
    final String companyId;

    MineFragmentFactorInfoSubscriber(MineFragment mineFragment, Context context, String str) {
        super(context);
        this.fragment = mineFragment;
        this.companyId = str;
    }

    @Override
    public void onNext(Object obj) {
        FactorInfoModel factorInfoModel = new Gson().fromJson(obj.toString(), FactorInfoModel.class);
        MineFragment mineFragment = this.fragment;
        // The dialog is kept on the fragment so that callbacks running after this method returns
        // can still reach and hide it.
        mineFragment.anxinDialog = new FactoringAnxinDialog(mineFragment.getActivity()).builder().setContent(factorInfoModel).setConfirm(new FactorInfoConfirmListener(this));
        this.fragment.anxinDialog.show();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }
}
