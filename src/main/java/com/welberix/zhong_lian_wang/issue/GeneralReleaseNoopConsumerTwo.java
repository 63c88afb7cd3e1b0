package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Consumer;

/**
 * Consumer for GeneralReleaseFragment that ignores its values.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleaseNoopConsumerTwo implements Consumer<Object> {

    final GeneralReleaseFragment fragment;

    GeneralReleaseNoopConsumerTwo(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    /**
     * Values are dropped on purpose; the effect is in the mapper upstream, and this only
     * terminates the stream.
     */
    @Override
    public void accept(Object o) throws Exception {
        // noop
    }
}
