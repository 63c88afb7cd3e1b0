/*
 * Shows rows of purchase information with layout chosen by row position; the caller's layout must
 * contain all the view ids used below.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.PurchaseInformationModel;

import java.util.List;

public class PurchaseInformationAdapter extends BaseQuickAdapter<PurchaseInformationModel,BaseViewHolder> {
    public PurchaseInformationAdapter(int layoutResId, @Nullable List<PurchaseInformationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInformationModel item) {
        convertInfo(helper,item);
    }

    protected void convertInfo(BaseViewHolder helper, PurchaseInformationModel item) {
        // setGone shows the view when its flag is true, so the divider appears only above the
        // first row.
        helper.setGone(R.id.view_line,helper.getAdapterPosition() == 0);
        // Row 3 alone uses the defect style: it shows the defect icon and the second content view,
        // and puts its content there.
        boolean isDefect = helper.getAdapterPosition() == 3;
        helper.setGone(R.id.iv_defects,isDefect);
        helper.setGone(R.id.tv_content2,isDefect);
        helper.setText(isDefect ? R.id.tv_content2 : R.id.tv_content,item.content);
        helper.setText(R.id.tv_info,item.info);

        // The type label is shown only for a non-empty type and is cleared otherwise, so recycled
        // rows don't keep old text.
        helper.setGone(R.id.tv_type_bank,!TextUtils.isEmpty(item.type));
        helper.setText(R.id.tv_type_bank,!TextUtils.isEmpty(item.type) ? item.type:"");

    }
}
