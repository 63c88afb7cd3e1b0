/*
 * Used as an RxJava mapping step on a text stream: each change triggers a recalculation of the
 * amounts of GeneralReleaseFragment once its input is complete, and the text is passed on as a
 * String.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Recalculates the amounts of GeneralReleaseFragment when the input is complete.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleaseCheckMapper implements Function<CharSequence, Observable<String>> {

    final GeneralReleaseFragment fragment;

    GeneralReleaseCheckMapper(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public Observable<String> apply(CharSequence s) throws Exception {
        return verifyAndPass(s);
    }

    private Observable<String> verifyAndPass(CharSequence s) throws Exception {
        String text = s.toString();
        // Incomplete input leaves the shown results as they are; unlike the reset mappers, no
        // placeholders are written.
        if (fragment.isCalculationReady()) {
            fragment.calculateAmounts();
        }
        // The same text, converted to String, is emitted, so later stages see the input unchanged.
        return Observable.just(text);
    }
}
