/*
 * Confirm-button handler that notifies the dialog's shared DialogButtonListener, if one is set,
 * and then dismisses the dialog.
 */
package com.welberix.common.widget;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final ConfigDialog dialog;

    DialogConfirmListener(ConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a setListener call after setConfirmText still
        // applies.
        if (dialog.listener != null) {
            dialog.listener.onConfirm(v);
        }
        dialog.dialog.dismiss();
    }
}
