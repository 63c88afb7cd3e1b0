/*
 * Renders a placeholder row, taking its icon and text from an EmptyModel. bindItem sizes the row
 * to half the screen height and then fills in only the parts the model supplies.
 */
package com.welberix.zhong_lian_wang.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;

public class EmptyViewHolder extends BaseViewHolder<EmptyModel> {
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_txt)
    TextView emptyViewTxt;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    public EmptyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_empty_view);
        this.context = context;
    }

    @Override
    public void bindItem(int position, EmptyModel emptyModel, BaseAdapter2 adapter) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels ;
        // The row is set to half the display height in pixels, e.g. a 1920 px screen gives a 960
        // px tall placeholder.
        emptyView.getLayoutParams().height = height / 2;
        emptyView.setVisibility(View.VISIBLE);
        // An icon of 0 means none was given, so the image from the layout stays.
        if (emptyModel.icon != 0) {
            emptyImg.setImageResource(emptyModel.icon);
        }
        // Empty Content leaves the text the view already shows; on a reused holder that can be
        // text from an earlier bind.
        if (!TextUtils.isEmpty(emptyModel.Content)) {
            emptyViewTxt.setText(emptyModel.Content);
        }
    }
}
