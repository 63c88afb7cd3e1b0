/*
 * Renders one RecordModel row: serial number, creation time, a signed amount coloured by type, and
 * a label chosen from the record's style code.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.RecordModel;

public class CollaborativeViewHolder extends BaseViewHolder<RecordModel> {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_ore_pool)
    TextView tvOrePool;

    public CollaborativeViewHolder(Context context, ViewGroup view) {
        // The base constructor receives the row layout; context is stored for the colour lookup in
        // bindItem.
        super(context, view, R.layout.item_collaborative_record);
        this.context = context;
    }

    @Override
    public void bindItem(int position, RecordModel model, BaseAdapter2 adapter) {
        tvOrderNum.setText(model.getSerialNumber());
        tvTime.setText(model.getCreateTime());
        // Type 1 shows a plus sign in the theme colour, and every other type shows a minus in the
        // normal text colour; for example, type 1 with amount 50 shows "+50", and type 2 shows
        // "-50".
        tvAmount.setText((model.getType() == 1 ? "+" : "-") + model.getAmount());
        tvAmount.setTextColor(CommonUtil.getColor(context, model.getType() == 1 ? R.color.colorTheme : R.color.text_color));
        switch (model.getStyle()) {
            case 9:
                tvOrePool.setText("平台奖励");
                break;
            case 10:
                tvOrePool.setText("平台服务费");
                break;
            case 11:
                tvOrePool.setText("退服务费");
                break;
            case 5:
                tvOrePool.setText("退手续费");
                break;
            case 14:
                tvOrePool.setText("平台赠送");
                break;
            case 1:
                tvOrePool.setText("平台手续费");
                break;
            case 3:
                tvOrePool.setText("旺旺豆充值");
                break;
            // Unlisted style codes clear the label, so a recycled row never keeps the previous
            // record's text.
            default:
                tvOrePool.setText("");
                break;
        }
    }
}
