/*
 * Renders one notice row as a title plus the date part of its creation time, with no image or
 * divider.
 */
package com.welberix.zhong_lian_wang.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.NoticeModel;

public class NoticeViewHolder extends BaseViewHolder<NoticeModel> {


    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;

    public NoticeViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.item_notice, root, false));
        this.context = context;
    }

    @Override
    public void bindItem(int position, NoticeModel itemData, BaseAdapter2 adapter) {
        tvNoticeTitle.setText(itemData.getTitle());
        String time = itemData.getCreateTime();

        // Only the text before the first space is shown, so "A B" shows "A".
        String[] split = time.split(" ");

        tvNoticeTime.setText(split[0]);
    }
}
