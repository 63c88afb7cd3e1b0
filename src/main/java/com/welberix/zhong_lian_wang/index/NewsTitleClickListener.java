/*
 * Debounced click handler for the news title row: ButterKnife's base class filters rapid repeat
 * clicks, then doClick calls the view holder's no-argument onViewClicked, so the clicked view is
 * not passed on.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsTitleClickListener extends DebouncingOnClickListener {
    final NewsTitleViewHolder_ViewBinding newsTitleViewHolder_ViewBinding;
    final NewsTitleViewHolder newsTitleViewHolder;

    NewsTitleClickListener(NewsTitleViewHolder_ViewBinding newsTitleViewHolder_ViewBinding, NewsTitleViewHolder newsTitleViewHolder) {
        this.newsTitleViewHolder_ViewBinding = newsTitleViewHolder_ViewBinding;
        this.newsTitleViewHolder = newsTitleViewHolder;
    }

    @Override
    public void doClick(View view) {
        newsTitleViewHolder.onViewClicked();
    }
}
