/*
 * Emits the payload of a ResultModel that ActivityResultMapper has accepted, as one string item
 * followed by completion. On subscription it first hides the activity's network error view, then
 * may toast the server message, and then serializes the data with Gson.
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

class ActivityResultEmitter implements ObservableOnSubscribe {
    final ResultModel model;
    final ActivityResultMapper mapper;

    ActivityResultEmitter(ActivityResultMapper mapper, ResultModel model) {
        this.mapper = mapper;
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        if (((BaseActivity) mapper.activityTransformer.activity).netErrorView != null) {
            ((BaseActivity) mapper.activityTransformer.activity).netErrorView.setVisibility(View.GONE);
        }
        // A toast appears only for a non-empty message that is neither of the two fixed success
        // texts, and only while the activity's showToast flag is set.
        if (!TextUtils.isEmpty(model.message) && !"success".equals(model.message) && !"请求成功".equals(model.message)) {
            if (((BaseActivity) mapper.activityTransformer.activity).showToast) {
                ToastUtils.showShortToast(mapper.activityTransformer.activity.activity, model.message);
            }
        }

        // Data is sent as Gson JSON text, while null data or data whose toString is empty yields
        // an empty string instead, so a subscriber gets exactly one item before completion.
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
