/*
 * Fills MineFragment's account list from the response. It ends the pull-to-refresh, parses the
 * JSON into a list of AccountListInfoModel through AccountListTypeToken, and sets a new
 * AccountListAdapter on the recycler view. It then attaches MineFragmentAccountClickListener for
 * taps on child views.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.adapter.AccountListAdapter;

import java.util.List;

class MineFragmentAccountSubscriber extends LoadingObserver<Object> {
    final MineFragment fragment;

    MineFragmentAccountSubscriber(MineFragment mineFragment, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.fragment = mineFragment;
    }

    @Override
    public void onNext(Object obj) {
        this.fragment.refreshLayout.finishRefresh();
        // A new adapter is built on every response, so each reload replaces the whole list.
        AccountListAdapter accountListAdapter = new AccountListAdapter((List) new Gson().fromJson(obj.toString(), new AccountListTypeToken(this).getType()));
        this.fragment.recyclerView.setAdapter(accountListAdapter);
        // The listener holds this subscriber so it can reach the fragment when a row is tapped.
        accountListAdapter.setOnItemChildClickListener(new MineFragmentAccountClickListener(this));
    }
}
