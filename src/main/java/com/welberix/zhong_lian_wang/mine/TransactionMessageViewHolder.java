/*
 * Renders one transaction message row. The base holder is built with the item_message layout, and
 * ButterKnife fills the annotated view fields through the matching _ViewBinding class. bindData
 * then copies the record's state name, creation time and message text into those views each time
 * the adapter binds a position.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.TransactionMessageModel;

public class TransactionMessageViewHolder extends BaseViewHolder<TransactionMessageModel.RecordsBean> {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_have_message)
    ImageView ivHaveMessage;
    @BindView(R.id.view_line)
    View viewLine;

    public TransactionMessageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_message);
    }

    @Override
    public void bindItem(int position, TransactionMessageModel.RecordsBean data, BaseAdapter2 adapter) {
        // The divider view is shown only on the first row. Every other position hides it with
        // GONE, so it takes up no space there.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvType.setText(data.getOrderStateName());
        tvTime.setText(data.getCreateTime());
        tvContent.setText(data.getMsg());
        // the indicator is shown only for unread messages (readFlag 1)
        ivHaveMessage.setVisibility(data.getReadFlag() == 1 ? View.VISIBLE : View.GONE);

    }
}
