package com.welberix.zhong_lian_wang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * "查询" on an account's balance: passed on as a child click of that row, so the screen that owns
 * the list fetches the balance.
 */
class BalanceQueryClickListener implements View.OnClickListener {
    final AccountAdapter adapter;

    BalanceQueryClickListener(AccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (listener == null || parent == null) {
            return;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) parent).findContainingViewHolder(v);
        if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemChildClick(adapter, v, holder.getAdapterPosition());
        }
    }
}
