/*
 * Wraps an account entry, a sign account entry or just a title in one object whose item type the
 * caller sets, so mixed rows can sit in a single list. TYPE1 and TYPE2 equal the fixed types that
 * the two entry classes report. TYPE3 has no entry class of its own.
 */
package com.welberix.zhong_lian_wang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseAccountModel implements MultiItemEntity {
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    private AccountListInfoModel.AccountBean.AccountListBean account;
    private AccountListInfoModel.SignAccountBean.SignAccountListBean signAccount;
    private String title;
    /**
     * Until setItemType is called, getItemType returns 0, a value that none of TYPE1 to TYPE3
     * names.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AccountListInfoModel.AccountBean.AccountListBean getAccount() {
        return account;
    }

    public void setAccount(AccountListInfoModel.AccountBean.AccountListBean account) {
        this.account = account;
    }

    public AccountListInfoModel.SignAccountBean.SignAccountListBean getSignAccount() {
        return signAccount;
    }

    public void setSignAccount(AccountListInfoModel.SignAccountBean.SignAccountListBean signAccount) {
        this.signAccount = signAccount;
    }
}
