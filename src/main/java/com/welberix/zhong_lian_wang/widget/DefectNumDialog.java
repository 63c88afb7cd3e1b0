/*
 * Shows a centred dialog where the user edits a count for one DefectModel through an AmountView,
 * and each change is written straight back into that model. Callers chain builder(), which
 * inflates the layout and creates the Dialog, then setContent() with the model, any optional
 * setters, and finally show(). Every setter works on views or the dialog that builder() creates,
 * so builder() must run first. The confirm button hands the same, now changed, model to the
 * listener and dismisses; cancel only dismisses.
 */
package com.welberix.zhong_lian_wang.widget;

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
import com.welberix.zhong_lian_wang.bean.DefectModel;

public class DefectNumDialog {

    private Context context;
    Dialog dialog;
    Button tvConfirm;
    Button tvCancel;
    TextView tvTitle;
    private AmountView amountView;
    private TextView tvDefectNumTips;

    private TextView tvDefectType;

    public DefectNumDialog(Context context) {
        this.context = context;
    }

    public interface ConfirmOnListener {
        void onClick(View view, DefectModel mDefectModel);
    }

    /**
     * The model being edited. setContent() sets it and the amount listener changes it in place, so
     * the caller's own instance sees the new count.
     */
    DefectModel mDefectModel;

    public DefectNumDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_defect_num, null);
        // 获取自定义Dialog布局中的控件
        tvTitle = view.findViewById(R.id.dialog_title);
        amountView = (AmountView) view.findViewById(R.id.amount_view);
        tvDefectType = (TextView) view.findViewById(R.id.tv_defect_type);
        tvDefectNumTips = (TextView) view.findViewById(R.id.tv_defect_num_tips);
        tvConfirm = view.findViewById(R.id.dialog_confirm);
        tvCancel = view.findViewById(R.id.dialog_cancel);
        amountView.setGoods_storage(99);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(view);
        // 设置Dialog宽度为屏幕宽度的80%
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the display width, truncated to an int: a 1080-pixel display gives
        // 864.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setLayout(lp.width, WindowManager.LayoutParams.WRAP_CONTENT);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Stores the amount as a string, so 5 becomes "5". mDefectModel is null until
                // setContent() runs, so content must be set before the user can change the amount.
                mDefectModel.getCountInput().setValue(amount + "");
            }
        });
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public DefectNumDialog setTitle(String title) {
        // A null or empty title removes the title view from the layout instead of showing blank
        // text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DefectNumDialog setContent(DefectModel mDefectModel) {
        this.mDefectModel = mDefectModel;
        DefectModel.CountInputBean countInput = mDefectModel.getCountInput();
        tvDefectNumTips.setText(countInput.getText());
        tvDefectType.setText(mDefectModel.getLabel());
        // Seeds the AmountView with the model's stored value, so the dialog opens on the current
        // count.
        amountView.setNum(countInput.getValue());
        return this;
    }

    /**
     * 设置是否可取消
     *
     * @param cancel
     * @return
     */
    public DefectNumDialog setCancelable(boolean cancel) {
        // Overrides the cancel settings that builder() applied, so it only takes effect when
        // called after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(cancel);
        return this;
    }

    public DefectNumDialog setConfirm(final ConfirmOnListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, mDefectModel);
                }
                // Dismisses after the callback, and also when listener is null.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without notifying anyone and leaves the model holding whatever
                // count was last entered.
                hide();
            }
        });
        return this;
    }

    public DefectNumDialog setCancelVisibility(boolean cancel) {
        tvCancel.setVisibility(cancel ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 显示Dialog.
     */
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
