package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Consumer;

/**
 * Consumer for OtherReleaseFragment that ignores its values.
 * Captures: OtherReleaseFragment fragment.
 */
class OtherReleaseNoopConsumer implements Consumer<Object> {

    final OtherReleaseFragment fragment;

    OtherReleaseNoopConsumer(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    /**
     * Values are dropped on purpose; the effect is in the mapper upstream.
     */
    @Override
    public void accept(Object o) throws Exception {
        // noop
    }
}
