/*
 * Runs a bill calculator screen: the user enters a face amount, a due date, adjustment days, and
 * either a per-100k deduction (quotationMethod 2, the default) or annual and monthly rates
 * (quotationMethod 1). initView prefills today's date, attaches decimal-limit watchers and Rx
 * pipelines to the rate fields, then sets up the initial mode. onViewClicked handles every button.
 * Its calculate branch checks fields in a fixed order and stops at the first failure with a toast;
 * only when all checks pass does it call submitCalculation, which posts the form to calculateBill
 * and hands the response to AmountInfoObserver. quotationMethod is the shared state that decides
 * which fields are shown, checked and sent.
 */
package com.welberix.zhong_lian_wang.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * description：票据计算器
 */

public class TicketCalculatorActivity extends BaseActivity {


    @BindView(R.id.tv_heading)
    TextView txtHeading;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.et_interest_rate)
    EditText etInterestRate;
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.tv_interestAccrual)
    TextView tvInterestAccrual;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.iv_quotation_method_one)
    ImageView ivQuotationMethodOne;
    @BindView(R.id.tv_quotation_method_one)
    TextView tvQuotationMethodOne;
    @BindView(R.id.iv_quotation_method_two)
    ImageView ivQuotationMethodTwo;
    @BindView(R.id.tv_quotation_method_two)
    TextView tvQuotationMethodTwo;
    @BindView(R.id.et_interest_deduction)
    EditText etInterestDeduction;
    @BindView(R.id.layout_interest_deduction)
    LinearLayout layoutInterestDeduction;
    @BindView(R.id.et_monthly_interest_rate)
    EditText etMonthlyInterestRate;
    @BindView(R.id.layout_interest_rate)
    LinearLayout layoutInterestRate;
    @BindView(R.id.tv_monthly_interest_rate)
    TextView tv_monthly_interest_rate;
    @BindView(R.id.tv_annual_interest_rate)
    TextView tv_annual_interest_rate;

    /**
     * Mode 2 shows and requires the deduction field and sends tenAmount; mode 1 shows the rate
     * fields and sends yearRate. The value itself is also sent as calculateType.
     */
    private int quotationMethod = 2;
    int flag = 0;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_calculator;
    }


    @Override
    protected void initView() {
        txtHeading.setText("票据计算器");
        // Today's date as a yyyy-MM-dd string; the label text is later sent unchanged as beginTime
        // unless it has been emptied.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        tvStartDate.setText(str);

        // 贴现息扣除小数点后两位
        bindDecimalLimit(etInterestDeduction, 2);
        // 票面金额小数点后六位
        bindDecimalLimit(etAmount, 6);


        // Both rate fields get a limit of 4 places, the same count the calculate branch enforces
        // with its own decimal checks.
        bindDecimalLimit(etInterestRate, 4);
        bindDecimalLimit(etMonthlyInterestRate, 4);



        // skip(1) drops the current text, which RxTextView emits at once on subscribe, so only
        // later edits reach MonthlyRateMapper. switchMap discards the work for older text as soon
        // as newer text arrives.
        RxTextView.textChanges(etInterestRate)
                .skip(1)
                .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new MonthlyRateMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnnualRateFieldNoopConsumer(this));

        // Same shape for the monthly-rate field, routed through AnnualRateMapper and
        // MonthlyRateFieldNoopConsumer.
        RxTextView.textChanges(etMonthlyInterestRate)
                .skip(1)
                .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new AnnualRateMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthlyRateFieldNoopConsumer(this));

        // Sets the icons, visible input block and zeroed results for the starting mode 2.
        updateQuotationMethod();
    }


    /**
     * Attaches a DecimalLimitTextWatcher built from the activity, the place count and the same
     * field it is added to.
     */
    private void bindDecimalLimit(EditText editText, int decimalPlaces) {
        editText.addTextChangedListener(new DecimalLimitTextWatcher(this, decimalPlaces, editText));
    }


    /**
     * Single entry point for back, both mode toggles, both date pickers, reset and calculate. Each
     * break leaves the whole switch, so a failed check inside calculate ends the click without
     * sending a request.
     */
    @OnClick({R.id.iv_back, R.id.layout_quotation_method_one, R.id.layout_quotation_method_two
            , R.id.layout_start_time, R.id.layout_due_time, R.id.tv_reset, R.id.tv_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard before the screen finishes.
                CommonUtil.closeKeyboard(this);
                finish();
                break;
            // The first mode layout selects mode 2 and the second selects mode 1. Tapping the mode
            // already selected does nothing, so entered values are not wiped by
            // updateQuotationMethod.
            case R.id.layout_quotation_method_one:
                if (quotationMethod == 1) {
                    quotationMethod = 2;
                    updateQuotationMethod();
                }
                break;
            case R.id.layout_quotation_method_two:
                if (quotationMethod == 2) {
                    quotationMethod = 1;
                    updateQuotationMethod();
                }
                break;
            case R.id.layout_start_time:
                // StartDatePickListener receives the chosen date; the due-date picker below uses
                // the same flag array with its own listener.
                CommonUtil.initTimePicker2(this, "选择贴现日期", new StartDatePickListener(this), new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.layout_due_time:
                CommonUtil.initTimePicker2(this, "选择到期日期", new DueDatePickListener(this), new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_calculate:

                // All fields are read and trimmed even when the current mode will not use them.
                // Checks run in this order: amount present, due date present, amount range and
                // decimals, mode fields, adjustment days.
                String interestDeduction = etInterestDeduction.getText().toString().trim();

                String annualRate = etInterestRate.getText().toString().trim();

                String monthlyRate = etMonthlyInterestRate.getText().toString().trim();

                String amount = etAmount.getText().toString().trim();

                String dueDate = tvDueDate.getText().toString().trim();

                String startDate = tvStartDate.getText().toString().trim();

                String data = etData.getText().toString().trim();

                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入票面金额");
                    break;
                }
                if (TextUtils.isEmpty(dueDate)) {
                    ToastUtils.showShortToast(TicketCalculatorActivity.this, "请选择到期日期");
                    break;
                }
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        // BigDecimal rejects text such as "1.2.3" with a NumberFormatException,
                        // which is caught below. The limit compares the double value: 1000000000
                        // passes, 1000000000.01 is refused.
                        BigDecimal amountVal = new BigDecimal(amount);
                        if (amountVal.doubleValue() > 1000000000) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "票面金额不能超过10亿");
                            break;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入正确的票面金额");
                        break;
                    }
                    // Counts the digits after the dot: for "12.1234567", idx is 2 and 10 - 2 - 1 =
                    // 7, which is above 6, so it is refused. Text with no dot gives idx -1 and
                    // skips the check.
                    int idx = amount.indexOf(".");
                    if (idx > 0 && (amount.length() - idx - 1) > 6) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "票面金额最多支持6位小数");
                        break;
                    }
                }
                // Mode 2 only requires the deduction field to be non-empty; its value is not
                // range-checked here.
                if (quotationMethod == 2) {
                    if (TextUtils.isEmpty(interestDeduction)) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入每十万扣息");
                        break;
                    }

                } else {
                    // Mode 1 requires both rates, but only the annual one is passed on, as
                    // yearRate.
                    if (TextUtils.isEmpty(annualRate)) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入年利率");
                        break;
                    }
                    if (TextUtils.isEmpty(monthlyRate)) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入月利率");
                        break;
                    }
                    if (!TextUtils.isEmpty(annualRate)) {
                        try {
                            BigDecimal rateVal = new BigDecimal(annualRate);
                            if (rateVal.doubleValue() > 100) {
                                ToastUtils.showShortToast(TicketCalculatorActivity.this, "年利率不能超过100");
                                break;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入正确的年利率");
                            break;
                        }
                        // Same digit count as for the amount: "3.12345" gives 7 - 1 - 1 = 5, which
                        // is above 4, so it is refused.
                        int idx = annualRate.indexOf(".");
                        if ((annualRate.length() - idx - 1) > 4) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "年利率最多支持4位小数");
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(monthlyRate)) {
                        try {
                            BigDecimal rateVal = new BigDecimal(monthlyRate);
                            if (rateVal.doubleValue() > 100) {
                                ToastUtils.showShortToast(TicketCalculatorActivity.this, "月利率不能超过100");
                                break;
                            }

                        } catch (NumberFormatException e) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入正确的月利率");
                            break;
                        }
                        int idx = monthlyRate.indexOf(".");
                        if ((monthlyRate.length() - idx - 1) > 4) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "月利率最多支持4位小数");
                            break;
                        }
                    }

                }
                // Adjustment days are required in both modes. Because they are parsed as
                // BigDecimal, "1.5" passes, and only unparsable text or values above 60 are
                // refused.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入调整天数");
                    break;
                }
                if (!TextUtils.isEmpty(data)) {
                    try {
                        BigDecimal dateVal = new BigDecimal(data);
                        if (dateVal.doubleValue() > 60) {
                            ToastUtils.showShortToast(TicketCalculatorActivity.this, "调整天数不能超过60天");
                            break;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast(TicketCalculatorActivity.this, "请输入正确的调整天数");
                        break;
                    }
                }
                // The keyboard is closed only after every check has passed.
                CommonUtil.closeKeyboard(TicketCalculatorActivity.this);
                submitCalculation(annualRate, interestDeduction, amount, dueDate, startDate, data);
                break;
            // Empties every input, including the start date, so a later calculation omits
            // beginTime. It also sets the six result labels back to "0" and leaves quotationMethod
            // as it was.
            case R.id.tv_reset:
                CommonUtil.closeKeyboard(TicketCalculatorActivity.this);
                etAmount.setText("");
                tvStartDate.setText("");
                tvDueDate.setText("");
                etInterestRate.setText("");
                etInterestDeduction.setText("");
                etMonthlyInterestRate.setText("");
                etData.setText("");
                tvInterestAccrual.setText("0");
                tv_annual_interest_rate.setText("0");
                tv_monthly_interest_rate.setText("0");
                tvDeduction.setText("0");
                tvDiscount.setText("0");
                tvCash.setText("0");
                break;
            default:
                break;
        }
    }


    /**
     * Paints both radio icons from quotationMethod (mode 2 marks the first, mode 1 the second) and
     * shows only the matching input block. It then clears all three mode inputs and the results,
     * so values from the other mode do not carry over.
     */
    private void updateQuotationMethod() {
        ivQuotationMethodOne.setImageResource(quotationMethod == 2 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        ivQuotationMethodTwo.setImageResource(quotationMethod == 1 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        layoutInterestDeduction.setVisibility(quotationMethod == 1 ? View.GONE : View.VISIBLE);
        layoutInterestRate.setVisibility(quotationMethod == 1 ? View.VISIBLE : View.GONE);
        etInterestRate.setText("");
        etInterestDeduction.setText("");
        etMonthlyInterestRate.setText("");
        tvInterestAccrual.setText("0");
        tv_annual_interest_rate.setText("0");
        tv_monthly_interest_rate.setText("0");
        tvDeduction.setText("0");
        tvDiscount.setText("0");
        tvCash.setText("0");
    }


    /**
     * expireTime, billAmount, adjustDays and calculateType are always sent, and beginTime only
     * when the start date is non-empty. Then tenAmount is added for mode 2, or yearRate otherwise,
     * all as the trimmed strings read in onViewClicked.
     */
    private void submitCalculation(String annualRate, String interestDeduction, String amount, String dueDate, String startTime, String data) {
        Map<String, Object> params = new HashMap<>();
        params.put("expireTime", dueDate);
        params.put("billAmount", amount);
        params.put("adjustDays", data);
        params.put("calculateType", quotationMethod);
        if (!TextUtils.isEmpty(startTime)) {
            params.put("beginTime", startTime);
        }
        if (quotationMethod == 2) {
            params.put("tenAmount", interestDeduction);
        } else {
            params.put("yearRate", annualRate);
        }
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so
        // AmountInfoObserver is not called on a destroyed screen. The base transformers are
        // applied after it.
        ApiService.createIndexService()
                .calculateBill(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new AmountInfoObserver(this));
    }
}
