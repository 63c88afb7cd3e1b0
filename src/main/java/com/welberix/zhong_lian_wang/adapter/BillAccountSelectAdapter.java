/*
 * Single-choice list for either bill accounts or companies. Each row shows a name and a check
 * icon, and the icon is checked when the row's id equals the id passed in at construction.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;

import java.util.List;

public class BillAccountSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The id of the preselected entry; null or empty means nothing is shown as selected.
     */
    private String selectedId;

    public BillAccountSelectAdapter(@Nullable List<T> data,String selectedId) {
        super(R.layout.item_bill_account_select, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The divider is hidden only on the last row; with three items, rows 0 and 1 show it and
        // row 2 does not.
        helper.setGone(R.id.view_line,helper.getAdapterPosition() != mData.size()-1);

        // Items of any other type get only the divider handling.
        if (item instanceof BillAccountModel){
            BillAccountModel billAccountModel = (BillAccountModel) item;
            helper.setText(R.id.tv_company,billAccountModel.getBankAccount());
            // Compares against the bill account id, not the bank account text shown in the row.
            helper.setImageResource(R.id.iv_chose, TextUtils.isEmpty(selectedId) || !selectedId
                    .equals(billAccountModel.getBillAccount()) ? R.mipmap.dxxz_icon_wxz
                    : R.mipmap.dxxz_icon_yxz);
        }else if (item instanceof EnterpriseModel){
            EnterpriseModel enterpriseModel = (EnterpriseModel) item;
            helper.setText(R.id.tv_company,enterpriseModel.getCompanyName());
            // Enterprise rows match on company id while showing the company name.
            helper.setImageResource(R.id.iv_chose, TextUtils.isEmpty(selectedId) || !selectedId
                    .equals(enterpriseModel.getCompanyId()) ? R.mipmap.dxxz_icon_wxz
                    : R.mipmap.dxxz_icon_yxz);
        }
    }
}
