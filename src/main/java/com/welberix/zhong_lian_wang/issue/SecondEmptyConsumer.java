/*
 * A Consumer that does nothing with each item it receives, for subscribe calls that need one.
 */
package com.welberix.zhong_lian_wang.issue;

import io.reactivex.functions.Consumer;

class SecondEmptyConsumer implements Consumer<Object> {
    final GeneralReleaseFragment fragment;

    SecondEmptyConsumer(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
    }
}
