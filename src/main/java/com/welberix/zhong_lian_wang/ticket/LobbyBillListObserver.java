/*
 * Handles one page of the lobby bill list. It ends the refresh and load-more indicators, parses
 * the response into a BillListModel and passes its records to the fragment's adapter. It relies on
 * fragment.page already holding the page that was requested.
 */
package com.welberix.zhong_lian_wang.ticket;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.BillListModel;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;

import java.util.List;

class LobbyBillListObserver extends LoadingObserver<Object> {
    final LobbyFragment fragment;

    LobbyBillListObserver(LobbyFragment fragment, LoadingStateListener stateListener, boolean show) {
        super(stateListener, show);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        fragment.stopRefreshing();
        fragment.stopLoadingMore();

        Gson gson = new Gson();
        BillListModel model = gson.fromJson(object.toString(), BillListModel.class);
        List<MerchantTicketModel> list = model.getRecords();

        // An empty first page turns load-more off and resets the fragment's state. An empty
        // later page, for example page 3 with no records, marks load-more as having no more data.
        if (fragment.page == 1 && CommonUtil.isEmpty(list)) {
            fragment.setLoadMoreEnabled(false);
            fragment.showDefaultEmpty();
        } else {
            fragment.setLoadMoreEnabled(true);
            fragment.hideEmpty();

            if (fragment.page != 1 && CommonUtil.isEmpty(list)) {
                fragment.finishLoadMoreNoMoreData(true);
            } else {
                fragment.finishLoadMoreNoMoreData(false);
            }

        }
        // Runs in every branch, including an empty first page; the flag passed to setItemsOrClear
        // is true only when page is 1.
        fragment.adapter.setItemsOrClear(list, fragment.page == 1);
    }

    @Override
    public void onError(Throwable e) {
        fragment.stopRefreshing();
        fragment.stopLoadingMore();
        super.onError(e);
    }
}
