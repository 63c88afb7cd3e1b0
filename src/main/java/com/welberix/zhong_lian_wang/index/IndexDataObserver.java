/*
 * Fills the index fragment's list from the index data response. On success it stops refreshing,
 * clears the adapter, hides any skeleton placeholder, parses the JSON and rebuilds the rows in a
 * fixed order. On error it hides the skeleton and leaves the rest to BaseObserver.
 */
package com.welberix.zhong_lian_wang.index;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.IndexBannerModel;
import com.welberix.zhong_lian_wang.bean.IndexModel;
import com.welberix.zhong_lian_wang.bean.NoticeModel;

import java.util.List;

class IndexDataObserver extends BaseObserver<Object> {
    final IndexFragment fragment;

    IndexDataObserver(IndexFragment indexFragment) {
        fragment = indexFragment;
    }

    public void onNext(Object obj) {
        fragment.stopRefreshing();
        fragment.adapter.clearItems();
        if (fragment.skeletonScreen != null) {
            fragment.skeletonScreen.hide();
        }

        Gson gson = new Gson();

        IndexModel indexModel = gson.fromJson(obj.toString(), IndexModel.class);
        // The notices (placard) and banner entries are joined into one IndexBannerModel, so they
        // enter the adapter as a single item, added first.
        IndexBannerModel bannerModel = new IndexBannerModel();
        bannerModel.setNoticeModels(indexModel.getPlacard());
        bannerModel.setOrderCensusModel(indexModel.getBanner());
        fragment.adapter.addItem(bannerModel);
        fragment.adapter.setItemsOrClear(indexModel.getBillInfoList(), false);
        // An empty-string item is placed between the bill rows and the news rows.
        fragment.adapter.addItem("");
        List temp = indexModel.getNews();
        List<NoticeModel> list = temp;
        // only the first three news items are shown
        if (!CommonUtil.isEmpty(temp)) {
            if (temp.size() > 3) {
                // subList gives a view of the first three entries; when there are three or fewer,
                // temp itself is passed to the adapter.
                list = temp.subList(0, 3);
            }
        }
        fragment.adapter.setItemsOrClear(list, false);
    }

    public void onError(Throwable th) {
        if (fragment.skeletonScreen != null) {
            fragment.skeletonScreen.hide();
        }
        super.onError(th);
    }
}
