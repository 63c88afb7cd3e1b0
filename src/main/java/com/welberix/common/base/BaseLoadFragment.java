/*
 * List screen base built on BaseFragment. It owns a BaseAdapter2, acts as that adapter's
 * item-click and data listener, and drives a SmartRefreshLayout. setListConfig must come first,
 * because it registers item holders from a PageConfig and stores the config that setupRecyclerView
 * and setupRefreshLayout both read. Data loading goes in loadData, which lazyLoad calls when the
 * fragment is first shown.
 */
package com.welberix.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welberix.common.widget.DataCallback;
import com.welberix.common.widget.ObjectUtils;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

public abstract class BaseLoadFragment extends BaseFragment implements BaseViewHolder.ItemClickListener, DataCallback, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Created in onCreate, before views exist, so it outlives view recreation.
     */
    public BaseAdapter2 adapter;
    /**
     * These ids must exist in the subclass layout, since the generated binding throws if any of
     * them is missing.
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_img)
    protected ImageView mEmptyImg;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BaseAdapter2(getActivity());
        adapter.setDataChangedListener(this);
        adapter.setItemClickListener(this);
    }

    public void showDefaultEmpty() {
        showEmpty(R.mipmap.qst_img_zwsj, "暂无数据~");
    }

    public void showEmpty(int imgResId, String text) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            mEmptyImg.setImageResource(imgResId);
        }
    }


    public void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad fires once per onCreate cycle, when the fragment is first both created and
        // visible, so initial loading belongs in loadData.
        loadData();
    }

    protected void loadData() {

    }

    private PageConfig listConfig;
    private boolean viewCreated;
    private boolean initialized;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onItemClick(int position, View view) {


    }

    @Override
    public void onData(List<Object> items) {

    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

    }


    public void setLoadMoreEnabled(Boolean enabled) {
        // Needs bound views; calling this before onCreateView throws NullPointerException.
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    public void stopRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    public void stopLoadingMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreNoMoreData(boolean isMoreData) {
        stopLoadingMore();
        // A true argument tells the refresh layout that no more data remains.
        mRefreshLayout.setNoMoreData(isMoreData);
    }

    private PageConfig getListConfig() {
        return listConfig;
    }

    public void setListConfig(PageConfig config) {
        // The config must be non-null; each pair of item class and holder class is registered with
        // the adapter's factory.
        Map<Class, Class<? extends BaseViewHolder>> holderMap = config.getHolderMap();
        if (!holderMap.isEmpty()) {
            for (Map.Entry<Class, Class<? extends BaseViewHolder>> entry : holderMap.entrySet()) {
                adapter.registerHolder(entry.getKey(), entry.getValue());
            }
        }

        this.listConfig = config;
    }

    public void setupRefreshLayout() {
        PageConfig config = getListConfig();
        // Guards against a missing config, that is, setListConfig not having been called.
        ObjectUtils.requireNonNull(config);
        // config pull down refresh layout

        boolean enablePullRefresh = config.isEnabled();
        mRefreshLayout.setEnableRefresh(enablePullRefresh);

        // The listener is set only when pull refresh is enabled, so onLoadMore callbacks also
        // depend on that flag.
        if (enablePullRefresh) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected void setupRecyclerView() {
        mRecyclerView.setAdapter(adapter);

        // Read without a null check, so setListConfig must come before this call.
        PageConfig config = getListConfig();

        RecyclerView.LayoutManager layoutManager = config.getLayoutManager();
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            // With no layout manager in the config, a vertical LinearLayoutManager is used.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        RecyclerView.ItemAnimator itemAnimator = config.getItemAnimator();
        if (itemAnimator != null) {
            mRecyclerView.setItemAnimator(itemAnimator);
        }

        RecyclerView.ItemDecoration itemDecoration = config.getItemDecoration();
        if (itemDecoration != null) {
            // addItemDecoration accumulates, so calling this method twice adds the decoration
            // twice.
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }
}
