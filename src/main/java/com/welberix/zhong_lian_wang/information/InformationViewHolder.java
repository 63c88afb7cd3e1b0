/*
 * Renders one news row: title, thumbnail, date, and a bottom divider shown only on the last row.
 */
package com.welberix.zhong_lian_wang.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class InformationViewHolder extends BaseViewHolder<NoticeModel> {


    @BindView(R.id.tv_information_title)
    TextView tvInformationTitle;
    @BindView(R.id.tv_information_time)
    TextView tvInformationTime;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.view_line_down)
    View viewLineDown;

    public InformationViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.item_information, root, false));
        // Kept for the image load in bindItem.
        this.context = context;
    }

    @Override
    public void bindItem(int position, NoticeModel itemData, BaseAdapter2 adapter) {
        // With 10 items, only position 9 shows the divider.
        viewLineDown.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);

        tvInformationTitle.setText(itemData.getTitle());
        GlideUtil.load(context, ivIcon, itemData.getThumbImg(),R.mipmap.zxlb_img_mrt);

        String time = itemData.getCreateTime();

        // The text before the first space becomes the shown date, so "A B" shows "A"; text with no
        // space is shown whole.
        String[] split = time.split(" ");

        tvInformationTime.setText(split[0]);
    }
}
