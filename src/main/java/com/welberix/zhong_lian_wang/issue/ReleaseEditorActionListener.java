/*
 * Editor-action listener that keeps a GeneralReleaseFragment reference but handles no action: it
 * always returns false, so the event is reported as not consumed and the default handling goes
 * ahead.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.KeyEvent;
import android.widget.TextView;

class ReleaseEditorActionListener implements TextView.OnEditorActionListener {
    final GeneralReleaseFragment fragment;

    ReleaseEditorActionListener(GeneralReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
