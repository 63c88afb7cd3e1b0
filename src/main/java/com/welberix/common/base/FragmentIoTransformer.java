package com.welberix.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Same scheduling as ActivityIoTransformer: subscribe on Schedulers.io(), observe on the main
 * thread.
 */
class FragmentIoTransformer implements ObservableTransformer {
    final BaseFragment fragment;

    FragmentIoTransformer(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        // subscribeOn moves subscription and upstream work to the io pool, and observeOn delivers
        // items, errors and completion on the main thread, so subscribers can touch views.
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
