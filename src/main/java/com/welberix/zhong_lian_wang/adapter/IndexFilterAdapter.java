/*
 * Shows filter options in item_screen rows and highlights at most one of them, chosen by list
 * position. setSelectedIndex stores the index and redraws every row.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.widget.CustomTextView;

import java.util.List;

public class IndexFilterAdapter extends BaseAdapter {
    private List<ListByTypeModel.OptionBean> options;
    private Context context;
    public IndexFilterAdapter(Context context, List<ListByTypeModel.OptionBean> options) {
        this.options = options;
        this.context = context;
    }
    /**
     * Defaults to 0, so the first option is drawn as selected until setSelectedIndex is called,
     * and an index outside the list highlights nothing.
     */
    private int selectedIndex;

    /**
     * 设置选择的项
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null option list gives an empty view instead of an exception.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, and every visible property is rewritten below, so no
        // styling from its previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen, parent, false);
        }

        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        CustomTextView tv_item = (CustomTextView) convertView.findViewById(R.id.tv_item);


        tv_item.setText(options.get(position).getLabel());
        // Selection is by position, not by option value, so replacing or reordering the list keeps
        // the same slot highlighted rather than the same option.
        int background = selectedIndex == position ? R.drawable.bg_checked_shpe : R.drawable.bg_unchecked_shape;
        tv_item.setBackgroundResource(background);
        int color = CommonUtil.getColor(context, selectedIndex == position ? R.color.colorTheme : R.color.text_color);
        tv_item.setTextColor(color);

        return convertView;
    }
}
