/*
 * Base for list screens built on BaseActivity. onCreate makes the BaseAdapter2 and wires it to
 * this activity before the base class inflates, binds and calls initView. In initView a subclass
 * calls setupConfig with its PageConfig, then setupRefreshLayout and setupRecyclerView, which read
 * the stored config, so that order is required. Pull-down and load-more gestures arrive at
 * onRefresh and onLoadMore, and the adapter reports to onData and onItemClick. The subclass
 * answers with finishRefresh, finishLoadMore, setNoMoreData and the empty-page methods; every hook
 * is empty here.
 */
package com.welberix.common.base;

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

/**
 * List activity, the counterpart of BaseLoadFragment: a SmartRefreshLayout and RecyclerView with a
 * BaseAdapter2 whose holders come from a PageConfig.
 */
public abstract class BaseLoadActivity extends BaseActivity implements BaseViewHolder.ItemClickListener, DataCallback, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Public so code outside the activity can reach the list's adapter; it exists from the start
     * of onCreate.
     */
    public BaseAdapter2 adapter;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_img)
    protected ImageView mEmptyImg;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Null until setupConfig runs; both setup methods read it.
     */
    private PageConfig listConfig;

    /**
     * The adapter has to exist before initView registers holders through setupConfig.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        adapter = new BaseAdapter2(this);
        // The activity is both the adapter's DataCallback and its item-click listener, so
        // overriding onData and onItemClick is how a subclass hears from the list.
        adapter.setDataChangedListener(this);
        adapter.setItemClickListener(this);
        super.onCreate(savedInstanceState);
    }

    public void showDefaultEmpty() {
        showEmpty(R.mipmap.qst_img_zwsj, "暂无数据~");
    }

    /**
     * text is not shown here; only the image is changed.
     */
    public void showEmpty(int imgResId, String text) {
        // The bound views are null before the base onCreate binds them and after onDestroy unbinds
        // them; the check makes the call a no-op then.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            mEmptyImg.setImageResource(imgResId);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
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

    /**
     * Turns pull-down refresh on or off.
     */
    public void setRefreshEnabled(Boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(Boolean enabled) {
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Guarded because a request may finish after onDestroy has cleared the bound views.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * true shows the list as fully loaded, so pulling up loads no more.
     */
    public void setNoMoreData(boolean noMoreData) {
        mRefreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * Registers the config's holders with the adapter and keeps it for the setup calls.
     */
    public void setupConfig(PageConfig config) {
        // Each entry pairs an item class with the holder class that displays it.
        Map<Class, Class<? extends BaseViewHolder>> holderMap = config.getHolderMap();
        for (Map.Entry<Class, Class<? extends BaseViewHolder>> entry : holderMap.entrySet()) {
            adapter.registerHolder(entry.getKey(), entry.getValue());
        }
        this.listConfig = config;
    }

    public void setupRefreshLayout() {
        PageConfig config = listConfig;
        // setupConfig must be called first, or this throws.
        ObjectUtils.requireNonNull(config);
        boolean enablePullRefresh = config.isEnabled();
        mRefreshLayout.setEnableRefresh(enablePullRefresh);
        // The one listener serves both gestures, so with refresh off no load-more callback is
        // wired here either.
        if (enablePullRefresh) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected void setupRecyclerView() {
        mRecyclerView.setAdapter(adapter);
        PageConfig config = listConfig;
        RecyclerView.LayoutManager layoutManager = config.getLayoutManager();
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            // With no layout manager in the config the list falls back to a vertical
            // LinearLayoutManager.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.ItemAnimator itemAnimator = config.getItemAnimator();
        if (itemAnimator != null) {
            mRecyclerView.setItemAnimator(itemAnimator);
        }
        RecyclerView.ItemDecoration itemDecoration = config.getItemDecoration();
        // addItemDecoration appends, so calling this method twice draws the decoration twice.
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }
}
