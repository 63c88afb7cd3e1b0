/*
 * Handles banner item taps. The tapped position indexes the list given at construction, and the
 * item's status decides whether its link opens in the in-app BillWebActivity or goes to the system
 * as a view intent.
 */
package com.welberix.zhong_lian_wang.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welberix.common.widget.OnBannerItemClickListener;
import com.welberix.zhong_lian_wang.bean.OrderCensusModel;
import com.welberix.zhong_lian_wang.main.BillWebActivity;

import java.util.List;

/**
 * 首页banner监听事件
 */
 class BannerItemClickListener implements OnBannerItemClickListener {
    final List list;
    final IndexBannerViewHolder holder;

    BannerItemClickListener(IndexBannerViewHolder indexBannerViewHolder, List list) {
        holder = indexBannerViewHolder;
        this.list = list;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The list must hold OrderCensusModel items and position must lie inside it, or the cast
        // or get throws.
        OrderCensusModel model = (OrderCensusModel) list.get(position);
        // Statuses other than 2 and 3 match no case, so the tap does nothing.
        switch (model.getStatus()){
            case 2:
                Bundle b = new Bundle();
                b.putString("url", model.getLink());
                holder.openActivityWithBundle(BillWebActivity.class, b);
                break;
            case 3:
                //跳转第三方app
                Intent intent = new Intent();
                // ACTION_VIEW with the parsed link lets Android pick an app that handles that URI;
                // it is started from the holder's context.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(model.getLink());
                intent.setData(content_url);
                holder.context.startActivity(intent);
                break;
        }
    }
}
