/*
 * Applied with compose, it flatMaps each ResultModel through ActivityResultMapper, which holds
 * this transformer so it can reach the activity for views and toasts.
 */
package com.welberix.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

class ActivityResultTransformer implements ObservableTransformer {
    final BaseActivity activity;

    ActivityResultTransformer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.flatMap(new ActivityResultMapper(this));
    }

}
