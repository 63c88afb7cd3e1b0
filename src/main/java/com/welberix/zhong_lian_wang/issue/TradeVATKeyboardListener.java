/*
 * Hides the activity's llConfirm bar while the soft keyboard is shown and restores it when the
 * keyboard hides. The shared flag keyboardShown controls when a hide event may show the bar again.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.KeyboardStateObserver;

class TradeVATKeyboardListener implements KeyboardStateObserver.OnKeyboardVisibilityListener {
    final TradeVATInvoiceActivity activity;

    TradeVATKeyboardListener(TradeVATInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShow() {
        activity.llConfirm.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        // The first hide event, while keyboardShown is still false, only sets the flag and leaves
        // the bar as it is. Later hide events make the bar visible.
        if (!activity.keyboardShown) {
            activity.keyboardShown = true;
        } else {
            activity.llConfirm.setVisibility(View.VISIBLE);
        }
    }
}
