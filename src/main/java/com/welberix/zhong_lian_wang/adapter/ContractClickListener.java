/*
 * Opens the tapped contract's document by putting the contract's getInvoiceImage() value under the
 * extra key "url" and starting PDFLookActivity.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;

class ContractClickListener implements View.OnClickListener {

    final ContractAdapter adapter ;
    final FactoringOrderDetailModel.ContractListBean contract;
    ContractClickListener(ContractAdapter adapter, FactoringOrderDetailModel.ContractListBean contract) {
        this.adapter=adapter;
        this.contract=contract;
    }
    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("url", contract.getInvoiceImage());
        // The clicked view's own context starts the activity, so the listener needs no separate
        // Context.
        Intent intent = new Intent(v.getContext(), PDFLookActivity.class);
        intent.putExtras(bundle);
        v.getContext().startActivity(intent);
    }
}
