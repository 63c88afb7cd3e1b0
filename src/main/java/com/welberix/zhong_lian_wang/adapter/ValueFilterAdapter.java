/*
 * Renders single-select filter options in item_screen rows and highlights the option whose value
 * equals the string given to setSelectedValue, which stores it and redraws every row. Selection
 * follows the option's value, so it survives reordering of the list.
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

/**
 * description: 筛选名称适配器
 */
public class ValueFilterAdapter extends BaseAdapter {
    private List<ListByTypeModel.OptionBean> options;
    private Context context;
    public ValueFilterAdapter(Context context, List<ListByTypeModel.OptionBean> options) {
        this.options = options;
        this.context = context;
    }
    /**
     * Starts as null, which matches no option, so nothing is highlighted until setSelectedValue
     * runs.
     */
    private String selectedValue;

    /**
     * 设置选择的项
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // Recycled rows are fully restyled below, so a row that was highlighted before is reset
        // when it is reused for an unselected option.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen, parent, false);
        }
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        CustomTextView tv_item = (CustomTextView) convertView.findViewById(R.id.tv_item);

        ListByTypeModel.OptionBean optionBean = options.get(position);
        tv_item.setText(optionBean.getLabel());
        // getValue() is the receiver of equals, so every option must have a non-null value. A null
        // selectedValue is allowed and simply matches nothing.
        int background = optionBean.getValue().equals(selectedValue) ? R.drawable.bg_checked_shpe : R.drawable.bg_unchecked_shape;
        tv_item.setBackgroundResource(background);
        int color = CommonUtil.getColor(context, optionBean.getValue().equals(selectedValue) ? R.color.colorTheme : R.color.text_color);
        tv_item.setTextColor(color);

        return convertView;
    }
}
