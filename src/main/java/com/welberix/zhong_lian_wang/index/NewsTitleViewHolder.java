/*
 * Shows a news section header whose only behavior is its more-news link. bindItem ignores both the
 * position and the String item. A tap posts RouteParams on the default EventBus with tab 3 and
 * child 0, with no login check.
 */
package com.welberix.zhong_lian_wang.index;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;

import org.greenrobot.eventbus.EventBus;

public class NewsTitleViewHolder extends BaseViewHolder<String> {

    public NewsTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_new_title);
    }

    @Override
    public void bindItem(int position, String item, BaseAdapter2 adapter) {

    }

    @OnClick(R.id.tv_more_hot_news)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_switch", 3);
        bundle.putInt("tab_switch_child", 0);
        EventBus.getDefault().post(new RouteParams(bundle, "tab_switch"));
    }
}
