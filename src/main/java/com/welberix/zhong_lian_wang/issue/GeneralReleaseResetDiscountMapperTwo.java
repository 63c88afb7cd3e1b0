/*
 * Does the same as the other reset mapper for another text stream. On each change it recalculates
 * the amounts of GeneralReleaseFragment if the input is complete, otherwise it shows "--"
 * placeholders in the discount, rest amount and discount amount views, and then re-emits the text.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Recalculates the amounts of GeneralReleaseFragment, or resets the shown results
 * when the input is not complete.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleaseResetDiscountMapperTwo implements Function<CharSequence, Observable<String>> {

    final GeneralReleaseFragment fragment;

    GeneralReleaseResetDiscountMapperTwo(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public Observable<String> apply(CharSequence s) throws Exception {
        return verifyOrResetTwo(s);
    }

    private Observable<String> verifyOrResetTwo(CharSequence s) throws Exception {
        String text = s.toString();
        // Recalculation depends only on fragment.isCalculationReady, not on which field produced
        // this text.
        if (fragment.isCalculationReady()) {
            fragment.calculateAmounts();
        } else {
            // Ensures that incomplete input never leaves old results on screen; the units shown
            // match the other reset mapper.
            fragment.tvDiscount.setText("-- 元");
            fragment.tvRestAmount.setText("-- %");
            fragment.tvDiscountAmount.setText("-- 元");
        }
        return Observable.just(text);
    }
}
