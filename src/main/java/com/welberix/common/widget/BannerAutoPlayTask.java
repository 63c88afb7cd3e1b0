package com.welberix.common.widget;

class BannerAutoPlayTask implements Runnable {
    final MyBanner2 banner;

    BannerAutoPlayTask(MyBanner2 banner) {
        this.banner = banner;
    }

    /**
     * Runs only when there is more than one page and autoplay is on. Otherwise it stops
     * rescheduling itself.
     */
    @Override
    public void run() {
        if(banner.count > 1 && banner.isAutoPlay) {
            // The pager has count + 2 pages. With count 3, the index goes 1, 2, 3, 4, 1, and page
            // 4 wraps to 1.
            banner.currentItem = (banner.currentItem % (banner.count + 1)) + 1;
            if (banner.currentItem == 1) {
                // The jump back to 1 is unanimated and is reposted right away, so the wrap doesn't
                // look like a pause.
                banner.viewPager.setCurrentItem(banner.currentItem, false);
                banner.handler.post(banner.task);
            } else {
                banner.viewPager.setCurrentItem(banner.currentItem);
                banner.handler.postDelayed(banner.task, banner.delayTime);
            }
        }
    }
}
