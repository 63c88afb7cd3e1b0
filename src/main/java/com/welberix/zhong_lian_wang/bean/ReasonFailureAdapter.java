/*
 * Shows ReasonFailureModel items through BaseQuickAdapter. Each row is inflated from
 * item_reason_failure and its type and reason texts are filled from the item.
 */
package com.welberix.zhong_lian_wang.bean;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;

import java.util.List;

public class ReasonFailureAdapter extends BaseQuickAdapter<ReasonFailureModel,BaseViewHolder> {

    public ReasonFailureAdapter(@Nullable List<ReasonFailureModel> data) {
        super(R.layout.item_reason_failure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonFailureModel item) {
        // Only the row at adapter position 0 shows view_line; every later row hides it.
        helper.setVisible(R.id.view_line,helper.getAdapterPosition()==0);
        helper.setText(R.id.tv_type,item.getType());
        helper.setText(R.id.tv_reason,item.getReason());

    }
}
