/*
 * Click handler for a banner page that reports the tap to the banner's item listener, converting
 * the adapter position with the banner's toRealPosition.
 */
package com.welberix.common.widget;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final MyBanner2.BannerPagerAdapter adapter;
    /**
     * Adapter position captured when the page view was bound.
     */
    final int position;

    BannerItemClickListener(MyBanner2.BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.banner.itemClickListener.onItemClick(v, adapter.banner.toRealPosition(position));
    }
}
