/*
 * Confirm-button handler for ConfigDialog that runs the caller's optional callback and then
 * dismisses the dialog.
 */
package com.welberix.common.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ConfigDialog dialog;
    final ConfigDialog.ConfirmListener listener;

    ConfirmClickListener(ConfigDialog dialog, ConfigDialog.ConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onClick(v);
        }
        // Runs even when no callback was given, so the button always closes the dialog.
        dialog.dialog.dismiss();
    }
}
