/*
 * Shows a centred success notice with a single confirm button. builder() inflates the layout and
 * creates the Dialog, setConfirm() attaches the button handler, and show() and hide() wrap the
 * Dialog. builder() must therefore run before any of the others.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

public class FactoringComfirmSuccessDialog {

  private Context context;
  private Dialog dialog;
  TextView tvConfirm;

  public interface ConfirmOnListener {

    /**
     * 确定回调
     */
    void onClick(View view);
  }

  public FactoringComfirmSuccessDialog(Context context) {
    this.context = context;
  }

  public FactoringComfirmSuccessDialog builder() {
    // 获取Dialog布局
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_tips_success, null);
    // 获取自定义Dialog布局中的控件
    tvConfirm = view.findViewById(R.id.tv_confirm);
    // 定义Dialog布局和参数
    dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setCanceledOnTouchOutside(true);
    // Called after setCanceledOnTouchOutside, so the back key does not cancel the dialog and the
    // confirm button is the way to close it.
    dialog.setCancelable(false);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setContentView(view);
    // 设置Dialog宽度为屏幕宽度的80%
    WindowManager windowManager = dialogWindow.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // The width is 80% of the display width, truncated to an int: a 720-pixel display gives 576.
    lp.width = (int) (display.getWidth() * 0.8);
    dialogWindow.setLayout(lp.width, WindowManager.LayoutParams.WRAP_CONTENT);
    return this;
  }

  /**
   * 确定键监听器
   *
   * @param listener
   */
  public FactoringComfirmSuccessDialog setConfirm(final ConfirmOnListener listener) {
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v);
        }
        // Dismisses after the callback, and also when listener is null, so the button always
        // closes the dialog.
        hide();
      }
    });

    return this;
  }

  public void show() {
    dialog.show();
  }

  /**
   * 隐藏Dialog
   */
  public void hide() {
    dialog.dismiss();
  }
}
