/*
 * Renders multi-select filter options in item_screen rows and highlights each option whose value
 * is a key of the map passed to setCheckedOptions. The caller owns that map, and changes should go
 * through setCheckedOptions, which refreshes all rows. Edits made to the map directly appear only
 * when something else triggers a redraw.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.widget.CustomTextView;

import java.util.List;
import java.util.Map;

/**
 * description: 筛选名称适配器
 */
public class OptionFilterAdapter extends BaseAdapter {
    private List<ListByTypeModel.OptionBean> options;
    private Context context;
    public OptionFilterAdapter(Context context, List<ListByTypeModel.OptionBean> options) {
        this.options = options;
        this.context = context;
    }
    /**
     * Keyed by option value, and it must be non-null before the first getView, which reads its
     * size without a null check.
     */
    private Map<String, ListByTypeModel.OptionBean> checkedOptions;

    /**
     * 设置选择的项
     */
    public void setCheckedOptions(Map<String, ListByTypeModel.OptionBean> checkedOptions) {
        this.checkedOptions = checkedOptions;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null options list counts as empty.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen, parent, false);
        }
        CustomTextView tv_item = (CustomTextView) convertView.findViewById(R.id.tv_item);
        // Options are matched by value, not by position, so the highlight follows an option when
        // the list is reordered.
        ListByTypeModel.OptionBean optionBean = options.get(position);

        // 未选择任何项时，值为空的选项视为选中
        boolean selected;
        // For example, with "b" checked only the option valued "b" is highlighted, while with an
        // empty map only options whose value is null or empty are highlighted.
        if (checkedOptions.size() > 0) {
            selected = checkedOptions.containsKey(optionBean.getValue());
        } else {
            selected = TextUtils.isEmpty(optionBean.getValue());
        }

        tv_item.setText(optionBean.getLabel());

        int background = selected ? R.drawable.bg_checked_shpe : R.drawable.bg_unchecked_shape;
        tv_item.setBackgroundResource(background);
        int color = CommonUtil.getColor(context, selected ? R.color.colorTheme : R.color.text_color);
        tv_item.setTextColor(color);

        return convertView;
    }
}
