package com.welberix.common.base;

import android.view.View;

/**
 * Click handler for the activity's network error view; a tap runs onRetryTapped on the activity.
 */
class ActivityRetryClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityRetryClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRetryTapped();
    }
}
