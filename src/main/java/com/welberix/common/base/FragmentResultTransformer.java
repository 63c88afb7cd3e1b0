/*
 * Returned by BaseFragment.createNetTransformer, it flatMaps each ResultModel through
 * FragmentResultMapper, which reaches back through this transformer to the fragment's views and
 * toast setting.
 */
package com.welberix.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

class FragmentResultTransformer implements ObservableTransformer {
    final BaseFragment fragment;

    FragmentResultTransformer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.flatMap(new FragmentResultMapper(this));
    }
}
