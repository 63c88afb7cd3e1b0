/*
 * Used as an RxJava mapping step on a text stream. Each change recalculates the amounts of
 * GeneralReleaseFragment when its input is complete, or otherwise puts placeholders into the three
 * result views. The text is then passed on unchanged.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Recalculates the amounts of GeneralReleaseFragment, or resets the shown results
 * when the input is not complete.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleaseResetDiscountMapper implements Function<CharSequence, Observable<String>> {

    final GeneralReleaseFragment fragment;

    GeneralReleaseResetDiscountMapper(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public Observable<String> apply(CharSequence s) throws Exception {
        return verifyOrReset(s);
    }

    private Observable<String> verifyOrReset(CharSequence s) throws Exception {
        String text = s.toString();
        // The same readiness check as the other mappers, so every watched field recalculates under
        // one rule.
        if (fragment.isCalculationReady()) {
            fragment.calculateAmounts();
        } else {
            // Placeholders replace stale figures, so a partly cleared form shows no result left
            // over from earlier input.
            fragment.tvDiscount.setText("-- 元");
            fragment.tvRestAmount.setText("-- %");
            fragment.tvDiscountAmount.setText("-- 元");
        }
        // Emits the input as a String for the next stage, whether or not a calculation ran.
        return Observable.just(text);
    }
}
