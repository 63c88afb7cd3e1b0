/*
 * Sends a click on a banner page to the banner's bannerListener, with the position fixed at
 * construction; the listener is read at click time, so it must be non-null by then.
 */
package com.welberix.common.widget;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final MyBanner2.BannerPagerAdapter adapter;
    final int position;

    PrimaryClickListener(MyBanner2.BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Passes the raw pager position to the banner listener.
     */
    @Override
    public void onClick(View v) {
        adapter.banner.bannerListener.onItemClick(v, position);
    }
}
