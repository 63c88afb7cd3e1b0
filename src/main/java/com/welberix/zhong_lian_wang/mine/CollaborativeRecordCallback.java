/*
 * Observer for the paged record request on CollaborativeActivity. It stops the refresh and
 * load-more indicators and parses the JSON text of the response into RecordModelList. It then
 * fills the activity's adapter, clearing it first on page 1 so a refresh replaces rows while later
 * pages add to them. On error it steps the page back before BaseObserver's own handling.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.RecordModel;
import com.welberix.zhong_lian_wang.bean.RecordModelList;

import java.util.List;

//  列表记录
class CollaborativeRecordCallback extends BaseObserver<Object>{
    final CollaborativeActivity activity;

    CollaborativeRecordCallback(CollaborativeActivity collaborativeActivity) {
        super();
        activity=collaborativeActivity;
    }

    @Override
    public void onNext(Object o) {
        activity.finishLoadMore();
        activity.finishRefresh();
        // The response object's toString() must yield the JSON text of a RecordModelList.
        RecordModelList modelList = new Gson().fromJson(o.toString(), RecordModelList.class);
        List<RecordModel> records = modelList.getRecords();
        if (activity.page == 1) {
            activity.adapter.clearItems();
        }

        // Example: page 1 with no records gets one EmptyModel row; page 2 with no records goes to
        // the else branch with an empty list.
        if (CommonUtil.isEmpty(records) && activity.page == 1) {
            activity.setRefreshEnabled(true);
            // The placeholder row keeps pull-to-refresh, so the list can be reloaded.
            activity.adapter.addItem(new EmptyModel());
        } else {
            activity.setRefreshEnabled(true);
            // False is passed because page 1 was already cleared above.
            activity.adapter.setItemsOrClear(records, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.finishLoadMore();
        activity.finishRefresh();
        // A failed load-more steps the page back, so the next one asks for it again.
        if (activity.page > 1) {
            activity.page--;
        }
        super.onError(e);
    }
}
