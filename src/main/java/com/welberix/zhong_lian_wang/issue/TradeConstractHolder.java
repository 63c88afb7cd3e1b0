/*
 * Renders one ConstractModel row of the trade-contract list: a sequence number padded to at least
 * two digits, the contract's file name and a delete button. Taps on the file name or the delete
 * button go to the base holder's onViewClick, and TradeContractActivity.onItemClick tells them
 * apart by view id.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ConstractModel;

/**
 * 贸易合同 holder
 */

public class TradeConstractHolder extends BaseViewHolder<ConstractModel> {
    @BindView(R.id.tv_constract_position)
    TextView tvConstractPosition;
    @BindView(R.id.tv_constract_file)
    TextView tvConstractFile;
    @BindView(R.id.btn_constract_delete)
    TextView btnConstractDelete;
    @BindView(R.id.tv_invoice_operation)
    TextView tvInvoiceOperation;

    public TradeConstractHolder(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, because the list attaches the row itself. The context
        // is kept in the inherited field.
        super(LayoutInflater.from(context).inflate(R.layout.iten_constract, parent, false));
        this.context = context;
    }

    @Override
    public void bindItem(int position, ConstractModel item, BaseAdapter2 adapter) {
        // Positions are zero-based and the shown number is position + 1, padded to two digits.
        // Position 0 shows "01", 8 shows "09", 9 shows "10" and 99 shows "100".
        if (position < 9) {
            tvConstractPosition.setText("0" + (position + 1));
        } else {
            tvConstractPosition.setText( (position + 1)+"");
        }
        tvConstractFile.setText(item.getInvoiceName());

        // Visibility is set on every bind, not just once, so a reused row always ends up with the
        // operation label hidden and the delete button shown.
        tvInvoiceOperation.setVisibility(View.GONE);
        btnConstractDelete.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_constract_delete, R.id.tv_constract_file})
    public void onViewClicked(View v) {
        onViewClick(v);
    }
}
