/*
 * Lists payment channels in layout_pay_type rows, each with a name and an icon showing it as
 * unavailable, selected or unselected. setSelectedCode stores one code or comma-separated codes
 * and redraws every row.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {
    /**
     * Must stay non-null, because convertPayType calls selectedCode.equals whenever string2List
     * yields no codes.
     */
    private String selectedCode = "";

    @Override
    protected void convert(BaseViewHolder helper, PayTypeModel item) {
        convertPayType(helper, item);
    }

    public PayTypeAdapter(@Nullable List<PayTypeModel> data) {
        super(R.layout.layout_pay_type, data);
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        notifyDataSetChanged();
    }

    protected void convertPayType(BaseViewHolder helper, PayTypeModel item) {
        helper.setText(R.id.tv_channel, item.getName());

        // 选中的编码以逗号分隔，开通状态为 "2" 时不可选
        List<String> codes = CommonUtil.string2List(selectedCode,",");
        // When the split yields codes, a channel counts as selected if its code is among them.
        // Otherwise the whole string must equal the channel's code, as for a single choice.
        if (!CommonUtil.isEmpty(codes)){
            helper.setImageResource(R.id.iv_channel, "2".equals(item.getOpenStatus()) ? R.mipmap.fbpj_img_bnxz : codes.contains(item.getCode()) ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        }else {
            helper.setImageResource(R.id.iv_channel, "2".equals(item.getOpenStatus()) ? R.mipmap.fbpj_img_bnxz : selectedCode.equals(item.getCode()) ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        }

    }

}
