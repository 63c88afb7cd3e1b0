/*
 * Used as an RxJava mapping step on the endorsement count text: it marks the typed value as
 * selected in the endorsement adapter and re-emits the text.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Passes the typed endorsement count of OtherReleaseFragment to its adapter.
 * Captures: OtherReleaseFragment fragment.
 */
class OtherReleaseSearchMapper implements Function<CharSequence, Observable<String>> {

    final OtherReleaseFragment fragment;

    OtherReleaseSearchMapper(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public Observable<String> apply(CharSequence s) throws Exception {
        return searchAndReturn(s);
    }

    private Observable<String> searchAndReturn(CharSequence s) throws Exception {
        String text = s.toString();
        // Typed text and list clicks both go through setSelectedValue, so the highlighted option
        // follows the field; text matching no option leaves none highlighted.
        fragment.endorsementNumberAdapter.setSelectedValue(text);
        return Observable.just(text);
    }
}
