/*
 * Builder-style wrapper around an Android Dialog with a title, a message and confirm/cancel
 * buttons. build() inflates the layout and creates the Dialog, and every setter and show() uses
 * what it creates, so build() must run first. Buttons can be wired in one of two ways.
 * setConfirmListener/setCancelListener attach a per-button ConfirmListener.
 * setConfirmText/setCancelText route clicks to the shared DialogButtonListener given to
 * setListener. Every handler dismisses the dialog after its callback.
 */
package com.welberix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

public class ConfigDialog {
    private Context context;
    /**
     * Created by build(); the click-listener classes in this package dismiss it directly.
     */
    Dialog dialog;
    TextView title, message;
    Button confirmButton, cancelButton;
    private View spaceView;

    /**
     * Shared callback read at click time by DialogConfirmListener and DialogCancelListener, so it
     * may be set before or after setConfirmText/setCancelText.
     */
    DialogButtonListener listener;

    public ConfigDialog(Context context) {
        this.context = context;

    }

    public ConfigDialog build(){

        // Inflated with a null parent because the view becomes the window's content view below.
        View view = LayoutInflater.from(context).inflate(R.layout.config_dialog, null);
        title = view.findViewById(R.id.dialog_title);
        spaceView = view.findViewById(R.id.spaceveiw);
        message = view.findViewById(R.id.dialog_title_message);
        confirmButton = view.findViewById(R.id.dialog_confirm);
        cancelButton = view.findViewById(R.id.dialog_cancel);
        // The title stays hidden until setTitle receives non-empty text.
        title.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // On a 1080-pixel-wide display the dialog is (int)(1080 * 0.8) = 864 pixels wide.
        window.setLayout((int) (d.getWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);  //宽度为屏幕的0.8，高度为内容的高
        return this;
    }

    public ConfigDialog setTitle(String text){
        // Null or empty text hides the title instead of showing a blank line.
        if(TextUtils.isEmpty(text)){
            title.setVisibility(View.GONE);
        }else {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ConfigDialog setMessage(String text){
        message.setText(text);
        return this;
    }

    public ConfigDialog setCancelable(boolean is){
        dialog.setCanceledOnTouchOutside(is);
        dialog.setCancelable(is);
        return this;
    }
    /**
     * resId must be a color resource; it is resolved through the context's resources.
     */
    public ConfigDialog setMessageColor(String text,int resId){
        message.setText(text);
        message.setTextColor(context.getResources().getColor(resId));
        return this;
    }
    /**
     * Empty text keeps the layout's default label. Any handler the button already has is replaced,
     * so a later setConfirmText overrides this call and the reverse.
     */
    public ConfigDialog setConfirmListener(String confirmText, ConfirmListener listener){
        if(!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener(new ConfirmClickListener(this, listener));
        return this;
    }


    public ConfigDialog setCancelListener(String cancelText, ConfirmListener listener){
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this, listener));
        return this;
    }

    public ConfigDialog setCancelButtonVisible(boolean is){
        cancelButton.setVisibility(is ? View.GONE : View .VISIBLE);
        spaceView.setVisibility(is ? View.GONE : View .VISIBLE);
        return this;
    }


    /**
     * Only takes effect for buttons wired through setConfirmText or setCancelText.
     */
    public ConfigDialog setListener(DialogButtonListener listener){
        this.listener = listener;

        return this;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Clicks report to the DialogButtonListener from setListener rather than a per-button
     * callback.
     */
    public ConfigDialog setConfirmText(String str) {
        if(!TextUtils.isEmpty(str)){
            confirmButton.setText(str);
        }
        confirmButton.setOnClickListener(new DialogConfirmListener(this));
        return this;
    }
    public ConfigDialog setCancelText(String str) {
        if(!TextUtils.isEmpty(str)){
            cancelButton.setText(str);
        }
        cancelButton.setOnClickListener(new DialogCancelListener(this));
        return this;
    }

    /**
     * Per-button callback used by setConfirmListener and setCancelListener.
     */
    public interface ConfirmListener{
        void onClick(View view);
    }
    /**
     * Shared callback with one method for each button, used with setConfirmText and setCancelText.
     */
    public interface DialogButtonListener{

        void onConfirm(View view);
        void onCancel(View view);
    }

}
