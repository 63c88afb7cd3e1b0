/*
 * Advances the banner's pager one page per tick and re-posts itself on the banner's timer; it
 * stops re-posting once autoplay is off or the banner has at most one item.
 */
package com.welberix.common.widget;

class BannerAutoPlayTask implements Runnable {
    final MyBanner2 banner;

    BannerAutoPlayTask(MyBanner2 banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if(banner.itemCount > 1 && banner.autoPlay) {
            // Positions cycle through 1..itemCount+1; with itemCount 3 they go 2, 3, 4, then (4 %
            // 4) + 1 = 1.
            banner.currentPosition = (banner.currentPosition % (banner.itemCount + 1)) + 1;
            // On wrapping to 1 the pager jumps without animation and the task is re-posted at
            // once, so the next step animates to 2 after the delay.
            if (banner.currentPosition == 1) {
                banner.viewPager.setCurrentItem(banner.currentPosition, false);
                banner.timer.post(banner.autoPlayRunnable);
            } else {
                banner.viewPager.setCurrentItem(banner.currentPosition);
                banner.timer.postDelayed(banner.autoPlayRunnable, banner.delay);
            }
        }
    }
}
