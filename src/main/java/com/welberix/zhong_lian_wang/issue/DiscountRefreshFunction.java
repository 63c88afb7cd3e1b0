/*
 * Maps each emitted text to a recalculation. The fragment computes the amounts when its inputs are
 * ready; otherwise the three result labels show dashes.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Function;

class DiscountRefreshFunction implements Function {
    final GeneralReleaseFragment fragment;

    DiscountRefreshFunction(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return refreshDiscount((CharSequence) obj);
    }

    public io.reactivex.Observable<String> refreshDiscount(CharSequence charSequence) throws Exception {
        String charSequence2 = charSequence.toString();
        if (fragment.isCalculationReady()) {
            fragment.calculateAmounts();
        } else {
            fragment.tvDiscount.setText("-- 元");
            fragment.tvRestAmount.setText("-- %");
            fragment.tvDiscountAmount.setText("-- 元");
        }
        // Returns a one-item Observable of the unchanged text, the shape a flatMap-style operator
        // expects.
        return io.reactivex.Observable.just(charSequence2);
    }
}
