/*
 * Banner-row click handler whose ButterKnife debouncing base drops taps repeated too quickly;
 * doClick sends the tapped view to the view holder's onViewClicked for handling.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerStandardizedBillClickListener extends DebouncingOnClickListener {
    final IndexBannerViewHolder_ViewBinding indexBannerViewHolder_ViewBinding;
    final IndexBannerViewHolder indexBannerViewHolder;

    BannerStandardizedBillClickListener(IndexBannerViewHolder_ViewBinding indexBannerViewHolder_ViewBinding, IndexBannerViewHolder indexBannerViewHolder) {
        this.indexBannerViewHolder_ViewBinding = indexBannerViewHolder_ViewBinding;
        this.indexBannerViewHolder = indexBannerViewHolder;
    }

    @Override
    public void doClick(View view) {
        indexBannerViewHolder.onViewClicked(view);
    }
}
