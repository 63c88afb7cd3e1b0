/*
 * Cancel-button handler that notifies the dialog's shared DialogButtonListener, if one is set, and
 * then dismisses the dialog.
 */
package com.welberix.common.widget;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ConfigDialog dialog;

    DialogCancelListener(ConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, not when this handler is created.
        if (dialog.listener != null) {
            dialog.listener.onCancel(v);
        }
        dialog.dialog.dismiss();
    }
}
