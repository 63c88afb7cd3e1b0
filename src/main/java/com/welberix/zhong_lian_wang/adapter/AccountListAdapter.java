/*
 * Binds one company per row: each bind flattens the company's payment accounts and signed accounts
 * into a typed list and shows it in a nested RecyclerView with a new AccountAdapter.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.AccountListInfoModel;
import com.welberix.zhong_lian_wang.bean.BaseAccountModel;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountListInfoModel, BaseViewHolder> {
    public AccountListAdapter(@Nullable List<AccountListInfoModel> data) {
        super(R.layout.item_mine_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListInfoModel item) {
        convertAccountList(helper, item);
    }

    /**
     * Builds the inner list in a fixed order: a title, the accounts, a second title, then the
     * signed accounts. With two accounts and one signed account the list is title, account,
     * account, title, signed, five rows in all.
     */
    protected void convertAccountList(BaseViewHolder helper, final AccountListInfoModel item) {
        helper.setText(R.id.tv_title, item.getCompanyName());
        List<BaseAccountModel> data = new ArrayList<>();
        BaseAccountModel title = new BaseAccountModel();
        title.setTitle(item.getAccount().getTitle());
        // Type 1 is AccountAdapter's title layout, 2 its account layout and 3 its signed-account
        // layout.
        title.setItemType(1);
        data.add(title);
        for (int i = 0; i < item.getAccount().getAccountList().size(); i++) {
            AccountListInfoModel.AccountBean.AccountListBean listBean = item.getAccount().getAccountList().get(i);
            BaseAccountModel account = new BaseAccountModel();
            account.setAccount(listBean);
            account.setItemType(2);
            data.add(account);
        }
        BaseAccountModel signTitle = new BaseAccountModel();
        signTitle.setTitle(item.getSignAccount().getTitle());
        signTitle.setItemType(1);
        data.add(signTitle);
        for (int i = 0; i < item.getSignAccount().getSignAccountList().size(); i++) {
            AccountListInfoModel.SignAccountBean.SignAccountListBean signAccountListBean = item.getSignAccount().getSignAccountList().get(i);
            BaseAccountModel account = new BaseAccountModel();
            account.setSignAccount(signAccountListBean);
            account.setItemType(3);
            data.add(account);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // the current company's accounts.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AccountAdapter accountAdapter = new AccountAdapter(data);
        recyclerView.setAdapter(accountAdapter);
        // Child clicks in the inner list, such as the "开通" label, are sent on to this adapter's
        // own child-click listener.
        accountAdapter.setOnItemChildClickListener(new AccountChildClickListener(this));
    }
}
