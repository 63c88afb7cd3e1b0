/*
 * List-item click handler for HomeSelectPop that reports the chosen item to the popup's select
 * listener and then closes the popup.
 */
package com.welberix.common.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class HomeSelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final HomeSelectPop pop;

    HomeSelectItemClickListener(HomeSelectPop pop) {
        this.pop = pop;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is looked up by the clicked index in the adapter's data.
        Object item = baseQuickAdapter.getItem(i);
        if (pop.selectListener != null) {
            pop.selectListener.onSelect(view, item, i);
        }
        // The popup is dismissed even when no select listener is set.
        pop.dismiss();
    }
}
