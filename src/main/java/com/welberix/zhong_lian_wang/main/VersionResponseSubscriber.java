/*
 * Handles the app-version check response: each emission is parsed as a VersionModel, and when its
 * code is 0, MainActivity shows the update dialog with the force code, url and description.
 */
package com.welberix.zhong_lian_wang.main;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.VersionModel;

class VersionResponseSubscriber extends BaseObserver {

    final MainActivity activity;
    VersionResponseSubscriber(MainActivity activity, LoadingStateListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Each emission must be the raw JSON String; any other type fails this cast.
        handleVersionResponse((String) o);
    }

    /**
     * Errors are swallowed, so a failed check just shows no dialog.
     */
    @Override
    public void onError(Throwable e) {
    }

    public void handleVersionResponse(String response) {
        VersionModel versionModel = new Gson().fromJson(response, VersionModel.class);
        if (versionModel.getCode() == 0) {
            activity.showUpdateDialog(versionModel.getForcecode(), versionModel.getUrl(), versionModel.getDesc());
        }
    }
}
