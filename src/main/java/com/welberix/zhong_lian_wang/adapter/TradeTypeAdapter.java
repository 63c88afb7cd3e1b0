/*
 * Renders trade types in item_trade_order rows and highlights the one whose id equals the value
 * given to setSelectedId, which then redraws all rows. Matching uses the type's id, not its
 * position in the list.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.TradeTypeModel;

import java.util.List;

/**
 * 交易类型适配器
 */
public class TradeTypeAdapter extends BaseAdapter {
    private List<TradeTypeModel> types;
    private Context context;
    public TradeTypeAdapter(Context context, List<TradeTypeModel> types) {
        this.types = types;
        this.context = context;
    }
    /**
     * Defaults to 0, so a type with id 0 appears selected until setSelectedId is called, and an id
     * that no type carries highlights nothing.
     */
    private int selectedId;

    /**
     * 设置选择的项
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // types must be non-null, because its size is read without a null check.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trade_order, parent, false);
        }
        TextView tv_item = (TextView) convertView.findViewById(R.id.tv_item);
        TradeTypeModel type = types.get(position);
        tv_item.setText(type.getTypeName());
        // For example, after setSelectedId(5) only the row whose getId() is 5 gets the checked
        // background and theme colour, and every other row gets the unchecked look.
        int background = selectedId == type.getId() ? R.drawable.bg_checked_shpe : R.drawable.bg_unchecked_shape;
        tv_item.setBackgroundResource(background);
        int color = CommonUtil.getColor(context, selectedId == type.getId() ? R.color.colorTheme : R.color.text_color);
        tv_item.setTextColor(color);
        return convertView;
    }
}
