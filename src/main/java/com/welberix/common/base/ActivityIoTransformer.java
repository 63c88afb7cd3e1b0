package com.welberix.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Composes a stream so its work is subscribed on Schedulers.io() and results are delivered on
 * the Android main thread.
 */
class ActivityIoTransformer implements ObservableTransformer {
    final BaseActivity activity;

    ActivityIoTransformer(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
