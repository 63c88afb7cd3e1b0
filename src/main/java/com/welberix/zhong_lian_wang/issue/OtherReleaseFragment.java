/*
 * Drives a form for publishing a bill as a factoring order. The user picks a publishing enterprise
 * from a list loaded from the server, adds front and back images of the bill, fills in the bill
 * and acceptor fields, and taps release; the release tap runs its checks in a fixed order and then
 * posts one map to saveFactoringOrderPublish. The fields companyId, orderId, orderType,
 * acceptorCnapsCode and the two image URLs are state shared by the click handler, the request
 * builders and fillForm/resetForm. Listener and observer objects are built with a reference to
 * this fragment. EventBus events refresh the contract and invoice status, load a changed order
 * after a delay, or clear the form; registration happens in onViewCreated and is undone in
 * onDestroy.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.GlideImageLoader;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.ValueFilterAdapter;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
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
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.math.BigDecimal;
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

public class OtherReleaseFragment extends BaseFragment {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_please_select_affiliate)
    TextView tvPleaseSelectAffiliate;
    @BindView(R.id.rv_upload_paper_positive)
    RoundedImageView rvUploadPaperPositive;
    @BindView(R.id.tv_upload_paper_positive)
    TextView tvUploadPaperPositive;
    @BindView(R.id.rv_upload_paper_reverse)
    RoundedImageView rvUploadPaperReverse;
    @BindView(R.id.tv_upload_paper_reverse)
    TextView tvUploadPaperReverse;
    @BindView(R.id.et_ticket_number)
    EditText etTicketNumber;
    @BindView(R.id.tv_par_amount)
    EditText tvParAmount;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @BindView(R.id.et_acceptor_name)
    EditText etAcceptorName;
    @BindView(R.id.et_acceptor_opening_bank)
    EditText etAcceptorOpeningBank;
    @BindView(R.id.et_acceptor_account)
    EditText etAcceptorAccount;
    @BindView(R.id.et_number_endorsement)
    EditText etNumberEndorsement;
    @BindView(R.id.gv_endorsement_number)
    DemoGridView gvEndorsementNumber;
    @BindView(R.id.tv_upload_tips)
    TextView tvUploadTips;
    @BindView(R.id.tv_trade_contract)
    TextView tvTradeContract;
    @BindView(R.id.tv_update_contract)
    TextView tvUpdateContract;
    @BindView(R.id.tv_VAT_invoice)
    TextView tvVATInvoice;
    @BindView(R.id.tv_update_invoice)
    TextView tvUpdateInvoice;
    @BindView(R.id.et_endorsement_old)
    EditText etEndorsementOld;
    @BindView(R.id.tv_release)
    MediumBoldTextView tvRelease;

    private SelectPhotoDialog photoDialog;
    /**
     * Not assigned within this class; it is only read, to decide whether the enterprise popup
     * opens and to fill that popup.
     */
    List<EnterpriseModel> enterpriseList;
    /**
     * Id of the chosen publishing enterprise; while it is empty, the contract, invoice and release
     * actions stop with a toast.
     */
    String companyId;
    /**
     * URL of the bill's front image; it is joined with reverseImageUrl by a comma into the
     * billImage request value.
     */
    String positiveImageUrl;
    String reverseImageUrl;
    private BasePopupView affiliatePopup;
    /**
     * Records which side is being picked: 1 for the front, 2 for the back.
     */
    int paperSide;
    String acceptorCnapsCode;
    /**
     * Zero means a new order. A positive value means an existing order is being edited, and
     * requests then carry it as id or factoringOrdersId.
     */
    private long orderId;
    /**
     * Raw "position" argument. Requests send it mapped as orderType == 1 ? 2 : 1, so position 1
     * sends 2, and 0 or any other value sends 1.
     */
    int orderType;
    ValueFilterAdapter endorsementNumberAdapter;

    /**
     * Attached to the par amount field in onViewCreated; it also fires when fillForm or resetForm
     * set that field's text.
     */
    private TextWatcher amountWatcher = new AmountTextWatcher(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps a second onViewCreated on the same instance from registering twice;
        // onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        List<ListByTypeModel.OptionBean> list = CommonUtil.getEndorsementNumberList();
        endorsementNumberAdapter = new ValueFilterAdapter(getContext(), list);
        gvEndorsementNumber.setAdapter(endorsementNumberAdapter);
        gvEndorsementNumber.setOnItemClickListener(new EndorsementItemClickListener(this, list));
        // Starts the grid's selection from whatever endorsement count is already typed.
        endorsementNumberAdapter.setSelectedValue(etNumberEndorsement.getText().toString().trim());
        tvParAmount.addTextChangedListener(amountWatcher);

        // skip(1) drops the first emission, which carries the current text. debounce waits for 200
        // ms of quiet, and switchMap drops an earlier inner stream when a newer text arrives. The
        // subscription ends when the view is destroyed, so it cannot outlive the bound widgets.
        RxTextView.textChanges(etNumberEndorsement)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new OtherReleaseSearchMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new OtherReleaseNoopConsumer(this));
    }

    /**
     * Runs on every visibility change and always closes the keyboard. Only on becoming visible
     * does it re-read orderType and reload the enterprise list; getArguments must hold "position"
     * at that point.
     */
    @Override
    protected void onVisibilityChanged(boolean visibility) {
        CommonUtil.closeKeyboard(getActivity());
        if (visibility) {
            orderType = getArguments().getInt("position");
            resetState();

            // Short-circuit order matters here: the parent's resetState runs only when the parent
            // is an IssueFragment, and the account check runs only when that returns true. The
            // toast needs a logged-in model without an electronic account.
            if (getParentFragment() instanceof IssueFragment && ((IssueFragment) getParentFragment()).resetState()
                    && LoginUtils.getLoginModel() != null && !LoginUtils.getLoginModel().isElectronicAccount()) {
                ToastUtils.showShortToast(getContext(), "您尚未开通电子交易账户，请先开通");
            }
        }
    }

    /**
     * 重新加载可选择的发布企业列表
     */
    private void resetState() {
        // Skipped when not logged in, so enterpriseList keeps its previous value. The request is
        // bound to DESTROY rather than DESTROY_VIEW.
        if (LoginUtils.isLogin) {
            Observable observable = ApiService.createIndexService().selectEnterpriseList()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(getIoTransformer())
                    .compose(createNetTransformer());
            observable.subscribe(new EnterpriseListCallback(this));
        }
    }

    /**
     * 判断当前选择的企业是否在列表中
     */
    boolean containsCompany(List<EnterpriseModel> list) {
        boolean result = false;

        // Linear scan that stops at the first match. An empty list gives false. Example: companyId
        // "7" against ids ["3","7"] returns true at the second item.
        for (EnterpriseModel model : list) {
            if (model.getCompanyId().equals(companyId)) {
                result = true;
                break;
            }
        }

        return result;
    }

    @OnClick({R.id.tv_release, R.id.layout_upload_paper_positive, R.id.tv_look_paper_positive, R.id.layout_upload_paper_reverse, R.id.tv_look_paper_reverse,
            R.id.tv_expiration_time, R.id.tv_please_select_affiliate, R.id.layout_update_contract, R.id.layout_VAT_invoice})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(getActivity());
        // The keyboard is closed before any branch, including the branches that only show a toast.
        switch (view.getId()) {
            case R.id.layout_VAT_invoice:
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtils.showShortToast(getContext(), "请选择发布企业");
                } else {
                    Bundle bundle = new Bundle();
                    // An orderId of 0 is sent as an empty string, so the next screen is given no
                    // order id for a new order.
                    bundle.putString("orderId", orderId > 0 ? orderId + "" : "");
                    bundle.putString("companyId", companyId);
                    bundle.putInt("orderType", orderType == 1 ? 2 : 1);
                    openActivityWithBundle(TradeVATInvoiceActivity.class, bundle);
                }
                break;
            case R.id.layout_update_contract:
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtils.showShortToast(getContext(), "请选择发布企业");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId > 0 ? orderId + "" : "");
                    bundle.putString("companyId", companyId);
                    bundle.putInt("orderType", orderType == 1 ? 2 : 1);
                    openActivityWithBundle(TradeContractActivity.class, bundle);
                }
                break;
            case R.id.layout_upload_paper_positive:
                paperSide = 1;
                // The dialog is stored in a field so that onActivityResult can hand camera or
                // gallery results back to it.
                photoDialog = new SelectPhotoDialog(getActivity(), this).builder().setGenderListener(new OtherReleaseFrontPhotoSelectListener(this));
                photoDialog.show();

                break;
            case R.id.layout_upload_paper_reverse:
                paperSide = 2;
                photoDialog = new SelectPhotoDialog(getActivity(), this).builder().setGenderListener(new OtherReleaseBackPhotoSelectListener(this));
                photoDialog.show();
                break;
            case R.id.tv_look_paper_positive:
                new XPopup.Builder(getContext())
                        .asImageViewer(ivIcon, R.drawable.img_pjzm,
                                new GlideImageLoader())
                        .show();
                break;
            case R.id.tv_look_paper_reverse:
                new XPopup.Builder(getContext())
                        .asImageViewer(ivIcon, R.drawable.img_pjfm,
                                new GlideImageLoader())
                        .show();
                break;
            case R.id.tv_expiration_time:
                CommonUtil.initTimePicker(getContext(), "选择到期时间", new DatePickedListener(this),
                        new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_please_select_affiliate:
                if (!CommonUtil.isEmpty(enterpriseList)) {
                    // Acts as a toggle: a tap while the popup is showing only dismisses it.
                    // Nothing opens while the list is empty.
                    if (affiliatePopup != null && affiliatePopup.isShow()) {
                        affiliatePopup.dismiss();
                        return;
                    }
                    affiliatePopup = new XPopup.Builder(getContext())
                            .atView(view)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(new HomeSelectPop(getContext(), enterpriseList, companyId, null)
                                    .setSelectListener(new EnterpriseSelectListener(this)));
                    affiliatePopup.show();
                }

                break;
            case R.id.tv_release:
                // The checks run in this order and the first failure shows its toast and returns,
                // so later fields are not checked until earlier ones pass.
                if (TextUtils.isEmpty(companyId)) {
                    ToastUtils.showShortToast(getContext(), "请选择发布企业");
                    return;
                }

                if (TextUtils.isEmpty(positiveImageUrl)) {
                    ToastUtils.showShortToast(getContext(), "请上传票据正面");
                    return;
                }

                if (TextUtils.isEmpty(reverseImageUrl)) {
                    ToastUtils.showShortToast(getContext(), "请上传票据背面");
                    return;
                }

                String billNumber = etTicketNumber.getText().toString().trim();
                if (TextUtils.isEmpty(billNumber)) {
                    ToastUtils.showShortToast(getContext(), "请输入票据号码");
                    return;
                }

                String billAmount = tvParAmount.getText().toString().trim();
                if (TextUtils.isEmpty(billAmount)) {
                    ToastUtils.showShortToast(getContext(), "请输入票面金额");
                    return;
                }

                // Amounts are in units of ten thousand, as the toasts say. Example: "600" gives
                // 100 > 0 and is rejected, "5" gives -5 < 0 and is rejected, while "10" and "500"
                // both pass. The text must parse as a plain decimal for BigDecimal.
                BigDecimal a = new BigDecimal(billAmount).subtract(new BigDecimal("500"));
                if (a.doubleValue() > 0) {
                    ToastUtils.showShortToast(getContext(), "票面金额不能超过500万");
                    return;
                }

                BigDecimal b = new BigDecimal(billAmount).subtract(new BigDecimal("10"));
                if (b.doubleValue() < 0) {
                    ToastUtils.showShortToast(getContext(), "票面金额不能小于10万");
                    return;
                }

                String expireTime = tvExpirationTime.getText().toString().trim();
                if (TextUtils.isEmpty(expireTime)) {
                    ToastUtils.showShortToast(getContext(), "请选择到期日期");
                    return;
                }

                String acceptorName = etAcceptorName.getText().toString().trim();
                if (TextUtils.isEmpty(acceptorName)) {
                    ToastUtils.showShortToast(getContext(), "请输入承兑人名称");
                    return;
                }

                String acceptorAccount = etAcceptorAccount.getText().toString().trim();
                if (TextUtils.isEmpty(acceptorAccount)) {
                    ToastUtils.showShortToast(getContext(), "请输入承兑人账号");
                    return;
                }

                String acceptorBank = etAcceptorOpeningBank.getText().toString().trim();
                if (TextUtils.isEmpty(acceptorBank)) {
                    ToastUtils.showShortToast(getContext(), "请输入承兑人开户行");
                    return;
                }

                String recite = etNumberEndorsement.getText().toString().trim();
                if (TextUtils.isEmpty(recite)) {
                    ToastUtils.showShortToast(getContext(), "请输入背书次数");
                    return;
                }

                // The label text doubles as the upload flag: fillForm and resetForm write "未上传" or
                // "已上传" into it, and only the exact "未上传" blocks release.
                if ("未上传".equals(tvUpdateContract.getText().toString())) {
                    ToastUtils.showShortToast(getContext(), "请上传贸易合同");
                    return;
                }

                if ("未上传".equals(tvUpdateInvoice.getText().toString())) {
                    ToastUtils.showShortToast(getContext(), "请上传增值税发票");
                    return;
                }

                submitBill(billNumber, billAmount, expireTime, acceptorName, acceptorAccount, acceptorBank, recite);
                break;
        }
    }

    /**
     * 提交票据信息
     */
    private void submitBill(String billNumber, String billAmount, String expireTime, String acceptorName,
                            String acceptAccount, String acceptBankName, String reciteCount) {
        Map<String, Object> map = new HashMap<>();
        // fillForm splits this value on the same comma, taking the first part as the front image
        // and a later part as the back image.
        map.put("billImage", this.positiveImageUrl + "," + this.reverseImageUrl);
        map.put("acceptorName", acceptorName);
        map.put("companyId", companyId);
        map.put("acceptBankName", acceptBankName);
        map.put("billAmount", billAmount);
        map.put("billNumber", billNumber);
        map.put("expireTime", expireTime);
        map.put("reciteCount", reciteCount);
        // restDays is derived from the chosen expiry date through CommonUtil.getTimeDistance
        // rather than taken from user input.
        map.put("restDays", CommonUtil.getTimeDistance(expireTime));
        map.put("preEndorser", etEndorsementOld.getText().toString().trim());
        map.put("acceptAccount", acceptAccount);
        map.put("orderType", orderType == 1 ? 2 : 1);

        // Added only when non-empty, so a fresh form sends no acceptorCnapsCode key.
        if (!TextUtils.isEmpty(acceptorCnapsCode)) {
            map.put("acceptorCnapsCode", acceptorCnapsCode);
        }

        // The id key is present only when editing; without it the request carries no existing
        // order id.
        if (orderId > 0) {
            map.put("id", orderId);
        }

        Observable observable = ApiService.createIndexService()
                .saveFactoringOrderPublish(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer());
        observable.subscribe(new OtherReleaseSubmitObserver(this, this, true));
    }

    /**
     * Clears every field and local state after a successful release or on logout, then reloads the
     * enterprise list. acceptorCnapsCode is cleared as well.
     */
    final void resetForm() {
        tvUploadPaperPositive.setVisibility(View.VISIBLE);
        tvUploadPaperReverse.setVisibility(View.VISIBLE);
        // Loading an empty string into each image view is how the previous bill pictures are
        // cleared.
        Glide.with(getActivity()).load("").into(rvUploadPaperPositive);
        Glide.with(getActivity()).load("").into(rvUploadPaperReverse);
        etTicketNumber.setText("");
        tvParAmount.setText("");
        tvExpirationTime.setText("");
        etAcceptorName.setText("");
        etNumberEndorsement.setText("");
        etAcceptorAccount.setText("");
        // etAcceptorAccount is cleared on two consecutive lines.
        etAcceptorAccount.setText("");
        etEndorsementOld.setText("");
        etAcceptorOpeningBank.setText("");
        reverseImageUrl = "";
        positiveImageUrl = "";
        endorsementNumberAdapter.setSelectedValue("");
        // Clearing companyId blocks release and the upload screens until an enterprise is chosen
        // again.
        companyId = "";
        acceptorCnapsCode = "";
        orderId = 0;
        tvPleaseSelectAffiliate.setText("");
        tvUpdateContract.setText("未上传");
        tvUpdateInvoice.setText("未上传");
        // Ends by reloading the enterprise list, which only happens while logged in.
        resetState();
    }

    /**
     * Sends one file as a multipart form part named "file", with an empty fileMap. Unlike the
     * other requests in this class, it is not composed with createNetTransformer, so
     * UploadPicCallback receives the stream after only the lifecycle and IO transformers.
     */
    void uploadImage(File file) {
        Map<String, RequestBody> fileMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        //多个文件将多个part加到这里就好
        List<MultipartBody.Part> requestBodies = builder.build().parts();
        Log.e("test", new Gson().toJson(requestBodies));
        Observable observable = ApiService.createIndexService().uploadFile(fileMap, requestBodies)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer());
        observable.subscribe(new UploadPicCallback(this, getContext()));
    }

    /**
     * Sends an image URL to recognizeBill under the key imageUrl and hands the response to
     * BillImageCallback.
     */
    void logMessage(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", path);

        Observable observable = ApiService.createIndexService().recognizeBill(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer());
        observable.subscribe(new BillImageCallback(this, this, true));
    }

    /**
     * Queries the invoice list for the current enterprise and order. companyId and
     * factoringOrdersId are added only when set, while orderType is always mapped and sent.
     */
    final void refreshOrderStatus() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(companyId)) {
            map.put("companyId", companyId);
        }
        map.put("orderType", orderType == 1 ? 2 : 1);
        if (orderId > 0) {
            map.put("factoringOrdersId", orderId);
        }

        Observable observable = ApiService.createIndexService()
                .getInvoiceList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer());
        observable.subscribe(new InvoiceStatusCallback(this));
    }

    /**
     * Same parameters as refreshOrderStatus, but against the contract list; the two are called
     * together on an "Upload_update" event.
     */
    final void refreshOrderList() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", orderType == 1 ? 2 : 1);
        if (!TextUtils.isEmpty(companyId)) {
            map.put("companyId", companyId);
        }
        if (orderId > 0) {
            map.put("factoringOrdersId", orderId);
        }
        Observable observable = ApiService.createIndexService()
                .getContractList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer());
        observable.subscribe(new ContractStatusCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards every activity result to the photo dialog. If no photo dialog has been
            // opened yet, photoDialog is null and the resulting exception is caught and printed.
            photoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams event) {
        // Three keys are handled and any other key is ignored. For "Upload_update", the bundle's
        // int is compared with the raw orderType, not the mapped value, so only the fragment for
        // that position refreshes.
        if ("Upload_update".equals(event.getKey())) {
            Bundle bundle = event.getBundle();
            if (bundle != null && bundle.getInt("Upload_update") == orderType) {
                refreshOrderStatus();
                refreshOrderList();
            }
        } else if ("order_change".equals(event.getKey())) {
            // The new Handler is created on the main thread, as ThreadMode.MAIN guarantees, and
            // the runnable runs there 500 ms later.
            new Handler().postDelayed(new FactoringOrderChangeRunnable(this, event), 500);
        } else if ("pill_app_out".equals(event.getKey())) {
            resetForm();
        }
    }

    void fillForm(FactoringOrderDetailModel data) {
        companyId = data.getPublishCompanyId();
        tvPleaseSelectAffiliate.setText(data.getPublishCompanyName());
        List<String> list = CommonUtil.string2List(data.getBillImage(), ",");
        // The upload hints are hidden even when the image string yields no parts.
        tvUploadPaperPositive.setVisibility(View.GONE);
        tvUploadPaperReverse.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);

            // Index 0 is the front image and every later index overwrites the back image, so the
            // last part wins. Example: "a,b,c" sets front a and back c; "a" alone leaves
            // reverseImageUrl unchanged.
            if (i == 0) {
                positiveImageUrl = s;
                Glide.with(this).asBitmap().load(positiveImageUrl).into(rvUploadPaperPositive);
            } else {
                reverseImageUrl = s;
                Glide.with(this).asBitmap().load(reverseImageUrl).into(rvUploadPaperReverse);
            }
        }

        etTicketNumber.setText(data.getBillNumber());
        tvParAmount.setText(data.getBillAmount());
        tvExpirationTime.setText(data.getExpireTime());
        etAcceptorName.setText(data.getAcceptorName());
        etAcceptorAccount.setText(data.getAcceptAccount());
        etAcceptorOpeningBank.setText(data.getAcceptBankName());
        // Setting this text emits into the debounced Rx pipeline set up in onViewCreated, and
        // setting the amount above fires amountWatcher.
        etNumberEndorsement.setText(data.getReciteCount());
        tvUpdateContract.setText(CommonUtil.isEmpty(data.getContractList()) ? "未上传" : "已上传");
        tvUpdateInvoice.setText(CommonUtil.isEmpty(data.getInvoiceList()) ? "未上传" : "已上传");
        etEndorsementOld.setText(data.getPreEndorser());

        acceptorCnapsCode = data.getAcceptorCnapsCode();
        // orderId is set last; once it is positive, later submits and status queries include this
        // order's id.
        orderId = data.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
