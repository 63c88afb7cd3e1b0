/*
 * A Consumer whose accept ignores each item, for subscriptions that need a callback but no
 * reaction.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Consumer;

class EmptyConsumer implements Consumer<Object> {
    final GeneralReleaseFragment fragment;

    EmptyConsumer(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
    }
}
