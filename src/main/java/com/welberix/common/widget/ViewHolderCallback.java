/*
 * Callback run after an item's data has been bound to its BaseViewHolder.
 */
package com.welberix.common.widget;

import com.welberix.common.base.BaseViewHolder;

public interface ViewHolderCallback {

    /**
     * 数据绑定回调
     * @param holder 当前ViewHolder
     */
    void onBound(BaseViewHolder holder);
    
}
