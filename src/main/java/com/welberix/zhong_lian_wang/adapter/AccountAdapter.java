/*
 * Binds the inner account list of one company as a multi-type RecyclerView. Type 1 rows show a
 * section title, type 2 rows a payment account with its certification state, and type 3 rows a
 * signed account with its signing state. AccountListAdapter builds the list, sets the item types
 * and attaches this adapter. The "开通" label on an unsigned row is a child-click view, and its
 * clicks reach the outer adapter through AccountChildClickListener.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.AccountListInfoModel;
import com.welberix.zhong_lian_wang.bean.BaseAccountModel;

import java.util.List;

public class AccountAdapter extends BaseMultiItemQuickAdapter<BaseAccountModel, BaseViewHolder> {

    public AccountAdapter(@Nullable List data) {
        super(data);
        // These type numbers must match the setItemType values used in AccountListAdapter.
        addItemType(1, R.layout.item_child_account_title);
        addItemType(2, R.layout.item_mine_child_account);
        addItemType(3, R.layout.item_mine_sign_child_account);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAccountModel item) {
        convertItem(helper, (BaseAccountModel) item);
    }

    protected void convertItem(BaseViewHolder helper, BaseAccountModel item) {
        // Uses the view type registered in the constructor; rows of any other type are left
        // unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                convertAccount(helper, item.getAccount());
                break;
            case 3:
                convertSignAccount(helper, item.getSignAccount());
                break;
            default:
                break;
        }
    }

    /**
     * 签约账户
     */
    private void convertSignAccount(BaseViewHolder helper, AccountListInfoModel.SignAccountBean.SignAccountListBean signAccount) {
        helper.setText(R.id.tv_open_company_name, signAccount.getAccountName());

        Glide.with(mContext).load(signAccount.getLogo())
                .into((ImageView) helper.getView(R.id.iv_company_icon));
            TextView textView = helper.getView(R.id.tv_tjd_type);
            // A sign state of 1 means the account is open; any other value is treated as not open.
            if (signAccount.getSignState() == 1) {
                textView.setText("已开通");
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj03);
                helper.setText(R.id.tv_login_name, CommonUtil.getText(signAccount.getLoginUserName()));
                helper.setTextColor(R.id.tv_login_name, CommonUtil.getColor(mContext, R.color.text_color));
            } else {
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj01);
                textView.setText("未开通");
                helper.setText(R.id.tv_login_name, "开通");
                helper.setTextColor(R.id.tv_login_name, CommonUtil.getColor(mContext, R.color.colorTheme));
                // Only unsigned rows register the login-name view for child clicks, so a tap there
                // can start opening the account.
                helper.addOnClickListener(R.id.tv_login_name);
            }
    }

    private void convertAccount(BaseViewHolder helper, AccountListInfoModel.AccountBean.AccountListBean account) {
        helper.setText(R.id.tv_open_company_name, account.getPaymentGatewayName());
        //平台状态 0-待审核 1-审核失败 2-待激活 3-已开通 4-未开通
        Glide.with(mContext).load(account.getLogo())
                .into((ImageView) helper.getView(R.id.iv_company_icon));
        // Rows are recycled, so the login, balance and click state are reset to placeholders
        // before each bind; otherwise a previous row's "查询" text or click handler could remain.
        helper.setText(R.id.tv_login_name, "--");
        helper.setText(R.id.tv_available_balance, "--");
        helper.setTextColor(R.id.tv_available_balance, CommonUtil.getColor(mContext, R.color.text_color));
        helper.getView(R.id.tv_available_balance).setOnClickListener(null);
        // With setGone the tips view is shown for every state except 3 and hidden only for opened
        // accounts.
        helper.setGone(R.id.tv_tips, account.getCertState() != 3);
        TextView textView = helper.getView(R.id.tv_tjd_type);
        switch (account.getCertState()) {
            case 0:
                textView.setText("待审核");
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj02);
                break;
            case 1:
                textView.setText("审核失败");
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj01);
                break;
            case 2:
                textView.setText("待激活");
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj02);
                break;
            case 3:
                textView.setText("已开通");
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj03);
                helper.setText(R.id.tv_login_name, account.getLoginUserName());
                // Opened accounts of type 2 show a query link instead of a balance; other types
                // show the balance directly, for example 100 as "100元".
                if (account.getAccountType() == 2) {
                    helper.setText(R.id.tv_available_balance, "查询");
                    helper.setTextColor(R.id.tv_available_balance, CommonUtil.getColor(mContext, R.color.colorTheme));
                    helper.getView(R.id.tv_available_balance)
                            .setOnClickListener(new BalanceQueryClickListener(this));
                } else {
                    helper.setText(R.id.tv_available_balance, account.getTotalBalance() + "元");
                    helper.setTextColor(R.id.tv_available_balance, CommonUtil.getColor(mContext, R.color.text_color));
                }
                break;
            case 4:
                // State 4 keeps the "--" placeholders set above.
                textView.setBackgroundResource(R.mipmap.wd_img_ztbj01);
                textView.setText("未开通");
                break;
        }
    }
}
