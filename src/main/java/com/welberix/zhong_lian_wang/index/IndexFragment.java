/*
 * Drives the home screen list. onViewCreated maps each row model class to its view holder, sets up
 * the list, turns refresh off, builds a skeleton screen over layoutBase and then requests the home
 * data. getListConfig sends one request with type 2, and the response passes through three
 * composed transformers before IndexDataObserver receives it. Row taps open a web page only for
 * NoticeModel rows, and the customer service icon opens a web chat page.
 */
package com.welberix.zhong_lian_wang.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.IndexBannerModel;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.information.InformationViewHolder;
import com.welberix.zhong_lian_wang.main.BillWebActivity;
import com.welberix.zhong_lian_wang.ticket.MerchantTicketViewHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class IndexFragment extends BaseLoadFragment {
    com.ethanhua.skeleton.ViewSkeletonScreen skeletonScreen;
    @BindView(R.id.layout_base)
    FrameLayout layoutBase;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A holder is chosen by the runtime class of each list item, so String rows become news
        // titles and Integer rows become ticketing knowledge rows. A new row type needs its own
        // entry here.
        setListConfig(new PageConfig.Builder()
                .putHolder(IndexBannerModel.class, IndexBannerViewHolder.class)
                .putHolder(MerchantTicketModel.class, MerchantTicketViewHolder.class)
                .putHolder(String.class, NewsTitleViewHolder.class)
                .putHolder(NoticeModel.class, InformationViewHolder.class)
                .putHolder(Integer.class, TicketingKnowledgeViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setEnabled(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadMoreEnabled(false);
        adapter.putTag("type", false);
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(layoutBase)
                .load(R.layout.skeletion_index)
                .color(R.color.shimmer_color)
                .duration(2000)
                .show();
        // The skeleton screen is built before the request goes out, so it is already in place
        // while the data loads.
        getListConfig();
    }

    private void getListConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // The fixed type value 2 is the only parameter sent with the request.
        ApiService.createIndexService().getHomeInfo(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).compose(getIoTransformer()).compose(createNetTransformer())
                .subscribe(new IndexDataObserver(this));
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        getListConfig();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object data = adapter.getItem(position);
        // Rows of any other model type ignore the tap. For a notice, its id is appended to the
        // detail page address, and the page title is the news detail title.
        if (data instanceof NoticeModel) {
            NoticeModel notice = (NoticeModel) data;
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiService.getH5BaseUrl() + "newsDetails?id=" + notice.getId());
            bundle.putString("title", "新闻热点详情");
            openActivityWithBundle(BillWebActivity.class, bundle);
        }
    }

    @OnClick(R.id.iv_customer_service)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID#/");
        bundle.putString("title", "示例客服");
        openActivityWithBundle(BillWebActivity.class, bundle);
    }
}
