/*
 * Callback for taps on a banner page.
 */
package com.welberix.common.widget;

import android.view.View;

public interface OnBannerItemClickListener {

    /**
     * id receives the position that BannerItemClickListener gets from toRealPosition.
     */
    void onItemClick(View view, int id);
}
