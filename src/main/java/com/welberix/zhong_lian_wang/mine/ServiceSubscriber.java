/*
 * Receives the service-info response for AboutUserActivity and parses its string form into
 * UrlServiceModel with Gson. It stores the model on the activity, then shows the
 * getWeChatOfficialAccount title and the getComPhone value.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.bean.UrlServiceModel;

class ServiceSubscriber extends BaseObserver<Object> {
    final AboutUserActivity activity;

    ServiceSubscriber(AboutUserActivity aboutUserActivity) {
        activity = aboutUserActivity;
    }

    @Override
    public void onNext(Object o) {
        activity.serviceModel = new Gson().fromJson(o.toString(), UrlServiceModel.class);
        activity.tv_wx.setText(activity.serviceModel.getWeChatOfficialAccount().getTitle());
        activity.tvCustomerServiceHotline.setText(activity.serviceModel.getComPhone());
    }
}
