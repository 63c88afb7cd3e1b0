/*
 * Binds each contract of an order detail into an item_order_contract row with a two-digit serial
 * number and the contract's name. It attaches a ContractClickListener so that tapping the name
 * opens the contract in PDFLookActivity.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;

import java.util.List;

//合同适配器
public class ContractAdapter extends BaseQuickAdapter<FactoringOrderDetailModel.ContractListBean, BaseViewHolder> {
    public ContractAdapter(@Nullable List<FactoringOrderDetailModel.ContractListBean> contracts) {
        super(R.layout.item_order_contract, contracts);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoringOrderDetailModel.ContractListBean contract) {
        convertContract(helper, contract);
    }

    protected void convertContract(BaseViewHolder helper, FactoringOrderDetailModel.ContractListBean contract) {
        // Serial numbers start at 1 and are zero-padded below 10, so adapter position 0 shows "01"
        // and position 9 shows "10".
        int index = helper.getAdapterPosition() + 1;
        String num = index < 10 ? "0" + index : index + "";
        helper.setText(R.id.tv_serial_number, num);
        helper.setText(R.id.tv_look_contract, contract.getInvoiceName());

        // A new listener is set on every bind, so a recycled row always opens the contract it
        // currently shows.
        helper.getView(R.id.tv_look_contract).setOnClickListener(new ContractClickListener(this, contract));
    }

}
