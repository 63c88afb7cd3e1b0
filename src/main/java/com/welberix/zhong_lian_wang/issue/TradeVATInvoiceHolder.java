/*
 * Row view for one invoice. bindItem copies the model's fields into editable inputs, colours the
 * verification text, loads the image, and hides the save button for rows with state 1. A save
 * click validates the inputs and writes them back into the bound model before handing the click up
 * through onViewClick; delete and image clicks are passed on without checks. A watcher attached
 * once in the constructor observes the amount field, and each bind attaches a date-picker listener
 * for the row's model.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.TradeVATInvoiceModel;
import com.welberix.zhong_lian_wang.widget.GlideUtil;

import java.math.BigDecimal;

public class TradeVATInvoiceHolder extends BaseViewHolder<TradeVATInvoiceModel> {
    @BindView(R.id.tv_invoice_position)
    TextView tvInvoicePosition;
    @BindView(R.id.tv_invoice_code)
    EditText tvInvoiceCode;
    @BindView(R.id.tv_invoice_num)
    EditText tvInvoiceNum;
    @BindView(R.id.tv_invoice_date)
    TextView tvInvoiceDate;
    @BindView(R.id.tv_invoice_amount)
    EditText tvInvoiceAmount;
    @BindView(R.id.tv_invoice_check_code)
    EditText tvInvoiceCheckCode;
    @BindView(R.id.tv_invoice_verification_results)
    TextView tvInvoiceVerificationResults;
    @BindView(R.id.tv_invoice_img)
    TextView tvInvoiceImg;
    @BindView(R.id.iv_invoice_img)
    ImageView ivInvoiceImg;
    @BindView(R.id.tv_invoice_operation)
    TextView tvInvoiceOperation;
    @BindView(R.id.btn_invoice_save)
    TextView btnInvoiceSave;
    @BindView(R.id.btn_invoice_delete)
    TextView btnInvoiceDelete;

    private TextWatcher amountWatcher;
    /**
     * The item most recently bound; holders are reused, so each bindItem replaces it, and save
     * writes its values into it.
     */
    private TradeVATInvoiceModel model;

    public TradeVATInvoiceHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_invoice, parent, false));
        // Stored on the base class and used for resources, image loading and toasts.
        this.context = context;
        amountWatcher = new AmountInputWatcher(this);
        // Attached once, so it survives rebinds; the setText call on the amount field in bindItem
        // fires it, and by then model already refers to the new item.
        tvInvoiceAmount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void bindItem(int position, TradeVATInvoiceModel mModel, BaseAdapter2 adapter) {
        model = mModel;

        // Positions start at zero and are shown two digits wide: 0 shows "01", 8 shows "09", 9
        // shows "10".
        if (position < 9) {
            tvInvoicePosition.setText("0" + (position + 1));
        } else {
            tvInvoicePosition.setText((position + 1) + "");
        }

        tvInvoiceCode.setText(mModel.getInvoiceCode());
        tvInvoiceNum.setText(mModel.getInvoiceNo());
        tvInvoiceDate.setText(mModel.getBillingTime());
        tvInvoiceAmount.setText(mModel.getInvoiceAmount());
        tvInvoiceCheckCode.setText(mModel.getCheckCodeLast());

        // State 1 uses the green colour and also hides the save button below; any other state uses
        // the theme colour.
        if(mModel.getState() == 1){
            tvInvoiceVerificationResults.setTextColor(context.getResources().getColor(R.color.color_00b250));
        }else {
            tvInvoiceVerificationResults.setTextColor(context.getResources().getColor(R.color.colorTheme));
        }

        tvInvoiceVerificationResults.setText(mModel.getCheckResult());

        GlideUtil.load(context, ivInvoiceImg, mModel.getInvoiceImage(), R.mipmap.zxlb_img_mrt);

        // The same visibility is set on every bind, so a reused view never keeps an earlier row's
        // state.
        tvInvoiceImg.setVisibility(View.GONE);
        ivInvoiceImg.setVisibility(View.VISIBLE);
        tvInvoiceOperation.setVisibility(View.GONE);
        if (mModel.getState() == 1) {
            btnInvoiceSave.setVisibility(View.GONE);
        } else {
            btnInvoiceSave.setVisibility(View.VISIBLE);
        }

        btnInvoiceDelete.setVisibility(View.VISIBLE);

        // A new listener is attached on each bind so that the picker works on this row's model.
        tvInvoiceDate.setOnClickListener(new TradeVATDatePickerClickListener(this, mModel));

    }

    @OnClick({R.id.btn_invoice_save, R.id.btn_invoice_delete, R.id.iv_invoice_img})
    public void onViewClicked(View view) {

        // Checks run in order: required fields, then minimum lengths, then a positive amount, then
        // the optional check code; the first failure shows a toast and returns.
        if (view.getId() == R.id.btn_invoice_save){

            String invoiceCode = tvInvoiceCode.getText().toString();
            if (TextUtils.isEmpty(invoiceCode)){
                ToastUtils.showShortToast(context,"请输入发票代码");
                return;
            }

            String invoiceNo = tvInvoiceNum.getText().toString();
            if (TextUtils.isEmpty(invoiceNo)){
                ToastUtils.showShortToast(context,"请输入发票号码");
                return;
            }

            String invoiceDate = tvInvoiceDate.getText().toString();
            if (TextUtils.isEmpty(invoiceDate)){
                ToastUtils.showShortToast(context,"请选择开票日期");
                return;
            }

            String invoiceAmount = tvInvoiceAmount.getText().toString();
            if (TextUtils.isEmpty(invoiceAmount)){
                ToastUtils.showShortToast(context,"请输入发票金额");
                return;
            }

            // For example, a 9-character code is rejected; 10 or more passes.
            if (invoiceCode.length() < 10){
                ToastUtils.showShortToast(context,"发票代码输入有误");
                return;
            }

            if (invoiceNo.length() < 8){
                ToastUtils.showShortToast(context,"发票号码输入有误");
                return;
            }

            // The amount must be strictly positive: "0.00" is rejected here, while "0.01" passes.
            double invoiceAmountValue = new BigDecimal(invoiceAmount).doubleValue();
            if (invoiceAmountValue <= 0){
                ToastUtils.showShortToast(context,"发票金额需大于0");
                return;
            }

            String invoiceCheckCodeLast = tvInvoiceCheckCode.getText().toString();
            // The check code is optional; an empty field leaves the model's existing value, and a
            // non-empty one needs at least 6 characters.
            if (!TextUtils.isEmpty(invoiceCheckCodeLast)){
                if (invoiceCheckCodeLast.length() < 6){
                    ToastUtils.showShortToast(context,"发票校验码输入有误");
                    return;
                }

                model.setCheckCodeLast(invoiceCheckCodeLast);
            }

            // The model is updated only after every check passes; the date field is not copied
            // here.
            model.setInvoiceCode(invoiceCode);
            model.setInvoiceNo(invoiceNo);
            model.setInvoiceAmount(invoiceAmount);

        }

        // Delete and image clicks always get here, and a save click gets here only after passing
        // validation.
        onViewClick(view);
    }
}
