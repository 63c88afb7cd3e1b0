/*
 * Reacts to the user confirming the update dialog by passing the stored update url to
 * MainActivity.showTitle.
 */
package com.welberix.zhong_lian_wang.main;

import com.welberix.zhong_lian_wang.widget.UpdateDialog;

class UpdateConfirmListener implements UpdateDialog.OnUpdateOnListener {
    final MainActivity activity;
    final String url;
    UpdateConfirmListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onUpdate() {
        activity.showTitle(url);
    }
}
