/*
 * Runs with a route result and, when the bundle's bill type equals fragment.orderType, fills the
 * fragment's form from the carried order detail. Results for other order types, or with a payload
 * of another type, are ignored.
 */
package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;

/**
 * Loads a changed order into OtherReleaseFragment when the bill type matches.
 * Captures: OtherReleaseFragment fragment, RouteParams resultHolder.
 */
class FactoringOrderChangeRunnable implements Runnable {

    final OtherReleaseFragment fragment;
    final RouteParams resultHolder;

    FactoringOrderChangeRunnable(OtherReleaseFragment frag, RouteParams params) {
        this.fragment = frag;
        this.resultHolder = params;
    }

    @Override
    public void run() {
        Bundle bundle = resultHolder.getBundle();
        // Bundle.getInt returns 0 for a missing key, so a result without bill_type matches only an
        // orderType of 0.
        if (bundle.getInt("bill_type") == fragment.orderType) {
            Object obj = bundle.getSerializable("order_change");
            // The instanceof test also rejects a null payload.
            if (obj instanceof FactoringOrderDetailModel) {
                FactoringOrderDetailModel model = (FactoringOrderDetailModel) obj;
                fragment.fillForm(model);
            }
        }
    }
}
