package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Consumer;

/**
 * Consumer for GeneralReleaseFragment that ignores its values.
 * Captures: GeneralReleaseFragment fragment.
 */
class GeneralReleaseNoopConsumer implements Consumer<Object> {

    final GeneralReleaseFragment fragment;

    GeneralReleaseNoopConsumer(GeneralReleaseFragment frag) {
        this.fragment = frag;
    }

    /**
     * Values are dropped on purpose; the work happens in the mapper upstream, and this only
     * terminates the chain.
     */
    @Override
    public void accept(Object o) throws Exception {
        // noop
    }
}
