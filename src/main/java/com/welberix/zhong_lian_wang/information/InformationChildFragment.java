/*
 * Shows one paged news list inside the information tabs. The fragment's "position" argument picks
 * the row layout, the request type and the detail-page title. onViewCreated configures the list
 * and shows a shimmer skeleton. lazyLoad and onRefresh reset page to 1 and onLoadMore advances it;
 * each of them then calls getListConfig, and InformationChildObserver applies the response back to
 * this fragment's page, adapter and skeletonScreen. Tapping a row opens its detail page in
 * BillWebActivity.
 */
package com.welberix.zhong_lian_wang.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.main.BillWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class InformationChildFragment extends BaseLoadFragment {

    @BindView(R.id.layout_base)
    FrameLayout layoutBase;
    /**
     * Tab index read from the arguments in onViewCreated and again in lazyLoad; it picks the
     * holder, the request type and the detail title.
     */
    private int position;

    RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = getArguments().getInt("position");
        PageConfig.Builder builder = new PageConfig.Builder();

        Class cls;
        // Position 1 rows use the text-only NoticeViewHolder; every other position uses
        // InformationViewHolder, which has a thumbnail.
        if (position == 1) {
            cls = NoticeViewHolder.class;
        } else {
            cls = InformationViewHolder.class;
        }

        setListConfig(builder.putHolder(NoticeModel.class, cls)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setEnabled(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadMoreEnabled(true);
        // The placeholder rows cover the list until the observer hides them, after page 1 loads or
        // fails.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(adapter)
                .load(R.layout.skeleton_item_information) // view加载框架
                .color(R.color.shimmer_color) // 设置闪光颜色
                .count(10)
                .duration(2000)
                .show();

    }

    @Override
    protected void lazyLoad() {
        position = getArguments().getInt("position");
        page = 1;
        getListConfig();
    }


    /**
     * Current page, starting at 1; the observer reads it to choose first-page handling and
     * decrements it after a failed load-more.
     */
    int page = 1;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getListConfig();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request; a failed load-more steps it back.
        page++;
        getListConfig();
    }

    /**
     * Builds the query with 10 rows per page and the tab's type; for example, position 0 on a
     * refresh sends page=1, size=10, type=2.
     */
    private void getListConfig() {

        int index = 1;

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", 10);
        // Tab 0 maps to type 2, tab 1 to type 1, and any other tab to type 3.
        if (position == 0) {
            index = 2;
        } else if (position == 1) {
            index = 1;
        } else {
            index = 3;
        }
        params.put("type", index);

        // The stream is bound to the fragment's DESTROY event, so its callbacks stop once the
        // fragment is destroyed. It then passes through the base transformers before the observer
        // updates the list.
        ApiService.createIndexService().queryHomeNewsList(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new InformationChildObserver(this));
    }

    @Override
    public void onItemClick(int position, View view) {
        // This parameter shadows the tab field, so the tab is read as this.position below.
        Object item = adapter.getItem(position);
        if (item instanceof NoticeModel) {
            NoticeModel model = (NoticeModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiService.getH5BaseUrl() + "newsDetails?id=" + model.getId());
            // The default title covers positions other than 0 and 1; the URL carries the item id
            // as a query parameter.
            String title = "公司动态详情";
            if (this.position == 1) {
                title = "示例平台公告详情";
            } else if (this.position == 0) {
                title = "新闻热点详情";
            }
            bundle.putString("title", title);
            openActivityWithBundle(BillWebActivity.class, bundle);
        }
    }


}
