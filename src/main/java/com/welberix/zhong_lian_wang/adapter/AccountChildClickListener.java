/*
 * Relays child-view clicks from an inner AccountAdapter to the child-click listener registered on
 * the outer AccountListAdapter.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AccountChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final AccountListAdapter adapter;

    AccountChildClickListener(AccountListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Read at click time, so a listener set on the outer adapter after binding still receives
        // clicks.
        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            // Passes on the inner adapter and the index in the flattened inner list, which counts
            // title rows; with two accounts, the first signed account is at index 4.
            onItemChildClickListener.onItemChildClick(baseQuickAdapter, view, i);
        }

    }
}
