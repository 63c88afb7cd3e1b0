/*
 * Drives a form for publishing a bill: issuing company, payment gateway, bill account, front and
 * reverse images, acceptor, face amount, expiry date, endorsement count, defects, and a quote
 * given either as an annual rate or as a deduction per hundred thousand. Edits to the rate,
 * adjust-days, expiry and amount fields are debounced for one second. Once the rate, amount and
 * expiry all parse, they are sent to calculateBill; otherwise the result fields are zeroed.
 * Network responses go to observer classes that receive this fragment and read or write its
 * package-private fields and methods. EventBus events either prefill the form from an existing
 * order or reset it. Release checks the inputs in a fixed order and submits a single-item JSON
 * list.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.FormatRules;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.GlideImageLoader;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.DefectFilterAdapter;
import com.welberix.zhong_lian_wang.adapter.PayTypeAdapter;
import com.welberix.zhong_lian_wang.bean.AmountInfoModel;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.OrderDetailModel;
import com.welberix.zhong_lian_wang.bean.PaymentGatewayModel;
import com.welberix.zhong_lian_wang.bean.ReleaseBean;
import com.welberix.zhong_lian_wang.widget.DemoGridView;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.welberix.zhong_lian_wang.widget.SelectPhotoDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralReleaseFragment extends BaseFragment {

    @BindView(R.id.et_acceptor_name)
    EditText etAcceptorName;

    @BindView(R.id.et_defect_description)
    EditText etDefectDescription;

    @BindView(R.id.recycler_view_pay_type)
    RecyclerView recyclerViewPayType;

    @BindView(R.id.tv_please_select_affiliate)
    TextView tvPleaseSelectAffiliate;

    @BindView(R.id.tv_bill_account_note)
    TextView tvBillAccountNote;

    @BindView(R.id.tv_upload_paper_positive)
    TextView tvUploadPaperPositive;

    @BindView(R.id.rv_upload_paper_positive)
    RoundedImageView rvUploadPaperPositive;

    @BindView(R.id.rv_upload_paper_reverse)
    RoundedImageView rvUploadPaperReverse;

    @BindView(R.id.tv_bill_type_one)
    TextView tvBillTypeOne;

    @BindView(R.id.iv_bill_type_one)
    ImageView ivBillTypeOne;

    @BindView(R.id.tv_bill_type_two)
    TextView tvBillTypeTwo;

    @BindView(R.id.iv_bill_type_two)
    ImageView ivBillTypeTwo;

    @BindView(R.id.tv_par_amount)
    EditText tvParAmount;

    /**
     * Filled only through the date picker opened on tap. Its text changes feed the same debounced
     * recalculation as the amount and rate fields, and release requires it to be non-empty.
     */
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;

    @BindView(R.id.et_number_endorsement)
    EditText etNumberEndorsement;

    @BindView(R.id.tv_quotation_method_one)
    TextView tvQuotationMethodOne;

    @BindView(R.id.iv_quotation_method_one)
    ImageView ivQuotationMethodOne;

    @BindView(R.id.tv_quotation_method_two)
    TextView tvQuotationMethodTwo;

    @BindView(R.id.iv_quotation_method_two)
    ImageView ivQuotationMethodTwo;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    //利率或者扣息
    @BindView(R.id.et_annual_interest_rate)
    EditText etAnnualInterestRate;

    /**
     * Optional adjustment day count. A blank value is accepted on release and values above 60 are
     * rejected. The text is sent as adjustDays both to the calculation and in the release record.
     */
    @BindView(R.id.et_Adjust_days)
    EditText etAdjustDays;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_rest_amount)
    TextView tvRestAmount;

    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;

    @BindView(R.id.tv_quotation_method_type)
    TextView tvQuotationMethodType;

    @BindView(R.id.gv_defects_list)
    DemoGridView gvDefectsList;

    @BindView(R.id.layout_upload_paper_positive)
    ConstraintLayout layoutUploadPaperPositive;

    @BindView(R.id.tv_release)
    MediumBoldTextView tvRelease;

    @BindView(R.id.tv_upload_tips)
    TextView tvUploadTips;

    @BindView(R.id.tv_upload_paper_reverse)
    TextView tvUploadPaperReverse;

    /**
     * 1 while the front-side photo dialog is in use, 2 for the reverse side; assigned each time
     * one of the two upload areas is tapped.
     */
    int uploadSide;
    /**
     * Replaced with a new dialog on every upload tap; onActivityResult forwards results to
     * whichever dialog was created last.
     */
    private SelectPhotoDialog photoDialog;
    /**
     * Shared by the enterprise and bill-account selectors, so tapping either trigger while any of
     * them is showing only dismisses the open one.
     */
    private BasePopupView popupView;
    PayTypeAdapter payTypeAdapter;
    DefectFilterAdapter defectAdapter;

    private int billType = 2;//票据类型 1：电子；2：纸质
    /**
     * Image references for the front and reverse of the bill. Both must be non-empty to release,
     * and they are sent joined as "front,reverse".
     */
    String billImagePositive, billImageReverse;
    List<EnterpriseModel> enterprises;

    List<DefectModel> defects;
    /**
     * Chosen defects keyed by the model id parsed as an int. On release they are serialized
     * together with the description text into defectJson.
     */
    Map<Integer, DefectModel> selectedDefects = new HashMap<>();
    /**
     * Holds the calculation result. submitRelease copies its rate, deduction, interest and
     * real-pay values when it is non-null, and resetForm replaces it with an empty model.
     */
    AmountInfoModel amountInfo;
    /**
     * Options for the bill-account popup, which only opens when this list is non-empty.
     * billAccount holds the chosen value, and paymentGateway holds a comma-separated list of
     * gateway codes.
     */
    List<BillAccountModel> billAccounts;
    String billAccount, paymentGateway;
    /**
     * companyId is sent with the account lookup and must be set before release. Here billNumber
     * and bankNo are filled from a prefilled order, and bankNo is only sent when non-empty.
     */
    String companyId, billNumber, bankNo;
    /**
     * Empty for a new release; fillFromOrder sets it so the submitted record carries the existing
     * id.
     */
    private String billInfoId;//票据id
    int calculateType = 2;//计算方式 1：利率 2：扣息

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(GeneralReleaseFragment.this)) {
            EventBus.getDefault().register(GeneralReleaseFragment.this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPayType.setLayoutManager(linearLayoutManager);

        // The watchers trim input in place. refreshQuotationMethod then sets the icons, unit and
        // hint for the default deduction mode and clears the rate field.
        tvParAmount.addTextChangedListener(amountWatcher);
        etAnnualInterestRate.addTextChangedListener(rateWatcher);
        refreshQuotationMethod();

        // The Done action on this keyboard only hides it; other actions return false and get
        // default handling.
        tvParAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtil.closeKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_release;
    }

    @Override
    protected void lazyLoad() {
        // Each of the four streams skips the value RxTextView emits on subscription and waits for
        // 1000 ms of quiet on the main thread. It then either requests a calculation or zeroes
        // result fields. Because debounce delivers on the main thread, views can be touched inside
        // switchMap. The emitted 1 or 2 is ignored by the empty subscribers, and bindUntilEvent
        // disposes each stream on DESTROY.
        RxTextView.textChanges(etAnnualInterestRate)
                .skip(1)//过滤头
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(CharSequence value) throws Exception {
                        //检查输入合法
                        if (isCalculationReady()) {
                            //发起计算贴息、实付请求
                            calculateAmounts();
                            return Observable.just(2);
                        }

                        // The rate watcher is detached while the result fields are zeroed and
                        // re-attached before returning; the early return above leaves it attached.
                        etAnnualInterestRate.removeTextChangedListener(rateWatcher);

                        // Deduction mode with a blank rate: the two amount fields get the
                        // formatted zero amount and the percent field a zero percent.
                        if (calculateType == 2 && TextUtils.isEmpty(value)) {
                            tvDiscount.setText(FormatRules.getAmountFormatNew(0));
                            tvDiscountAmount.setText(FormatRules.getAmountFormatNew(0));
                            tvRestAmount.setText(FormatRules.getFormatPercent(0) + "%");
                        }

                        // Annual-rate mode with a rate that CommonUtil.isNum accepts, but a
                        // missing or unparseable amount or date: only the two amount fields are
                        // zeroed, and the percent field keeps its text.
                        if (calculateType == 1 && CommonUtil.isNum(value.toString())) {
                            tvDiscount.setText(FormatRules.getAmountFormatNew(0));
                            tvDiscountAmount.setText(FormatRules.getAmountFormatNew(0));
                        }

                        // Annual-rate mode with a blank rate zeroes all three fields; a blank rate
                        // in deduction mode is handled by the first branch.
                        if (calculateType == 1 && value != null && TextUtils.isEmpty(value.toString())) {
                            tvDiscount.setText(FormatRules.getAmountFormatNew(0));
                            tvRestAmount.setText(FormatRules.getFormatPercent(0) + "%");
                            tvDiscountAmount.setText(FormatRules.getAmountFormatNew(0));
                        }

                        etAnnualInterestRate.addTextChangedListener(rateWatcher);
                        return Observable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                    }
                });

        // Adjust-days changes only ever trigger a recalculation; when inputs are incomplete the
        // result fields are left as they are.
        RxTextView.textChanges(etAdjustDays)
                .skip(1)//过滤头
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(CharSequence value) throws Exception {
                        //检查输入合法
                        if (isCalculationReady()) {
                            //发起计算贴息、实付请求
                            calculateAmounts();
                            return Observable.just(2);
                        }
                        return Observable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                });

        RxTextView.textChanges(tvExpirationTime)
                .skip(1)//过滤头
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(CharSequence value) throws Exception {
                        //检查输入合法
                        if (isCalculationReady()) {
                            //发起计算贴息、实付请求
                            calculateAmounts();
                            return Observable.just(2);
                        }

                        // Inputs are incomplete, so both amounts are zeroed. The percent field is
                        // also zeroed only in annual-rate mode.
                        tvDiscount.setText(FormatRules.getAmountFormatNew(0));
                        tvDiscountAmount.setText(FormatRules.getAmountFormatNew(0));
                        if (calculateType == 1) {
                            tvRestAmount.setText(FormatRules.getFormatPercent(0) + "%");
                        }

                        return Observable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                });

        // Same handling as the expiry stream. When amountWatcher rewrites the text it produces
        // another change, and this debounce waits until that settles.
        RxTextView.textChanges(tvParAmount)
                .skip(1)//过滤头
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(CharSequence value) throws Exception {
                        //检查输入合法
                        if (isCalculationReady()) {
                            //发起计算贴息、实付请求
                            calculateAmounts();
                            return Observable.just(2);
                        }

                        tvDiscount.setText(FormatRules.getAmountFormatNew(0));
                        tvDiscountAmount.setText(FormatRules.getAmountFormatNew(0));
                        if (calculateType == 1) {
                            tvRestAmount.setText(FormatRules.getFormatPercent(0) + "%");
                        }

                        return Observable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                });

        // Loads the defect list once the streams are wired; no request is made when no user is
        // logged in.
        resetState();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        CommonUtil.closeKeyboard(getActivity());
        if (isVisible) {
            // Each time the page becomes visible, the enterprise list is requested again.
            loadPaymentGateways();
            // The notice shows only when the parent is an IssueFragment whose resetState() returns
            // true and the login model reports no electronic account. Because of short-circuiting,
            // the parent's resetState() is called only when the parent has that type.
            if (getParentFragment() instanceof IssueFragment && ((IssueFragment) getParentFragment()).resetState() && LoginUtils.getLoginModel() != null && !LoginUtils.getLoginModel().isElectronicAccount()) {
                ToastUtils.showShortToast(getContext(), "您尚未开通电子交易账户，请先开通");
            }
            // Defects are fetched again only if an earlier load left none.
            if (CommonUtil.isEmpty(defects)) {
                resetState();
            }
        }
    }

    /**
     * Loads the pay types of the company into the pay-type RecyclerView
     * (GeneralReleasePayTypeCallback).
     */
    void logMessage(String companyId) {
        // The companyId argument is sent, not the field of the same name.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        ApiService.createIndexService().getPayTypeList(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new GeneralReleasePayTypeCallback(this));
    }

    /**
     * 加载瑕疵列表
     */
    private void resetState() {
        // Skipped entirely when not logged in, so defects stay empty and the next visibility
        // change tries again.
        if (LoginUtils.isLogin) {
            ApiService.createIndexService().getDefectTypeList()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(getIoTransformer())
                    .compose(createNetTransformer())
                    .subscribe(new DefectListObserver(this));
        }
    }

    /**
     * The bankAccount argument is not sent. The query uses the companyId and paymentGateway
     * fields, so both must be set first, and the argument is handed to BillAccountListObserver
     * with the response.
     */
    void loadAcceptorBank(final String bankAccount) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("paymentGateway", paymentGateway);
        ApiService.createIndexService().findAccount(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new BillAccountListObserver(this, bankAccount));
    }

    /**
     * 加载发布企业
     */
    private void loadPaymentGateways() {
        // No request is made when not logged in; the affiliate popup then stays closed while
        // enterprises is empty.
        if (LoginUtils.isLogin) {
            ApiService.createIndexService().selectEnterpriseList()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(getIoTransformer())
                    .compose(createNetTransformer())
                    .subscribe(new EnterpriseListObserver(this));
        }
    }

    /**
     * Linear scan comparing each entry's company id with the companyId field; an empty list
     * returns false.
     */
    boolean containsCompany(List<EnterpriseModel> enterprises) {
        for (EnterpriseModel enterprise : enterprises) {
            if (enterprise.getCompanyId().equals(companyId)) return true;
        }
        return false;
    }

    /**
     * Trims face-amount input in place whenever CommonUtil.isNum rejects the text. More than two
     * decimals is cut to two, a lone "." becomes "0.", and a leading zero followed by anything
     * other than "." collapses to "0". Each setText re-enters this watcher with the new text.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!CommonUtil.isNum(s.toString())) {
                if (s.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - index. For "12.345"
                    // that is 6 - 1 - 2 = 3, so the text is cut to index + 3 characters, "12.34",
                    // and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tvParAmount.setText(s);
                        tvParAmount.setSelection(s.length());
                    }
                }
                // A bare "." gets a zero prefix, and the cursor lands after "0." at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tvParAmount.setText(s);
                    tvParAmount.setSelection(2);
                }
                // For "05", substring(1) is "5", so the field is reset to "0" and the method
                // returns; "0." passes because its remainder is exactly ".".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1).equals(".")) {
                        tvParAmount.setText(s.subSequence(0, 1));
                        tvParAmount.setSelection(1);
                        return;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Applies the same trimming rules as amountWatcher to the rate-or-deduction field; lazyLoad
     * detaches it while zeroing result fields.
     */
    private TextWatcher rateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!CommonUtil.isNum(s.toString())) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etAnnualInterestRate.setText(s);
                        etAnnualInterestRate.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etAnnualInterestRate.setText(s);
                    etAnnualInterestRate.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1).equals(".")) {
                        etAnnualInterestRate.setText(s.subSequence(0, 1));
                        etAnnualInterestRate.setSelection(1);
                        return;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.layout_bill_type_one, R.id.layout_bill_type_two, R.id.tv_look_paper_positive, R.id.tv_look_paper_reverse, R.id.tv_please_select_affiliate, R.id.tv_bill_account_note, R.id.layout_upload_paper_positive, R.id.layout_upload_paper_reverse, R.id.tv_expiration_time, R.id.tv_release, R.id.layout_quotation_method_one, R.id.layout_quotation_method_two})
    public void onViewClicked(View view) {
        // The keyboard is closed before any branch runs; ids not listed fall through to the empty
        // default.
        CommonUtil.closeKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.layout_bill_type_one://电子
                // Bill type changes only when the other option is tapped, so re-tapping the
                // selected one does nothing.
                if (billType == 2) {
                    billType = 1;
                    refreshBillTypeUi();
                }
                break;
            case R.id.layout_bill_type_two://纸质
                if (billType == 1) {
                    billType = 2;
                    refreshBillTypeUi();
                }
                break;
            case R.id.layout_quotation_method_one: //扣息
                // Switching mode clears the rate field through refreshQuotationMethod, so a value
                // typed for one mode is never carried into the other.
                if (calculateType == 1) {
                    calculateType = 2;
                    refreshQuotationMethod();
                }
                break;
            case R.id.layout_quotation_method_two: //年化
                if (calculateType == 2) {
                    calculateType = 1;
                    refreshQuotationMethod();
                }
                break;
            case R.id.layout_upload_paper_positive://正面
                // A fresh dialog is built on each tap and kept in photoDialog so onActivityResult
                // can pass it the activity result.
                uploadSide = 1;
                photoDialog = new SelectPhotoDialog(getActivity(), this).builder()
                        .setGenderListener(new GeneralReleaseFrontPhotoSelectListener(this));
                photoDialog.show();
                break;
            case R.id.layout_upload_paper_reverse://反面
                uploadSide = 2;
                photoDialog = new SelectPhotoDialog(getActivity(), this).builder()
                        .setGenderListener(new GeneralReleaseBackPhotoSelectListener(this));
                photoDialog.show();
                break;
            case R.id.tv_expiration_time://到期日期选择
                // The flags enable only the year, month and day columns; DateSelectListener
                // receives the chosen date.
                CommonUtil.initTimePicker(getContext(), "选择到期时间", new DateSelectListener(this), new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_look_paper_positive:
                // Opens a full-screen viewer on a bundled drawable, using ivIcon as the source
                // view.
                new XPopup.Builder(getContext())
                        .asImageViewer(ivIcon, R.drawable.img_pjzm, new GlideImageLoader()).show();
                break;
            case R.id.tv_look_paper_reverse:
                new XPopup.Builder(getContext())
                        .asImageViewer(ivIcon, R.drawable.img_pjfm, new GlideImageLoader()).show();
                break;
            case R.id.tv_bill_account_note:
                // No account list means no popup, and a popup already showing is dismissed instead
                // of opening a second one.
                if (CommonUtil.isEmpty(billAccounts)) return;
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                    return;
                }
                // The popup receives the current billAccount and reports the user's choice to
                // BillAccountSelectListener.
                popupView = new XPopup.Builder(getContext()).atView(view).popupPosition(PopupPosition.Bottom)
                        .asCustom(new HomeSelectPop(getContext(), billAccounts, billAccount, null).setSelectListener(new BillAccountSelectListener(this)));
                popupView.show();
                break;
            case R.id.tv_please_select_affiliate:
                if (CommonUtil.isEmpty(enterprises)) return;
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                    return;
                }
                // Same pattern for enterprises: the current companyId is passed in, and
                // GeneralReleaseEnterpriseSelectListener receives the choice.
                popupView = new XPopup.Builder(getContext()).atView(view).popupPosition(PopupPosition.Bottom)
                        .asCustom(new HomeSelectPop(getContext(), enterprises, companyId, null).setSelectListener(new GeneralReleaseEnterpriseSelectListener(this)));
                popupView.show();
                break;
            case R.id.tv_release://发布
                // Checks run in a fixed order; the first failure shows its toast and aborts, so
                // nothing is sent until every required value is present.
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtils.showShortToast(getContext(), "请选择发布企业");
                    return;
                }
                if (TextUtils.isEmpty(paymentGateway)) {
                    ToastUtils.showShortToast(getContext(), "请选择支付渠道");
                    return;
                }
                if (TextUtils.isEmpty(billAccount)) {
                    ToastUtils.showShortToast(getContext(), "请选择票据所在户");
                    return;
                }
                if (TextUtils.isEmpty(billImagePositive)) {
                    ToastUtils.showShortToast(getContext(), "请上传票据正面");
                    return;
                }
                if (TextUtils.isEmpty(billImageReverse)) {
                    ToastUtils.showShortToast(getContext(), "请上传票据背面");
                    return;
                }
                String acceptorName = etAcceptorName.getText().toString().trim();
                if (TextUtils.isEmpty(acceptorName)) {
                    ToastUtils.showShortToast(getContext(), "请输入承兑人名称");
                    return;
                }
                String billAmount = tvParAmount.getText().toString().trim();
                if (TextUtils.isEmpty(billAmount)) {
                    ToastUtils.showShortToast(getContext(), "请输入票面金额");
                    return;
                }
                if (new BigDecimal(billAmount).subtract(new BigDecimal("100000")).doubleValue() > 0) {
                    ToastUtils.showShortToast(getContext(), "票面金额不能超过10亿");
                    return;
                }
                String expireTime = tvExpirationTime.getText().toString().trim();
                if (TextUtils.isEmpty(expireTime)) {
                    ToastUtils.showShortToast(getContext(), "请选择到期日期");
                    return;
                }
                // The description is required only while its field is enabled, which fillFromOrder
                // does when defect id "11" is among the order's defects.
                if (etDefectDescription.isEnabled()) {
                    if (TextUtils.isEmpty(etDefectDescription.getText().toString().trim())) {
                        ToastUtils.showShortToast(getContext(), "请输入瑕疵描述");
                        return;
                    }
                }
                // The same field holds an annual rate or a deduction per hundred thousand,
                // depending on calculateType. The 100 ceiling applies only to the rate.
                String annualInterestRate = etAnnualInterestRate.getText().toString().trim();
                if (TextUtils.isEmpty(annualInterestRate)) {
                    ToastUtils.showShortToast(getContext(), calculateType == 1 ? "请输入年化利率" : "请输入每十万扣息");
                    return;
                }

                if (new BigDecimal(annualInterestRate).doubleValue() > 100 && calculateType == 1) {
                    ToastUtils.showShortToast(getContext(), "年化利率不能超过100");
                    return;
                }
                String adjustDays = etAdjustDays.getText().toString().trim();
                // Adjust days may be left blank; otherwise a value above 60 is rejected.
                if (!TextUtils.isEmpty(adjustDays)) {
                    if (Integer.parseInt(adjustDays) > 60) {
                        ToastUtils.showShortToast(getContext(), "调整天数不能超过60天");
                        return;
                    }
                }
                submitRelease(acceptorName, billAmount, expireTime, annualInterestRate);

                break;
            default:
        }
    }

    /**
     * Syncs the two mode icons, the unit label (元 for deduction, % for rate) and the hint with
     * calculateType, then clears the rate field. Callers must set calculateType before calling.
     */
    private void refreshQuotationMethod() {
        //刷新报价方式
        ivQuotationMethodOne.setImageResource(calculateType == 2 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        ivQuotationMethodTwo.setImageResource(calculateType == 1 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        tvQuotationMethodType.setText(calculateType == 2 ? "元" : "%");

        etAnnualInterestRate.setText("");
        etAnnualInterestRate.setHint(calculateType == 2 ? "请输入每十万扣息" : "请输入年化利率");

        if (isCalculationReady()) {
            calculateAmounts();
        }

    }

    /**
     * Builds one ReleaseBean and posts it as a single-element JSON array under billInfoList;
     * TradeOrderNavigateObserver handles the response.
     */
    private void submitRelease(String acceptorName, String billAmount, String expireTime, String annualInterestRate) {
        ReleaseBean releaseBean = new ReleaseBean();
        releaseBean.setCompanyId(companyId);
        releaseBean.setBillAmount(billAmount);
        // The typed value goes to the field matching the mode, and the other field is taken from
        // the calculation result. For example, rate mode sends yearRate from the form and
        // tenAmount from amountInfo.
        if (calculateType == 1) {//利率
            releaseBean.setYearRate(annualInterestRate);
            if (amountInfo != null) {
                releaseBean.setTenAmount(amountInfo.getTenAmount());
            }
        } else {
            releaseBean.setTenAmount(annualInterestRate);
            if (amountInfo != null) {
                releaseBean.setYearRate(amountInfo.getYearRate());
            }
        }

        releaseBean.setAdjustDays(etAdjustDays.getText().toString().trim());
        releaseBean.setExpireTime(expireTime);
        releaseBean.setPaymentGateway(paymentGateway);
        releaseBean.setBillNumber(billNumber);
        releaseBean.setBillAccount(billAccount);
        // Both images travel as one comma-separated string, front first, the same layout
        // fillFromOrder splits when prefilling.
        releaseBean.setBillImage(billImagePositive + "," + billImageReverse);
        releaseBean.setBillType(billType);
        releaseBean.setAcceptorName(acceptorName);
        if (amountInfo != null) {
            // Deduction, interest and real pay come only from the last calculation result; without
            // one they are left unset.
            releaseBean.setDeduction(amountInfo.getTenAmount());
            releaseBean.setInterest(amountInfo.getInterest());
            releaseBean.setRealPay(amountInfo.getRealPay());
        }
        if (!TextUtils.isEmpty(bankNo)) {
            releaseBean.setBankNo(bankNo);
        }

        releaseBean.setId(billInfoId);
        releaseBean.setCalculateType(calculateType);
        // Defects are serialized together with the description text as typed, without trimming.
        releaseBean.setDefectJson(CommonUtil.getDefectJson(selectedDefects, etDefectDescription.getText().toString()));

        releaseBean.setTransferCount(etNumberEndorsement.getText().toString().trim());
        List<ReleaseBean> beans = new ArrayList<ReleaseBean>();
        beans.add(releaseBean);

        Map<String, Object> params = new HashMap<>();
        params.put("billInfoList", new Gson().toJson(beans));

        ApiService.createIndexService().saveOrderPublish(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new TradeOrderNavigateObserver(this, GeneralReleaseFragment.this, true));
    }

    /**
     * 重置页面UI
     */
    final void resetForm() {
        // Returns the form to its starting state: paper bill, deduction mode, and no company,
        // account, images, gateway or calculation result. A pill_app_out event triggers it.
        tvBillAccountNote.setText("");
        billAccount = "";
        tvUploadPaperPositive.setVisibility(View.VISIBLE);
        tvUploadPaperReverse.setVisibility(View.VISIBLE);
        // Loading an empty string clears both preview images, and the upload labels above are
        // shown again.
        Glide.with(getActivity()).load("")
                .into(rvUploadPaperPositive);
        Glide.with(getActivity()).load("")
                .into(rvUploadPaperReverse);
        paymentGateway = "";
        billType = 2;
        refreshBillTypeUi();
        etAcceptorName.setText("");
        tvParAmount.setText("");
        tvExpirationTime.setText("");
        etNumberEndorsement.setText("");
        etAnnualInterestRate.setText("");
        etAdjustDays.setText("");

        billImageReverse = "";
        billImagePositive = "";

        // If defects were never loaded they are requested. Otherwise the selection is reset to
        // hold only the first defect in the list.
        if (CommonUtil.isEmpty(defects)) {
            resetState();
        } else {
            if (selectedDefects == null) {
                selectedDefects = new HashMap<>();
            }
            selectedDefects.clear();
            DefectModel defectModel = defects.get(0);
            // The map key is the defect id parsed as an int, the same keying fillFromOrder uses.
            selectedDefects.put(Integer.parseInt(defectModel.getId()), defectModel);
            defectAdapter.setCheckedDefects(selectedDefects);
        }

        // The description field is disabled and cleared, so release no longer asks for it.
        etDefectDescription.setEnabled(false);
        etDefectDescription.setHintTextColor(CommonUtil.getColor(getContext(), R.color.msg_color_hint));
        etDefectDescription.setText("");

        billInfoId = "";
        billAccounts = new ArrayList<>();
        billAccount = "";
        billNumber = "";
        amountInfo = new AmountInfoModel();
        // Placeholders replace the computed values until a new calculation result arrives.
        tvDiscount.setText("-- 元");
        tvRestAmount.setText("-- %");
        tvDiscountAmount.setText("-- 元");

        //企业
        companyId = "";
        tvPleaseSelectAffiliate.setText("");
        // Pay types are cleared and enterprises reloaded, so the user must pick a company again.
        payTypeAdapter.setNewData(null);

        loadPaymentGateways();
        // calculateType must be reset before refreshQuotationMethod, which reads it to draw the
        // icons, unit and hint.
        calculateType = 2;
        refreshQuotationMethod();
    }

    /**
     * 票据类型切换ui
     */
    private void refreshBillTypeUi() {
        // Exactly one icon shows as selected when billType is 1 or 2; any other value leaves both
        // unselected.
        ivBillTypeOne.setImageResource(billType == 1 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        ivBillTypeTwo.setImageResource(billType == 2 ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
    }

    /**
     * 上传图片
     */
    void uploadImage(File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        Map<String, RequestBody> map = new HashMap<>();
        // 创建 MultipartBody.Part，用于添加图片
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is wrapped as one form part named "file" under its own file name, and the
        // string map stays empty.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        // 上传到服务器

        List<MultipartBody.Part> partList = builder.build().parts();
        Log.e("test", new Gson().toJson(partList));

        // Unlike the other requests here, this chain applies no createNetTransformer before
        // UploadPicObserver.
        ApiService.createIndexService().uploadFile(map, partList)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .subscribe(new UploadPicObserver(GeneralReleaseFragment.this, getContext()));

    }

    /**
     * 图片识别
     */
    final void recognizeImage(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", url);

        // Sends the image URL for recognition; BillImageObserver receives the response.
        ApiService.createIndexService().recognizeBill(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new BillImageObserver(GeneralReleaseFragment.this, this, true));
    }

    /**
     * 检查利率、票面金额、到期日期是否可用于计算
     */
    final boolean isCalculationReady() {
        // new BigDecimal throws NumberFormatException on an empty or non-numeric string. So a
        // blank or malformed rate or amount returns false from the catch, and the final check
        // mainly guards the expiry date. For example, "12." parses and passes, while "." fails.
        String implicitRate = etAnnualInterestRate.getText().toString().trim();
        String faceAmount = tvParAmount.getText().toString().trim();
        String expiryDate = tvExpirationTime.getText().toString().trim();
        try {
            new BigDecimal(implicitRate).doubleValue();
            new BigDecimal(faceAmount).doubleValue();
        } catch (NumberFormatException e) {
            return false;
        }
        return !TextUtils.isEmpty(implicitRate) && !TextUtils.isEmpty(faceAmount) && !TextUtils.isEmpty(expiryDate);
    }

    /**
     * 利率、贴息、实付计算
     */
    final void calculateAmounts() {
        // Callers check isCalculationReady first. Face amount, expiry and mode are sent, plus the
        // rate as yearRate in mode 1 or as tenAmount in mode 2. adjustDays is sent even when
        // blank, and the result goes to AmountInfoObserver.
        String implicitRate = etAnnualInterestRate.getText().toString().trim();
        String faceAmount = tvParAmount.getText().toString().trim();
        String expiryDate = tvExpirationTime.getText().toString().trim();
        String entrustDays = etAdjustDays.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("expireTime", expiryDate);
        params.put("billAmount", faceAmount);
        params.put("calculateType", calculateType);
        if (calculateType == 1) {
            params.put("yearRate", implicitRate);
        } else {
            params.put("tenAmount", implicitRate);
        }
        params.put("adjustDays", entrustDays);

        ApiService.createIndexService().calculateBill(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new AmountInfoObserver(GeneralReleaseFragment.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the last photo dialog. Any exception, including when
        // no dialog has been created yet, is caught and printed.
        try {
            photoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(RouteParams route) {
        if ("order_change".equals(route.getKey())) {
            Bundle bundle = route.getBundle();
            int type = bundle.getInt("bill_type");
            if (type == 1) {
                Serializable data = bundle.getSerializable("order_change");
                if (data instanceof OrderDetailModel) {
                    fillFromOrder((OrderDetailModel) data);
                }
            }
        } else if ("pill_app_out".equals(route.getKey())) {
            resetForm();
        }
    }

    /**
     * 从订单填充发布信息
     */
    private void fillFromOrder(OrderDetailModel model) {
        // calculateType is set and refreshQuotationMethod run before the rate field is filled,
        // because that refresh clears the field. Reversing the order would wipe the order's rate.
        companyId = model.getPublishCompanyId();
        calculateType = model.getCalculateType();
        refreshQuotationMethod();

        tvPleaseSelectAffiliate.setText(model.getPublishCompanyName());
        tvBillAccountNote.setText(model.getBillAccount());

        // The first URL becomes the front image and each later one the reverse. So "a,b" yields
        // front a and reverse b, and with three entries the third overwrites the reverse.
        List<String> imageList = CommonUtil.string2List(model.getBillImage(), ",");
        for (int i = 0; i < imageList.size(); i++) {
            String url = imageList.get(i);
            if (i == 0) {
                billImagePositive = url;
                Glide.with(this).asBitmap()
                        .load(url)
                        .into(rvUploadPaperPositive);
            } else {
                billImageReverse = url;
                Glide.with(this).asBitmap()
                        .load(url)
                        .into(rvUploadPaperReverse);
            }
        }
        bankNo = model.getAcceptorCnapsCode();
        // The defect selection is replaced only when the order lists defects. Id "11" also enables
        // the description field and copies its remark text.
        if (!CommonUtil.isEmpty(model.getAppDefectList())) {
            if (selectedDefects == null) {
                selectedDefects = new HashMap<Integer, DefectModel>();
            }
            selectedDefects.clear();
            for (DefectModel defectModel : model.getAppDefectList()) {
                if (defectModel.getId().equals("11")) {
                    etDefectDescription.setEnabled(true);
                    etDefectDescription.setHintTextColor(CommonUtil.getColor(getContext(), R.color.msg_color_hint_low));
                    if (defectModel.getRemarkInput() != null) {
                        etDefectDescription.setText(defectModel.getRemarkInput().getValue());
                    }
                }
                selectedDefects.put(Integer.parseInt(defectModel.getId()), defectModel);
            }
            if (defectAdapter != null) {
                defectAdapter.setCheckedDefects(selectedDefects);
            }
        }

        // Images are already present, so the upload labels are hidden.
        tvUploadPaperPositive.setVisibility(View.GONE);
        tvUploadPaperReverse.setVisibility(View.GONE);
        billType = model.getBillType();
        refreshBillTypeUi();
        etAcceptorName.setText(model.getAcceptorName());

        tvParAmount.setText(model.getBillAmount());

        tvExpirationTime.setText(model.getExpireTime());
        etNumberEndorsement.setText(model.getTransferCount() + "");//转让次数

        // Deduction mode fills the field with the deduction, and any other mode with the year
        // rate.
        etAnnualInterestRate.setText(model.getCalculateType() == 2 ? model.getDeduction() : model.getYearRate());//扣息或者年利率

        etAdjustDays.setText(model.getAdjustDays() + "");
        billNumber = model.getBillNumber();
        billInfoId = model.getBillInfoId();
        List<PaymentGatewayModel> payGateways = model.getPaymentGateway();
        // Each gateway code is converted to a string, and the list is joined with commas into
        // paymentGateway.
        List<String> paymentGateways = new ArrayList<>();
        for (int i = 0; i < payGateways.size(); i++) {
            paymentGateways.add(payGateways.get(i).getPaymentGateway() + "");
        }
        paymentGateway = CommonUtil.list2String(paymentGateways, ",");//支付渠道
        // The account lookup runs only when the pay-type adapter exists; it relies on the
        // companyId and paymentGateway values set above.
        if (payTypeAdapter != null) {
            payTypeAdapter.setSelectedCode(paymentGateway);
            loadAcceptorBank(model.getBillAccount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(GeneralReleaseFragment.this)) {
            EventBus.getDefault().unregister(GeneralReleaseFragment.this);
        }
    }
}
