/*
 * Builds the pay type list of GeneralReleaseFragment from a JSON response. It installs a new
 * PayTypeAdapter, restores a previously chosen payment gateway if there is one, and then hooks up
 * item clicks.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.adapter.PayTypeAdapter;

import java.util.List;

/**
 * Fills the pay type list of GeneralReleaseFragment.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleasePayTypeCallback extends BaseObserver<Object> {

    final GeneralReleaseFragment fragment;

    GeneralReleasePayTypeCallback(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onNext(Object o) {
        // The PayTypeListTypeToken carries the list's element type so Gson can build typed items.
        List list = (List) new Gson().fromJson(o.toString(), new PayTypeListTypeToken(this).getType());
        // Each response creates and sets a fresh adapter, replacing any earlier one together with
        // its listener.
        fragment.payTypeAdapter = new PayTypeAdapter(list);
        fragment.recyclerViewPayType.setAdapter(fragment.payTypeAdapter);
        // A non-empty fragment.paymentGateway is marked as selected and the acceptor bank is
        // loaded at once with a null argument.
        if (!TextUtils.isEmpty(fragment.paymentGateway)) {
            fragment.payTypeAdapter.setSelectedCode(fragment.paymentGateway);
            fragment.loadAcceptorBank(null);
        }
        // The click listener is attached last, on the new adapter, and is built on this callback.
        fragment.payTypeAdapter.setOnItemClickListener(new PayTypeItemClickListener(this));
    }
}
