/*
 * Click handler on ButterKnife's debouncing base for a banner-row view; each accepted click
 * forwards the view to the holder's onViewClicked.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerMoreNoticeClickListener extends DebouncingOnClickListener {
    final IndexBannerViewHolder_ViewBinding binding;
    final IndexBannerViewHolder holder;

    BannerMoreNoticeClickListener(IndexBannerViewHolder_ViewBinding indexBannerViewHolder_ViewBinding, IndexBannerViewHolder indexBannerViewHolder) {
        binding = indexBannerViewHolder_ViewBinding;
        holder = indexBannerViewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
