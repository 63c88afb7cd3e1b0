/*
 * Feeds defect filter chips built from item_screen rows and highlights each defect whose id,
 * parsed as an int, is a key of the map given to setCheckedDefects. A checked defect with an
 * entered count shows that count after its label. The caller owns the checked map and passes it
 * in, and each call to the setter redraws all rows. getView copies the checked entry's count input
 * onto the list item, so the displayed item and the checked map agree.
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
import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.widget.CustomTextView;

import java.util.List;
import java.util.Map;

//缺陷筛选适配器
public class DefectFilterAdapter extends BaseAdapter {
    private List<DefectModel> defects;
    private Context context;
    public DefectFilterAdapter(Context context, List<DefectModel> defects) {
        this.defects = defects;
        this.context = context;
    }
    /**
     * Keyed by the defect id parsed as an int, and it must be set to a non-null map before the
     * first getView.
     */
    private Map<Integer, DefectModel> checkedDefects;

    /**
     * 设置选择的项
     */
    public void setCheckedDefects(Map<Integer, DefectModel> checkedDefects) {
        this.checkedDefects = checkedDefects;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return defects == null ? 0 : defects.size();
    }

    @Override
    public Object getItem(int position) {
        return defects.get(position);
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
        DefectModel type = defects.get(position);

        // Ids must be numeric strings, because Integer.parseInt throws NumberFormatException
        // otherwise.
        boolean selected = checkedDefects.containsKey(Integer.parseInt(type.getId()));
        if (selected) {
            DefectModel model;
            model = checkedDefects.get(Integer.parseInt(type.getId()));
            if (model != null && model.getCountInput() != null) {
                // The list item takes over the count from the checked entry, so the label built
                // below uses the checked value.
                type.setCountInput(model.getCountInput());
            }
        }
        // For example, a checked defect labelled "A" whose count value is "3" shows "A3", while
        // unchecked items and items with an empty count show only the label.
        tv_item.setText(selected && type.getCountInput() != null && !TextUtils.isEmpty(type.getCountInput().getValue()) ? type.getLabel() + type.getCountInput().getValue() : type.getLabel());

        int background = selected ? R.drawable.bg_checked_shpe : R.drawable.bg_unchecked_shape;
        tv_item.setBackgroundResource(background);
        int color = CommonUtil.getColor(context, selected ? R.color.colorTheme : R.color.text_color);
        tv_item.setTextColor(color);

        return convertView;
    }
}
