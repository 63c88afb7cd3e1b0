/*
 * Shows a full-width bottom sheet with an endorsement's acceptor name, bank account, bank name and
 * bank number, taken from a ReciteModel. builder() inflates the layout and creates the Dialog, so
 * it must run before setData, setConfirm or show. setData fills the four fields and makes each one
 * copy its text to the clipboard when tapped. It also switches the sheet between a read-only view
 * and a confirm view. The confirm button calls whichever listeners setConfirm stored and then
 * dismisses the dialog.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ReciteModel;

public class ViewEndorsementDialog {
    Context context;

    TextView tvTitle;

    TextView tvCompany;

    TextView tvBranchAccount;

    TextView tvBranchName;

    TextView tvBranchNumber;

    TextView tvConfirm;

    private LinearLayout layoutButton;
    private TextView tvTips;
    Dialog dialog;

    public ViewEndorsementDialog(Context context)
    {
        this.context = context;
    }
    public ViewEndorsementDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_endorsement_view, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCompany = view.findViewById(R.id.tv_company);
        tvBranchAccount = view.findViewById(R.id.tv_branch_account);
        tvBranchName = view.findViewById(R.id.tv_branch_name);
        tvBranchNumber = view.findViewById(R.id.tv_branch_number);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        layoutButton = view.findViewById(R.id.layout_button);
        tvTips = view.findViewById(R.id.tv_tips);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Slides in at the bottom using the share_animation style. Cancelable is left true, so the
        // back key and outside taps also dismiss it, not just the cancel button.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        return this;
    }

    public ViewEndorsementDialog setData(ReciteModel reciteModel, boolean b) {
        tvCompany.setText(reciteModel.getAcceptor_name());
        tvBranchAccount.setText(reciteModel.getBank_account());
        tvBranchName.setText(reciteModel.getBank_name());
        tvBranchNumber.setText(reciteModel.getBank_no());
        setCopyClick(tvCompany);
        setCopyClick(tvBranchAccount);
        setCopyClick(tvBranchName);
        setCopyClick(tvBranchNumber);
        // With b true the sheet is in confirm mode: the button row and tips are shown and the
        // title is 背书确认. With b false both are hidden and the title is 背书信息, for viewing only.
        layoutButton.setVisibility(b?View.VISIBLE:View.GONE);
        tvTips.setVisibility(b?View.VISIBLE:View.GONE);
        tvTitle.setText(b?"背书确认":"背书信息");
        return this;
    }

    private void setCopyClick(final TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so this copies whatever the view shows then.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text", tv.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(context, "复制成功");
            }
        });
    }

    public ViewEndorsementDialog setConfirm(final ConfirmOnListener listener) {
        // Kept so that a later setConfirm(String) can still call this listener after it replaces
        // the click handler.
        mConfirmOnListener = listener;
        tvConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        // The dialog closes even when the listener is null.
                        dialog.dismiss();
                    }
                });
        return this;
    }
    public interface ConfirmOnListener {
        /**
         * 确定事件回调
         * @param v 确定按钮View
         */
        void onClick(View v);
    }
    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public ViewEndorsementDialog setConfirm(String s) {
        // A null or empty string keeps the label from the layout.
        if (!TextUtils.isEmpty(s))
        {
            tvConfirm.setText(s);
        }
        // A view holds only one click listener, so this replaces the handler set by
        // setConfirm(ConfirmOnListener). Calling that method afterwards brings back a handler that
        // skips mConfirmAndCancelOnListener, so call it first.
        tvConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each stored listener fires only if it is set, in this order, and then
                        // the dialog closes.
                        if (null != mConfirmOnListener) {
                            mConfirmOnListener.onClick(v);
                        }
                        if (null != mConfirmAndCancelOnListener) {
                            mConfirmAndCancelOnListener.onConfirmClick(v);
                        }
                        dialog.dismiss();
                    }
                });
        return this;
    }

    /**
     * Package-visible; the handler from setConfirm(String) reads it and calls only onConfirmClick.
     */
    ConfirmAndCancelOnListener mConfirmAndCancelOnListener;

    private ConfirmOnListener mConfirmOnListener;

    public interface ConfirmAndCancelOnListener {
        /**
         * 确定按钮回调
         * @param v 确定按钮View
         */
        void onConfirmClick(View v);

        /**
         * 取消按钮回调
         * @param v 取消按钮View
         */
        void onCancelClick(View v);
    }
}
