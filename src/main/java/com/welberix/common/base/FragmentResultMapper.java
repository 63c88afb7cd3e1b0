/*
 * flatMap function that sends each ResultModel down one of two paths. Code 10000 becomes a
 * FragmentResultEmitter stream that emits the data. Any other code becomes an error whose message
 * is the server message.
 */
package com.welberix.common.base;

import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ResultModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FragmentResultMapper implements Function {
    final FragmentResultTransformer fragmentTransformer;

    FragmentResultMapper(FragmentResultTransformer fragmentTransformer) {
        this.fragmentTransformer = fragmentTransformer;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return mapResult((ResultModel) o);
    }

    public ObservableSource mapResult(ResultModel result){
        Observable upstream;
        if ("10000".equals(result.code)) {
            upstream = Observable.create(new FragmentResultEmitter(this, result));
        } else {
            // Codes 10008 and 10020 also post a RouteParams event on the default EventBus before
            // the error is returned.
            if ("10008".equals(result.code) || "10020".equals(result.code)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("pill_app_out"));
            }
            upstream = Observable.error(new Exception(result.message));
        }
        return upstream;

    }

}
