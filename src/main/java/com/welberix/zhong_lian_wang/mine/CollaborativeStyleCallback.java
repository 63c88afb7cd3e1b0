/*
 * Observer that parses the user's balance and business-type list, shows the balance on
 * CollaborativeActivity and stores the list in its styleList field. It makes sure an all-types
 * entry built from "" and "全部" sits at index 0. The loading-state listener is handed to
 * BaseObserver.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.UserXTBeans;

/**
 * 业务类型
 */
class CollaborativeStyleCallback extends BaseObserver<Object> {
    final CollaborativeActivity activity;

    CollaborativeStyleCallback(CollaborativeActivity collaborativeActivity,
                               LoadingStateListener stateListener) {
        super(stateListener);
        activity=collaborativeActivity;
    }

    @Override
    public void onNext(Object o) {
        UserXTBeans beans=new Gson().fromJson(o.toString(), UserXTBeans.class);
        activity.tvBalance.setText(beans.getBalance());
        if(activity.styleList!=null) {
            activity.styleList.clear();
        }
        activity.styleList = beans.getStyleList();
        if (!CommonUtil.isEmpty(activity.styleList)) {
            String code = activity.styleList.get(0).getCode();
            // The entry is only inserted when the first code is non-empty, so a list that already
            // starts with an empty-code entry gets no second one. Example: codes ["A","B"] become
            // ["","A","B"], while ["","A"] stays as it is.
            if (!TextUtils.isEmpty(code)) {
                activity.styleList.add(0, new UserXTBeans.StyleListBean("", "全部"));
            }
        } else {
            // If the server list is null, an empty list is created before the entry is added.
            if (activity.styleList == null) {
                activity.styleList = new ArrayList<>();
            }
            activity.styleList.add(0, new UserXTBeans.StyleListBean("", "全部"));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
