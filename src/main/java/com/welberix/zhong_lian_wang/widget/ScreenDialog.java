/*
 * Builds a top-anchored filter dialog whose option grids come from a server-supplied list of
 * option groups, and records each choice into a shared ConditionModel. Callers use builder() to
 * inflate and size the window, then setData() to bind the model and create the adapters, then
 * optionally setCancelable() and setConfirm(), and finally show(). Grid clicks, text watchers and
 * the reset button all write into the same ConditionModel, and a preset grid choice and a typed
 * range cancel each other out. On confirm, the typed amounts, acceptor name and defect map are
 * copied in and the model is handed to the listener.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.IndexFilterAdapter;
import com.welberix.zhong_lian_wang.adapter.OptionFilterAdapter;
import com.welberix.zhong_lian_wang.bean.ConditionModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenDialog {
    private Context context;
    Dialog dialog;
    TextView tvReset;
    MediumBoldTextView tvPaymentChannel;
    MediumBoldTextView tvBillAmount;
    MediumBoldTextView tvDays;
    MediumBoldTextView tvEndorsementNum;
    private MediumBoldTextView tvDefectType;
    TextView tvBankTypeTitle;
    TextView tvConfirm;
    DemoGridView gvBankType;
    EditText etMinAmount, etMaxAmount, etMinDay, etMaxDay, etAcceptorName;
    /**
     * Filter state shared by every listener; set by setData() and replaced with a fresh instance
     * by the reset button, so after a reset the listener receives that new object rather than the
     * one the caller passed in.
     */
    ConditionModel mConditionModel;
    private DemoGridView gvPaymentChannel, gvFaceValue, gvDaysRemaining, gvBillType, gvEndorsementNumber, gvDefectsList;
    IndexFilterAdapter paymentChannelAadapter, billTypeAdapter, bankTypeAdapter, faceValueAdapter, daysRemainingAdapter, endorsementNumberAdapter;
    OptionFilterAdapter defectAdapter;
    Activity activity;
    /**
     * Defect options currently checked, keyed by option value; it is the model's own map when the
     * model already has one, so clicks change that map in place.
     */
    Map<String, ListByTypeModel.OptionBean> mDefaultDefectSelectMap;

    public ScreenDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Must run before any other method, because setData(), setConfirm(), setCancelable() and
     * show() all use the views and dialog assigned here.
     */
    public ScreenDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_screen, null);
        tvReset = (TextView) view.findViewById(R.id.tv_reset);
        tvPaymentChannel = (MediumBoldTextView) view.findViewById(R.id.tv_payment_channel);
        tvBillAmount = (MediumBoldTextView) view.findViewById(R.id.tv_bill_amount);
        tvDays = (MediumBoldTextView) view.findViewById(R.id.tv_days);
        tvEndorsementNum = (MediumBoldTextView) view.findViewById(R.id.tv_endorsement_num);
        tvDefectType = (MediumBoldTextView) view.findViewById(R.id.tv_defect_type);
        tvBankTypeTitle = (TextView) view.findViewById(R.id.tv_bank_type_title);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        etMinAmount = (EditText) view.findViewById(R.id.et_min_amount);
        etMaxAmount = (EditText) view.findViewById(R.id.et_max_amount);
        etMinDay = (EditText) view.findViewById(R.id.et_min_day);
        etMaxDay = (EditText) view.findViewById(R.id.et_max_day);
        etAcceptorName = (EditText) view.findViewById(R.id.et_acceptor_name);

        gvPaymentChannel = (DemoGridView) view.findViewById(R.id.gv_payment_channel);
        gvBankType = (DemoGridView) view.findViewById(R.id.gv_bank_type);
        gvFaceValue = (DemoGridView) view.findViewById(R.id.gv_face_value);
        gvDaysRemaining = (DemoGridView) view.findViewById(R.id.gv_days_remaining);
        gvBillType = (DemoGridView) view.findViewById(R.id.gv_bill_type);
        gvEndorsementNumber = (DemoGridView) view.findViewById(R.id.gv_endorsement_number);
        gvDefectsList = view.findViewById(R.id.gv_defects_list);

        // The dialog is anchored to the top of the screen, spans the full width and takes 85% of
        // the display height; for a 2000 px display the height is (int) (2000 * 0.85) = 1700.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.ActionSheetDialogRight);
        window.setContentView(view);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (d.getHeight() * 0.85));
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMaxAmount.setText("");
                etMinAmount.setText("");
                etMinDay.setText("");
                etMaxDay.setText("");
                etAcceptorName.setText("");
                // Reset swaps in a new model and then moves each grid's highlight to that model's
                // default position, so the grids and the state cannot drift apart; it relies on
                // setData() having created the adapters and the defect map.
                mConditionModel = new ConditionModel();
                paymentChannelAadapter.setSelectedIndex(mConditionModel.paymentGatewayPosition);
                if (bankTypeAdapter != null) {
                    bankTypeAdapter.setSelectedIndex(mConditionModel.bankTypePosition);
                }
                // A reset model has no bill type chosen, so the bank-type grid and its title are
                // hidden, just as when the first bill-type entry is clicked.
                gvBankType.setVisibility(View.GONE);
                tvBankTypeTitle.setVisibility(View.GONE);
                mDefaultDefectSelectMap.clear();
                defectAdapter.setCheckedOptions(mDefaultDefectSelectMap);
                faceValueAdapter.setSelectedIndex(mConditionModel.moneyPosition);
                daysRemainingAdapter.setSelectedIndex(mConditionModel.dayPosition);
                billTypeAdapter.setSelectedIndex(mConditionModel.billTypePosition);
                endorsementNumberAdapter.setSelectedIndex(mConditionModel.endorsementPosition);
            }
        });
        return this;
    }

    /**
     * Typing any non-empty text in either day field cancels the preset remaining-days choice
     * (position -1 clears the highlight). Both fields are copied into minDay and maxDay on every
     * change, even when they become empty, so the model always mirrors the two inputs.
     */
    private void setDaysPoint(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mConditionModel.dayPosition = -1;
                    daysRemainingAdapter.setSelectedIndex(-1);
                }
                mConditionModel.maxDay = etMaxDay.getText().toString();
                mConditionModel.minDay = etMinDay.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Typing a non-empty amount cancels the preset face-value choice and blanks its min/max. The
     * typed amounts themselves are not stored here; setConfirm() reads them when Confirm is
     * pressed.
     */
    public void setPricePoint(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mConditionModel.moneyPosition = -1;
                    faceValueAdapter.setSelectedIndex(-1);
                    mConditionModel.minfaceValue = "";
                    mConditionModel.maxfaceValue = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Binds the model and builds every grid from list, reading it by fixed index: 0 payment
     * channel, 1 and 2 bank types for the two non-"全部" bill types, 3 face value, 4 remaining days,
     * 5 defects and 6 endorsement count. Each later group is set up only if the list is long
     * enough, so a shorter list leaves the remaining grids without adapters.
     */
    public ScreenDialog setData(final List<ListByTypeModel> list, ConditionModel mConditionModel) {
        this.mConditionModel = mConditionModel;
        // The saved values are written into the edit fields before the text watchers are attached
        // at the end of this method, so restoring them does not clear the saved preset positions.
        etMaxAmount.setText(mConditionModel.topMoney);
        etMinAmount.setText(mConditionModel.lowMoney);
        etAcceptorName.setText(mConditionModel.acceptorName);
        // Bill types are a fixed local list rather than server data; the position chosen here
        // selects which list entry setBankType() shows.
        List<ListByTypeModel.OptionBean> billTypList = new ArrayList<>();
        billTypList.add(new ListByTypeModel.OptionBean("全部", "0"));
        billTypList.add(new ListByTypeModel.OptionBean("银票", "2"));
        billTypList.add(new ListByTypeModel.OptionBean("商票", "1"));
        billTypeAdapter = new IndexFilterAdapter(context, billTypList);
        gvBillType.setAdapter(billTypeAdapter);
        gvBillType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ScreenDialog.this.mConditionModel.billTypePosition = position;
                billTypeAdapter.setSelectedIndex(position);
                // Changing the bill type always drops the previous bank choice, because the bank
                // options depend on the bill type.
                ScreenDialog.this.mConditionModel.bankTypePosition = 0;
                ScreenDialog.this.mConditionModel.acceptorType = "";
                // Position 0 is the "全部" entry, which has no bank options, so the bank grid is
                // hidden instead of rebuilt.
                if (ScreenDialog.this.mConditionModel.billTypePosition > 0) {
                    setBankType(list);
                } else {
                    gvBankType.setVisibility(View.GONE);
                    tvBankTypeTitle.setVisibility(View.GONE);
                }
            }
        });
        billTypeAdapter.setSelectedIndex(this.mConditionModel.billTypePosition);
        if (!CommonUtil.isEmpty(list)) {
            final ListByTypeModel model = list.get(0);
            tvPaymentChannel.setText(model.getTitle());
            paymentChannelAadapter = new IndexFilterAdapter(context, model.getOption());
            gvPaymentChannel.setAdapter(paymentChannelAadapter);
            paymentChannelAadapter.setSelectedIndex(mConditionModel.paymentGatewayPosition);
            gvPaymentChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ListByTypeModel.OptionBean bean = model.getOption().get(i);
                    ScreenDialog.this.mConditionModel.paymentGatewayPosition = i;
                    ScreenDialog.this.mConditionModel.paymentGateway = bean.getValue();
                    paymentChannelAadapter.setSelectedIndex(i);
                }
            });
            if (!CommonUtil.isEmpty(list)) {
                // Restores the bank grid for a saved bill type; otherwise the bank fields are
                // cleared so the model matches the hidden grid.
                if (ScreenDialog.this.mConditionModel.billTypePosition > 0) {
                    setBankType(list);
                } else {
                    gvBankType.setVisibility(View.GONE);
                    tvBankTypeTitle.setVisibility(View.GONE);
                    ScreenDialog.this.mConditionModel.bankTypePosition = 0;
                    ScreenDialog.this.mConditionModel.acceptorType = "";
                }
                if (list.size() >= 4) {
                    final ListByTypeModel model1 = list.get(3);
                    tvBillAmount.setText(model1.getTitle());
                    faceValueAdapter = new IndexFilterAdapter(context, model1.getOption());
                    gvFaceValue.setAdapter(faceValueAdapter);
                    faceValueAdapter.setSelectedIndex(ScreenDialog.this.mConditionModel.moneyPosition);
                    gvFaceValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            ScreenDialog.this.mConditionModel.moneyPosition = i;
                            faceValueAdapter.setSelectedIndex(i);
                            // The amount fields are cleared first; the empty text does not trip
                            // the price watcher's reset, which only fires on non-empty text.
                            etMaxAmount.setText("");
                            etMinAmount.setText("");
                            String numbers = model1.getOption().get(i).getValue();
                            // Option values are read as "min-max"; for a value such as "100-500",
                            // minfaceValue is "100" and maxfaceValue is "500", while a value with
                            // no dash, such as "1000", gives min "1000" and max "".
                            String[] split = numbers.split("-");
                            ScreenDialog.this.mConditionModel.minfaceValue = split[0];
                            ScreenDialog.this.mConditionModel.maxfaceValue = split.length > 1 ? split[1] : "";
                        }
                    });

                    if (list.size() >= 5) {
                        final ListByTypeModel model2 = list.get(4);
                        tvDays.setText(model2.getTitle());
                        daysRemainingAdapter = new IndexFilterAdapter(context, model2.getOption());
                        gvDaysRemaining.setAdapter(daysRemainingAdapter);
                        daysRemainingAdapter.setSelectedIndex(ScreenDialog.this.mConditionModel.dayPosition);
                        // A negative dayPosition means the user typed a custom range, so the typed
                        // days are restored to the fields; these setText calls also run before any
                        // watcher is attached.
                        if (ScreenDialog.this.mConditionModel.dayPosition < 0) {
                            etMinDay.setText(ScreenDialog.this.mConditionModel.minDay);
                            etMaxDay.setText(ScreenDialog.this.mConditionModel.maxDay);
                        }
                        gvDaysRemaining.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                ScreenDialog.this.mConditionModel.dayPosition = i;
                                daysRemainingAdapter.setSelectedIndex(i);
                                // The day fields are cleared before the range is parsed because
                                // the day watcher copies both fields into minDay and maxDay on
                                // every change; in the reverse order the cleared fields would
                                // overwrite the parsed values with "".
                                etMaxDay.setText("");
                                etMinDay.setText("");
                                String numbers = model2.getOption().get(i).getValue();
                                String[] split = numbers.split("-");
                                ScreenDialog.this.mConditionModel.minDay = split[0];
                                ScreenDialog.this.mConditionModel.maxDay = split.length > 1 ? split[1] : "";
                            }
                        });

                        if (list.size() >= 6) {
                            ListByTypeModel model3 = list.get(5);
                            tvDefectType.setText(model3.getTitle());
                            final List<ListByTypeModel.OptionBean> option = model3.getOption();
                            // Reuses the model's existing map so earlier checks survive reopening
                            // the dialog; when the model has none, a new map is created and only
                            // reaches the model when Confirm is pressed.
                            mDefaultDefectSelectMap = mConditionModel.mDefaultDefectSelectMap;
                            if (null == mDefaultDefectSelectMap) {
                                mDefaultDefectSelectMap = new HashMap<>();
                            }
                            defectAdapter = new OptionFilterAdapter(context, option);
                            gvDefectsList.setAdapter(defectAdapter);
                            gvDefectsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    ListByTypeModel.OptionBean bean = option.get(i);
                                    // An option with an empty value acts as "clear all"; any other
                                    // option toggles, being removed if already checked and added
                                    // otherwise, so several defects can be checked at once.
                                    if (TextUtils.isEmpty(bean.getValue())) {
                                        mDefaultDefectSelectMap.clear();
                                    } else if (mDefaultDefectSelectMap.containsKey(bean.getValue())) {
                                        mDefaultDefectSelectMap.remove(bean.getValue());
                                        if (mDefaultDefectSelectMap.size() == 0) {
                                            mDefaultDefectSelectMap.clear();
                                        }
                                    } else {
                                        mDefaultDefectSelectMap.put(bean.getValue(), bean);
                                    }
                                    defectAdapter.setCheckedOptions(mDefaultDefectSelectMap);
                                }
                            });
                            // Shows the restored checks at once, before any click happens.
                            defectAdapter.setCheckedOptions(mDefaultDefectSelectMap);

                            if (list.size() >= 7) {
                                final ListByTypeModel model4 = list.get(6);
                                tvEndorsementNum.setText(model4.getTitle());
                                endorsementNumberAdapter = new IndexFilterAdapter(context, model4.getOption());
                                gvEndorsementNumber.setAdapter(endorsementNumberAdapter);
                                gvEndorsementNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        ListByTypeModel.OptionBean bean = model4.getOption().get(i);
                                        ScreenDialog.this.mConditionModel.endorsementPosition = i;
                                        ScreenDialog.this.mConditionModel.transferCount = bean.getValue();
                                        endorsementNumberAdapter.setSelectedIndex(i);
                                    }
                                });
                                endorsementNumberAdapter.setSelectedIndex(ScreenDialog.this.mConditionModel.endorsementPosition);
                                // The watchers are attached only when all seven groups exist and
                                // only after every field has been filled, so programmatic restores
                                // above never count as user edits.
                                setPricePoint(etMaxAmount);
                                setPricePoint(etMinAmount);
                                setDaysPoint(etMinDay);
                                setDaysPoint(etMaxDay);
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * Shows the bank grid for the current bill type, using billTypePosition as the index into
     * list. The size check keeps that index in range: position 2 needs at least three entries, and
     * if the list is too short the grid keeps its current visibility.
     */
    final void setBankType(List<ListByTypeModel> list) {
        if (list.size() >= mConditionModel.billTypePosition + 1) {
            final ListByTypeModel model = list.get(mConditionModel.billTypePosition);
            gvBankType.setVisibility(View.VISIBLE);
            tvBankTypeTitle.setVisibility(View.VISIBLE);
            tvBankTypeTitle.setText(model.getTitle());
            bankTypeAdapter = new IndexFilterAdapter(context, model.getOption());
            gvBankType.setAdapter(bankTypeAdapter);
            gvBankType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ListByTypeModel.OptionBean bean = model.getOption().get(i);
                    ScreenDialog.this.mConditionModel.bankTypePosition = i;
                    ScreenDialog.this.mConditionModel.acceptorType = bean.getValue();
                    bankTypeAdapter.setSelectedIndex(i);
                }
            });
            // Callers set bankTypePosition to 0 before a bill-type change, so a newly built grid
            // highlights its first option; when the saved state is restored, the saved bank choice
            // is highlighted instead.
            bankTypeAdapter.setSelectedIndex(mConditionModel.bankTypePosition);
        }
    }

    /**
     * Controls both outside-touch dismissal and back-key cancellation with the same flag.
     */
    public ScreenDialog setCancelable(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * On Confirm, the keyboard is closed, the typed amounts (trimmed) and acceptor name (not
     * trimmed) plus the defect map are written into the model, the listener is called if one is
     * set, and the dialog is then dismissed whatever the listener does.
     */
    public ScreenDialog setConfirm(final ConfirmOnListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.closeKeyboard(activity);
                final String minPriceStr = etMinAmount.getText().toString().trim();
                final String maxPriceStr = etMaxAmount.getText().toString().trim();
                mConditionModel.lowMoney = minPriceStr;
                mConditionModel.topMoney = maxPriceStr;
                mConditionModel.acceptorName = etAcceptorName.getText().toString();
                mConditionModel.mDefaultDefectSelectMap = mDefaultDefectSelectMap;
                if (listener != null) {
                    listener.onClick(mConditionModel, v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses the dialog rather than only hiding its window.
     */
    public void hide() {
        dialog.dismiss();
    }

    /**
     * Receives the filled-in model and the clicked Confirm view.
     */
    public interface ConfirmOnListener {
        void onClick(ConditionModel conditionModel, View v);
    }
}
