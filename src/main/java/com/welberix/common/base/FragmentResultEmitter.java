/*
 * Emits the data of a ResultModel that FragmentResultMapper has accepted, as one JSON string
 * followed by completion. Before emitting, it hides the fragment's network error view and toasts
 * the server message unless that message is empty or one of the two fixed success texts.
 */
package com.welberix.common.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.welberix.common.network.ResultModel;
import com.welberix.common.util.ToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class FragmentResultEmitter implements ObservableOnSubscribe {
    final ResultModel model;
    final FragmentResultMapper mapper;

    FragmentResultEmitter(FragmentResultMapper mapper, ResultModel model) {
        this.mapper = mapper;
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        if (mapper.fragmentTransformer.fragment.netEmptyView != null) {
            mapper.fragmentTransformer.fragment.netEmptyView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.message)&&!"success".equals(model.message)&&!"请求成功".equals(model.message)) {
            // Toasts use the activity stored in onCreate and respect the fragment's showToast
            // flag.
            if(mapper.fragmentTransformer.fragment.showToast){
                ToastUtils.showShortToast(mapper.fragmentTransformer.fragment.activity, model.message);
            }
        }

        // A null payload, or one whose toString is empty, emits an empty string instead, so a
        // subscriber gets exactly one item.
        if (model.data != null && !TextUtils.isEmpty(model.data.toString())) {
            Gson gson = new Gson();
            String js = gson.toJson(model.data);
            Log.e("okhttp",js);
            emitter.onNext(js);
        } else {
            emitter.onNext("");

        }
        emitter.onComplete();
    }
}
