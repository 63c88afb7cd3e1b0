/*
 * Binds the top row of the home list: an image carousel fed by the item's order census list, a
 * one-entry scrolling notice strip fed by its notice list, and a set of shortcut buttons. Every
 * bindItem call rebuilds both the carousel and the notice view, so a rebind replaces content
 * instead of adding to it. A shortcut either posts a RouteParams event on the default EventBus
 * with tab numbers in a Bundle, or opens an activity. Most shortcuts open the login screen instead
 * while LoginUtils.isLogin is false.
 */
package com.welberix.zhong_lian_wang.index;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.model.RouteParams;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.IndexGlideDpCornerImageLoader;
import com.welberix.common.widget.MyBanner2;
import com.welberix.common.widget.UPMarqueeView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.IndexBannerModel;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.bean.OrderCensusModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IndexBannerViewHolder extends BaseViewHolder<IndexBannerModel> {
    @BindView(R.id.banner)
    MyBanner2 banner;
    @BindView(R.id.mv_notice)
    UPMarqueeView mvNotice;
    /**
     * Inflates item_index_banner without attaching it to parent, as list adapters require, and
     * keeps context for later inflation and activity launches.
     */
    public IndexBannerViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_index_banner, parent, false));
        this.context = context;

    }

    private List<View> noticeViews = new ArrayList<View>();

    @Override
    public void bindItem(int position, IndexBannerModel item, BaseAdapter2 adapter) {
        List<OrderCensusModel> orderCensusModel = item.getOrderCensusModel();
        // When CommonUtil.isEmpty reports the list empty, a fresh empty ArrayList is passed on
        // instead of the original.
        setupBanner(CommonUtil.isEmpty(orderCensusModel) ? new ArrayList<OrderCensusModel>() : orderCensusModel);
        showNotices(item.getNoticeModels());
    }

    private void showNotices(List<NoticeModel> noticeModels) {
        // For an empty list, a placeholder notice with id -1 and a "no announcements yet" title is
        // appended to that same list, so get(0) below has an element to read. The caller's list is
        // changed in place.
        if (CommonUtil.isEmpty(noticeModels)) {
            NoticeModel model = new NoticeModel();
            model.setId(-1);
            model.setTitle("暂无公告");
            noticeModels.add(model);
        }
        // Only the first notice is shown, and any further notices are ignored by this holder.
        NoticeModel noticeModel = noticeModels.get(0);
        noticeViews.clear();
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.marquee_notice, null);
        // 进行对控件赋值
        TextView tv = (TextView) linearLayout.findViewById(R.id.tv_notice);
        tv.setText(noticeModel.getTitle());
        tv.setOnClickListener(new NoticeClickListener(this, noticeModel));
        // 添加到循环滚动数组里面去
        noticeViews.add(linearLayout);
        mvNotice.setViews(noticeViews);
    }

    private void setupBanner(List<OrderCensusModel> banners) {
        banner.setIndicatorStyle(1);
        banner.setTitleGravity(6);
        banner.setImageLoader(new IndexGlideDpCornerImageLoader());
        banner.setImages(banners);
        banner.setDelayTime(3000);
        // Style and timing values are applied before start() so the carousel runs with them. The
        // click listener then receives the same list that was shown.
        banner.start();
        banner.setOnItemClickListener(new BannerItemClickListener(this, banners));
    }


    @OnClick({R.id.tv_more_notice, R.id.layout_bill_hall, R.id.tv_more_merchant_ticket, R.id.layout_standardized_bill, R.id.layout_with_ticket_cloud_factoring, R.id.layout_bill_calculator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bill hall and more-merchant-ticket share one branch. When the user is logged in it
            // posts tab 1; otherwise the login screen opens and no event is posted.
            case R.id.layout_bill_hall:
            case R.id.tv_more_merchant_ticket://商票广场
                if (LoginUtils.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_switch", 1);
                    EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            // This and the cloud factoring case both post tab 2 with a child index, 1 here and 2
            // there. Both fall back to the login screen when isLogin is false.
            case R.id.layout_standardized_bill:
                if (LoginUtils.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_switch", 2);
                    bundle.putInt("tab_switch_child", 1);
                    EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_with_ticket_cloud_factoring://带票云保理
                if (LoginUtils.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_switch", 2);
                    bundle.putInt("tab_switch_child", 2);
                    EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            // The calculator and the more-notices link skip the login check. More-notices posts
            // tab 3 with child 1.
            case R.id.layout_bill_calculator://票据计算器
                openActivity(TicketCalculatorActivity.class);
                break;
            case R.id.tv_more_notice:
                Bundle bundle = new Bundle();
                bundle.putInt("tab_switch", 3);
                bundle.putInt("tab_switch_child", 1);
                EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
                break;
        }
    }
}
