/*
 * Displays plain strings, one per item_update row, writing each into tv_content. convert delegates
 * to the protected convertText, which subclasses can override.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertText(helper, item);
    }

    public UpdateAdapter(@Nullable List<String> data) {
        super(R.layout.item_update, data);
    }

    protected void convertText(BaseViewHolder helper, String text) {
        helper.setText(R.id.tv_content, text);
    }
}
