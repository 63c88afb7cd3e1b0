/*
 * Shows a static item whose Integer data is ignored, with two images that open web pages. When the
 * user is not logged in, a tap on either image opens LoginActivity. Otherwise iv_legal opens
 * BillWebActivity at the H5 base URL plus ticketingDetail?type=2, and iv_tax opens the same page
 * with type=1. The login state is read from LoginUtils.isLogin at click time, not when the item is
 * bound.
 */
package com.welberix.zhong_lian_wang.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.main.BillWebActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

/**
 * description：票据知识
 */

public class TicketingKnowledgeViewHolder extends BaseViewHolder<Integer> {

    public TicketingKnowledgeViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ticket_knowledge);
    }

    /**
     * Nothing is bound per position; data and adapter are not read.
     */
    @Override
    public void bindItem(int position,Integer data, BaseAdapter2 baseAdapter) {

    }

    @OnClick({R.id.iv_legal, R.id.iv_tax})
    public void onViewClicked(View view) {
        if (!LoginUtils.isLogin) {
            openActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.iv_legal:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiService.getH5BaseUrl() + "ticketingDetail?type=2");
                    openActivityWithBundle(BillWebActivity.class, bundle);
                    break;
                case R.id.iv_tax:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", ApiService.getH5BaseUrl() + "ticketingDetail?type=1");
                    openActivityWithBundle(BillWebActivity.class, bundle1);
                    break;
                default:
                    break;
            }
        }
    }
}
