/*
 * Builds a modal loading dialog from dialog_loading. Builder collects the message, the status-bar
 * mode and outside-touch cancelling; create then inflates the view, fills it and applies them to a
 * new dialog, which the caller shows.
 */
package com.welberix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

/**
 * A small modal spinner with a message, shown while a request or page is loading.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so Builder.create is the only way to make one; the style gives the dialog its look.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean immersive;
        /**
         * Defaults to true, so a tap outside dismisses the dialog unless the caller turns it off.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * An immersive dialog draws under a see-through status bar, so it leaves an immersive
         * screen's bar as it is.
         */
        public Builder setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView messageText = view.findViewById(R.id.tv_loading_message);
            messageText.setText(message);
            // A null message hides the text view entirely; an empty string still leaves it
            // visible, just blank.
            messageText.setVisibility(message == null ? View.GONE : View.VISIBLE);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // getWindow can return null, so the flag is only added when a window exists.
            if (immersive && window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return dialog;
        }
    }
}
