/*
 * Shows style names from UserXTBeans in rows whose layout the caller supplies, filling tv_content
 * in each row and toggling a view_line divider.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.UserXTBeans;

import java.util.List;

public class StyleListAdapter extends BaseQuickAdapter<UserXTBeans.StyleListBean, BaseViewHolder> {
    private int selectedPosition;
    public StyleListAdapter(int layoutResId, @Nullable List<UserXTBeans.StyleListBean> data, int selectedPosition) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserXTBeans.StyleListBean item) {
        helper.setText(R.id.tv_content, item.getName());
        // setGone receives true for every row except adapter position 0, so the first row's
        // divider is handled differently from the rest.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != 0);
    }

    /**
     * Stores the position and redraws every row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
