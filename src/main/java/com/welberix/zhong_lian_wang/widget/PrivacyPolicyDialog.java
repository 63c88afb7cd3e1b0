/*
 * Shows a centered agree/refuse dialog whose text view the caller fills through getTextView. Call
 * builder() first, then setConfirm() before show(), because the buttons and the Dialog exist only
 * after builder() runs.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

public class PrivacyPolicyDialog {
    private Context context;
    private Dialog dialog;
    private Button btnPass;
    private Button btnRefuse;

    private TextView tvRegisterPrivacy;
    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public PrivacyPolicyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null);
        btnRefuse = (Button) view.findViewById(R.id.btn_disagree);
        btnPass = (Button) view.findViewById(R.id.btn_agree);
        tvRegisterPrivacy = (TextView) view.findViewById(R.id.tv_register_privacy);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The two calls after setContentView set these back to false, so in the end the dialog
        // closes only through its buttons.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        ViewGroup.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, so 1080 px gives 864 px; height wraps the content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        return this;
    }

    /**
     * The listener must be non-null; each button calls it first and then dismisses the dialog, so
     * the callback runs while the dialog is still showing.
     */
    public PrivacyPolicyDialog setConfirm(final ConfirmOnListener listener) {

        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPass();
                hide();
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefuse();
                hide();
            }
        });
        return this;
    }

    /**
     * hide() closes the dialog without calling either method.
     */
    public interface ConfirmOnListener {
        void onPass();
        void onRefuse();
    }

    /**
     * Returns null until builder() has run.
     */
    public TextView getTextView(){
        return tvRegisterPrivacy;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

}
