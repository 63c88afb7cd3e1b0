/*
 * Fills MineFragment's header from the user-info response: the phone as the name, the balance with
 * a " 个" suffix, and both new-message dots. It then goes on to load the account info.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UserInfoModel;

/**
 * 用户信息
 */
class MineFragmentUserInfoSubscriber extends BaseObserver<Object> {
    final MineFragment fragment;

    MineFragmentUserInfoSubscriber(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onNext(Object obj) {
        UserInfoModel userInfoModel = new Gson().fromJson(obj.toString(), UserInfoModel.class);
        this.fragment.tvName.setText(userInfoModel.getPhone());
        // The balance is stored on the fragment as well as being displayed.
        this.fragment.balance = userInfoModel.getBalance();
        this.fragment.tvSynergyBalance.setText(this.fragment.balance + " 个");
        // A new-message flag of 1 shows both dots (0 is View.VISIBLE), and any other value hides
        // them (8 is View.GONE).
        this.fragment.ivHaveMessage.setVisibility(userInfoModel.getNewMsgFlag() == 1 ? 0 : 8);
        this.fragment.ivToolbarHaveMessage.setVisibility(userInfoModel.getNewMsgFlag() != 1 ? 8 : 0);
        this.fragment.loadAccountInfo();
    }
}
