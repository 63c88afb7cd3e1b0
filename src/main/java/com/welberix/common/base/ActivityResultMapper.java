/*
 * Turns each ResultModel from the upstream into an inner Observable for flatMap. Code 10000 leads
 * to ActivityResultEmitter, which yields the data as JSON. Every other code becomes an error that
 * carries the server message.
 */
package com.welberix.common.base;

import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ResultModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ActivityResultMapper implements Function {
    final ActivityResultTransformer activityTransformer;

    ActivityResultMapper(ActivityResultTransformer activityTransformer) {
        this.activityTransformer = activityTransformer;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return mapResult((ResultModel) o);
    }

    public ObservableSource mapResult(ResultModel result) throws Exception {
        Observable upstream;
        if ("10000".equals(result.code)) {
            upstream = Observable.create(new ActivityResultEmitter(this, result));
        } else {
            // For codes 10008 and 10020, a RouteParams event is also posted on the default
            // EventBus before the error stream is returned.
            if ("10008".equals(result.code) || "10020".equals(result.code)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("pill_app_out"));
            }
            upstream = Observable.error(new Exception(result.message));
        }
        return upstream;
    }
}
