/*
 * Applies each news-list response to the InformationChildFragment that created it. It parses the
 * payload with Gson, updates the empty view, the load-more state and the adapter, and hides the
 * skeleton on page 1. It reads and writes the fragment's page, so a failed load-more is undone
 * here.
 */
package com.welberix.zhong_lian_wang.information;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.InformationModel;
import com.welberix.zhong_lian_wang.bean.NoticeModel;

import java.util.List;

    class InformationChildObserver extends BaseObserver<Object> {
        final InformationChildFragment fragment;

        InformationChildObserver(InformationChildFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(Object o) {
            fragment.stopRefreshing();
            fragment.stopLoadingMore();

            Gson gson = new Gson();

            // The payload arrives as an Object and is converted through its toString() text into
            // InformationModel.
            InformationModel informationModel = gson.fromJson(o.toString(), InformationModel.class);

            List<NoticeModel> records = informationModel.getRecords();

            // An empty first page turns load-more off and resets to the empty state.
            if (fragment.page == 1 && CommonUtil.isEmpty(records)) {
                fragment.setLoadMoreEnabled(false);
                fragment.showDefaultEmpty();
            } else {
                fragment.hideEmpty();
                fragment.setLoadMoreEnabled(true);
                // A later page with no records marks the end of the data; any other case keeps
                // load-more open.
                if (fragment.page != 1 && CommonUtil.isEmpty(records)) {
                    fragment.finishLoadMoreNoMoreData(true);
                } else {
                    fragment.finishLoadMoreNoMoreData(false);
                }
            }
            // The second argument is true only for page 1.
            fragment.adapter.setItemsOrClear(records, fragment.page == 1);


            if (fragment.page == 1) {
                fragment.skeletonScreen.hide();
            }

        }

        @Override
        public void onError(Throwable e) {
            fragment.stopRefreshing();
            fragment.stopLoadingMore();
            // The skeleton also hides after a failed first load, so it does not stay over the
            // error.
            if (fragment.page == 1) {
                fragment.skeletonScreen.hide();
            }
            // A failed load-more steps the page back, so the next one asks for it again.
            if (fragment.page > 1) {
                fragment.page--;
            }
            super.onError(e);
        }
    }
