/*
 * Shows one bill's details, fetched by the id passed in the intent extras, and lets a logged-in
 * user open a purchase dialog for it. Start-up sends two independent requests, for the bill detail
 * and the enterprise list, and each result goes to an observer object that is given this activity.
 * showTicket fills the views and rebuilds purchaseInfos, the rows that the release button hands to
 * BillPurchaseDialog together with enterprises and the ticket's handling fee. The later payment
 * steps (gateways, bank accounts, submission) read the shared ticket field for the bill id and
 * order id, so they depend on ticket being set first.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.IndexGlideImageLoader;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.MyBanner2;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.bean.PurchaseInformationModel;
import com.welberix.zhong_lian_wang.bean.XtAcceptorModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.BillPurchaseDialog;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 票据详情
 */
public class DetailsMerchantTicketsActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    TextView txtHeading;

    @BindView(R.id.banner_invoice)
    MyBanner2 bannerInvoice;
    @BindView(R.id.iv_company_type)
    ImageView ivCompanyType;
    @BindView(R.id.tv_company)
    MediumBoldTextView tvCompany;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_face_value)
    MediumBoldTextView tvFaceValue;
    @BindView(R.id.tv_enterprise_nature)
    TextView tvEnterpriseNature;
    @BindView(R.id.tv_transfer_count)
    TextView tvTransferCount;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_face_value_info)
    TextView tvFaceValueInfo;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_adjustment_days)
    TextView tvAdjustmentDays;
    @BindView(R.id.tv_days_remaining)
    TextView tvDaysRemaining;
    @BindView(R.id.tv_interest_rate)
    TextView tvInterestRate;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_actual_amount_paid)
    TextView tvActualAmountPaid;
    @BindView(R.id.tv_collection_method_supported)
    TextView tvCollectionMethodSupported;
    @BindView(R.id.tv_defects)
    TextView tvDefects;

    /**
     * Stays 0 when the intent has no extras, and Bundle.getLong also returns 0 for a missing key,
     * so a detail request is still sent, with id 0.
     */
    private long billDetailId;

    /**
     * Label/value rows for the purchase dialog; it is empty until showTicket runs, and showTicket
     * replaces its contents on every call.
     */
    private List<PurchaseInformationModel> purchaseInfos;
    /**
     * Read for the handling fee, bill id and order id by the dialog setup, showTitle and
     * submitPayment; those calls throw while it is null.
     */
    MerchantTicketModel ticket;
    /**
     * A new dialog is built and assigned on every release tap.
     */
    BillPurchaseDialog purchaseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_merchant_tickets;
    }

    @Override
    protected void initView() {
        txtHeading.setText("票据详情");
        // Created before either request starts because showTicket clears and refills this list.
        purchaseInfos = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            billDetailId = bundle.getLong("bill_detail_id");
        }
        // Both requests are sent without waiting for each other, so their results can arrive in
        // either order.
        loadBillDetail(billDetailId);
        loadIndexData();
    }

    /**
     * Passed to the purchase dialog exactly as it stands, which is null if it has not been
     * assigned by the time the user taps release.
     */
    List<EnterpriseModel> enterprises;

    private void loadIndexData() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach torn-down views; the other two transformers come from
        // BaseActivity and are applied in this order.
        ApiService.createIndexService()
                .selectEnterpriseList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MerchantTicketsEnterpriseObserver(this));
    }

    private void loadBillDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        // The server expects the bill id under the key "id".
        map.put("id", id);
        ApiService.createIndexService()
                .getHallDetails(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MerchantTicketDetailObserver(this, this, true));
    }

    /**
     * Requires a non-null acceptor and expire time, since their methods are called without a check
     * and a null would throw.
     */
    void showTicket(MerchantTicketModel ticket) {
        XtAcceptorModel xtAcceptor = ticket.getXtAcceptor();
        tvCompany.setText(xtAcceptor.getName());
        tvBillNumber.setText(ticket.getBillNumber());
        tvFaceValue.setText(ticket.getBillAmount());
        tvEnterpriseNature.setText(xtAcceptor.getTypeBank());
        tvTransferCount.setText(ticket.getTransferCount() + "次");

        // A null or empty defect string shows "--", and the purchase row for defects reuses this
        // view's text, so it shows the same placeholder.
        tvDefects.setText(TextUtils.isEmpty(ticket.getDefectStr()) ? "--" : ticket.getDefectStr());

        // Every "00:00:00" is removed but the space before it is kept, so "date 00:00:00" becomes
        // "date " with a trailing space; a value without that text is shown unchanged.
        String dueDate = ticket.getExpireTime();
        if (dueDate.contains("00:00:00")) {
            dueDate = dueDate.replace("00:00:00", "");
        }
        tvDueDate.setText(dueDate);
        // The header face value has no unit, while this detail row appends 万.
        tvFaceValueInfo.setText(ticket.getBillAmount() + "万");
        tvExpireTime.setText(dueDate);
        tvAdjustmentDays.setText(ticket.getAdjustDays() + "天");
        tvDaysRemaining.setText(ticket.getRestDays() + "天");
        tvInterestRate.setText(ticket.getYearRate() + "%");
        // A bill type of 2 selects pj_img_yp, and any other value selects pj_img_sp.
        ivCompanyType.setImageResource(ticket.getBillType() == 2 ? R.mipmap.pj_img_yp : R.mipmap.pj_img_sp);
        tvDeduction.setText(ticket.getDeduction() + "元");

        tvActualAmountPaid.setText(ticket.getRealPay() + "元");
        tvCollectionMethodSupported.setText(CommonUtil.getPaymentGateway(ticket.getPaymentGatewayList()));

        // Clearing first keeps repeated calls from duplicating rows; the order of the adds is the
        // order of the list given to the dialog, and here a space separates each value from its
        // unit, unlike the view texts.
        purchaseInfos.clear();
        purchaseInfos.add(new PurchaseInformationModel("承兑人", xtAcceptor.getName(), xtAcceptor.getTypeBank()));
        purchaseInfos.add(new PurchaseInformationModel("票面金额", ticket.getBillAmount() + " 万"));
        purchaseInfos.add(new PurchaseInformationModel("到期日期", dueDate));
        purchaseInfos.add(new PurchaseInformationModel("瑕疵", tvDefects.getText().toString()));
        purchaseInfos.add(new PurchaseInformationModel("调整天数", ticket.getAdjustDays() + " 天"));
        purchaseInfos.add(new PurchaseInformationModel("剩余天数", ticket.getRestDays() + " 天"));
        purchaseInfos.add(new PurchaseInformationModel("利率", ticket.getYearRate() + " %"));
        purchaseInfos.add(new PurchaseInformationModel("每十万扣息", ticket.getDeduction() + " 元"));
        purchaseInfos.add(new PurchaseInformationModel("实付金额", ticket.getRealPay() + " 元"));
        purchaseInfos.add(new PurchaseInformationModel("背书次数", ticket.getTransferCount() + " 次"));
        purchaseInfos.add(new PurchaseInformationModel("票号", ticket.getBillNumber()));

        // Only the first entry of the comma-separated image list is shown; with no images the
        // banner receives an empty list.
        List<String> imgs = CommonUtil.string2List(ticket.getBillImage(), ",");
        List<String> images = new ArrayList<>();
        if (!CommonUtil.isEmpty(imgs)) {
            images.add(imgs.get(0));
        }
        showBanner(images);
    }

    /**
     * Configures the banner and must call start() last, after the images, loader and listener are
     * set.
     */
    private void showBanner(List<String> images) {
        bannerInvoice.setIndicatorStyle(1);
        bannerInvoice.setTitleGravity(6);
        bannerInvoice.setImageLoader(new IndexGlideImageLoader());
        bannerInvoice.setImages(images);
        // 3 * 1000 ms is a 3000 ms delay between pages.
        bannerInvoice.setDelayTime(3 * 1000);
        // The click listener receives the same list that the banner displays.
        bannerInvoice.setOnItemClickListener(new ImagePreviewItemListener(this, images));
        bannerInvoice.start();
    }

    /**
     * Uses each URL as both the original and the thumbnail, keeping the input order.
     */
    List<ImageInfo> toImageInfos(List<String> images) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String image = images.get(i);
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(image);
            info.setThumbnailUrl(image);
            imageInfos.add(info);
        }
        return imageInfos;
    }

    @OnClick({R.id.iv_back, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release:
                // A logged-out user is sent to login and this screen is finished, so it is not on
                // the back stack when login returns.
                if (!LoginUtils.isLogin) {
                    openActivity(LoginActivity.class);
                    finish();
                } else if (ticket != null) {
                    // builder(1) must come before the setters; setData reads
                    // ticket.getHandlingFeeAmount(), so the tap does nothing until ticket is loaded.
                    purchaseDialog = new BillPurchaseDialog(this).builder(1)
                            .setOnBuyListener(new BillPurchaseInformationListener(this))
                            .setOnGetAccountListener(new BillPurchaseAccountListener(this))
                            .setData(purchaseInfos, enterprises, ticket.getHandlingFeeAmount());
                    purchaseDialog.show();
                }
                break;
        }
    }


    /**
     * Requests the payment gateways for the chosen company and this bill's id;
     * MerchantTicketPayTypeObserver receives the result.
     */
    void showTitle(String companyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("billId", ticket.getId());
        ApiService.createIndexService()
                .getPayTypeList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MerchantTicketPayTypeObserver(this));
    }

    /**
     * Requests the company's bank accounts for one payment gateway;
     * MerchantTicketBillAccountObserver receives the result.
     */
    void loadPaymentInfo(String companyId, String paymentGateway) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("paymentGateway", paymentGateway);
        ApiService.createIndexService()
                .findAccount(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MerchantTicketBillAccountObserver(this));
    }

    /**
     * Submits the purchase under the ticket's order id, not its bill id; backAcc is sent under the
     * key "bankAccount".
     */
    void submitPayment(String companyId, String backAcc, String paymentGateway) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", ticket.getOrderId());
        map.put("bankAccount", backAcc);
        map.put("companyId", companyId);
        map.put("paymentGateway", paymentGateway);
        ApiService.createIndexService()
                .receiveOrder(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new PurchaseSuccessObserver(this, this, true));

    }
}
