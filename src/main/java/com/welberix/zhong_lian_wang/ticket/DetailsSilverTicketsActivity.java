/*
 * Shows the details of one silver ticket bill and starts the purchase flow for it. On creation it
 * reads the bill id from the intent extras and sends two requests: one for the bill detail and one
 * with no parameters. Each request hands its result to an observer that holds this activity.
 * showDetail fills the labels, rebuilds purchaseInfoList and sets up the banner. The release
 * button later passes that list, enterpriseList and ticket to BillPurchaseDialog, whose listeners
 * also receive this activity. The other request methods build parameter maps from ticket and the
 * chosen company, payment gateway and account, and every request is tied to the activity's DESTROY
 * event.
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

/*
*白银票券详情
* */
public class DetailsSilverTicketsActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    TextView txtHeading;
    @BindView(R.id.tv_company)
    MediumBoldTextView tvCompany;
    @BindView(R.id.tv_face_value)
    MediumBoldTextView tvFaceValue;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_transfer_count)
    TextView tvTransferCount;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.banner_invoice)
    MyBanner2 bannerInvoice;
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
    @BindView(R.id.iv_company_type)
    ImageView ivCompanyType;

    /**
     * Rows shown by the purchase dialog. The list is created empty in initView and rebuilt by
     * showDetail, so the dialog always shows what the last detail load wrote.
     */
    private List<PurchaseInformationModel> purchaseInfoList;
    BillPurchaseDialog buyDialog;//购买Dialog
    /**
     * Read by onViewClicked, showTitle and submitPayment, so it must be set before any of them
     * runs.
     */
    MerchantTicketModel ticket;//票据信息
    @BindView(R.id.tv_defects)
    TextView tvDefects;
    /**
     * Sent as "id" in the detail request. It stays 0 when the intent carries no extras.
     */
    private long billDetailId;
    /**
     * Passed unchanged to the purchase dialog's setData.
     */
    List<EnterpriseModel> enterpriseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_silver_tickets;
    }

    @Override
    protected void initView() {
        txtHeading.setText("票据详情");

        purchaseInfoList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getLong returns 0 when the key is absent, so the detail request still runs, with id
            // 0.
            billDetailId = extras.getLong("bill_detail_id");
        }
        // Both requests start here and finish asynchronously in no fixed order, so neither result
        // may depend on the other.
        loadDetail(billDetailId);
        loadTickets();
    }

    /*
     * 获取企业列表
     * */
    private void loadTickets() {
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // result reaches views that are already gone.
        ApiService.createIndexService().selectEnterpriseList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new EnterpriseListObserver(this));
    }

    /*
     *白银票据详情
     * */
    private void loadDetail(long billDetailId) {
        Map<String, Object> params = new HashMap<>();
        // Only the bill id is sent; the detail result goes to MerchantTicketObserver, which
        // receives this activity twice plus the flag true.
        params.put("id", billDetailId);
        ApiService.createIndexService().getHallDetails(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MerchantTicketObserver(this, this, true));
    }

    void showDetail(MerchantTicketModel data) {
        // getXtAcceptor() and getExpireTime() are dereferenced directly, so the detail must
        // contain both.
        XtAcceptorModel xtAcceptor = data.getXtAcceptor();
        tvCompany.setText(xtAcceptor.getName());
        tvBillNumber.setText(data.getBillNumber());
        tvFaceValue.setText(data.getBillAmount());
        tvBankType.setText(xtAcceptor.getTypeBank());
        tvTransferCount.setText(data.getTransferCount() + "次");
        // billType 2 selects pj_img_yp; any other value selects pj_img_sp.
        ivCompanyType.setImageResource(data.getBillType() == 2 ? R.mipmap.pj_img_yp : R.mipmap.pj_img_sp);

        // An empty or null defect string shows "--". The dialog row built later copies this
        // label's text, so it shows "--" as well.
        tvDefects.setText(TextUtils.isEmpty(data.getDefectStr()) ? "--" : data.getDefectStr());

        String deadlineFormat = data.getExpireTime();
        // Only the "00:00:00" text is removed, so an expire time "D 00:00:00" becomes "D " with
        // its space kept. The same value fills the due date, the expire time and the dialog row.
        if (deadlineFormat.contains("00:00:00")) deadlineFormat = deadlineFormat.replace("00:00:00", "");
        tvDueDate.setText(deadlineFormat);
        // Page labels put the unit right after the value, while the dialog rows below add a space.
        // For example, amount 10 shows "10万" here and "10 万" in the dialog.
        tvFaceValueInfo.setText(data.getBillAmount() + "万");
        tvExpireTime.setText(deadlineFormat);
        tvAdjustmentDays.setText(data.getAdjustDays() + "天");
        tvDaysRemaining.setText(data.getRestDays() + "天");
        tvInterestRate.setText(data.getYearRate() + "%");
        tvDeduction.setText(data.getDeduction() + "元");
        tvActualAmountPaid.setText(data.getRealPay() + "元");
        tvCollectionMethodSupported.setText(CommonUtil.getPaymentGateway(data.getPaymentGatewayList()));

        // The list is cleared first so that a repeated detail load does not append duplicate rows.
        // The order of the adds is the order the dialog receives.
        purchaseInfoList.clear();
        // The acceptor row carries two values, the name and the bank type.
        purchaseInfoList.add(new PurchaseInformationModel("承兑人", xtAcceptor.getName(), xtAcceptor.getTypeBank()));
        purchaseInfoList.add(new PurchaseInformationModel("票面金额", data.getBillAmount() + " 万"));
        purchaseInfoList.add(new PurchaseInformationModel("到期日期", deadlineFormat));
        purchaseInfoList.add(new PurchaseInformationModel("瑕疵", tvDefects.getText().toString()));
        purchaseInfoList.add(new PurchaseInformationModel("调整天数", data.getAdjustDays() + " 天"));
        purchaseInfoList.add(new PurchaseInformationModel("剩余天数", data.getRestDays() + " 天"));
        purchaseInfoList.add(new PurchaseInformationModel("利率", data.getYearRate() + " %"));
        purchaseInfoList.add(new PurchaseInformationModel("每十万扣息", data.getDeduction() + " 元"));
        purchaseInfoList.add(new PurchaseInformationModel("实付金额", data.getRealPay() + " 元"));

        purchaseInfoList.add(new PurchaseInformationModel("背书次数", data.getTransferCount() + " 次"));
        purchaseInfoList.add(new PurchaseInformationModel("票号", data.getBillNumber()));
        //设置票面图片
        List<String> images = CommonUtil.string2List(data.getBillImage(), ",");
        // Only the first comma-separated image goes to the banner, so "a,b,c" shows just "a". With
        // no image the banner gets an empty list.
        List<String> url = new ArrayList<>();
        if (!CommonUtil.isEmpty(images)) {
            url.add(images.get(0));
        }
        setupBanner(url);
    }

    /*
     * 设置banner
     * */
    private void setupBanner(List<String> bannerImageList) {
        bannerInvoice.setIndicatorStyle(1);
        bannerInvoice.setTitleGravity(6);
        bannerInvoice.setImageLoader(new IndexGlideImageLoader());
        bannerInvoice.setImages(bannerImageList);
        // The page changes every 3000 ms.
        bannerInvoice.setDelayTime(3000);
        // The click listener gets the same list as setImages, so a clicked position matches its
        // image.
        bannerInvoice.setOnItemClickListener(new ImagePreviewClickListener(this, bannerImageList));
        // start runs last, after every setting above has been applied.
        bannerInvoice.start();
    }

    /**
     * Builds one ImageInfo per URL, using the same URL as both origin and thumbnail. An empty
     * input gives an empty list.
     */
    List<ImageInfo> toImageInfos(List<String> bannerImageList) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < bannerImageList.size(); i++) {
            String url = bannerImageList.get(i);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageInfoList.add(imageInfo);
        }
        return imageInfoList;
    }

    @OnClick({R.id.iv_back, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release:
                // The static login flag is read at click time, not when the screen opens.
                if (LoginUtils.isLogin) {
                    // setData reads ticket.getHandlingFeeAmount(), so the tap does nothing until
                    // ticket is loaded.
                    if (ticket == null) {
                        break;
                    }
                    buyDialog = new BillPurchaseDialog(this).builder(1)
                            .setOnBuyListener(new PurchaseInformationListener(this))
                            .setOnGetAccountListener(new BillAccountSelectionListener(this))
                            .setData(purchaseInfoList, enterpriseList, ticket.getHandlingFeeAmount());
                    buyDialog.show();
                } else {
                    // When not logged in, the login screen opens and this screen finishes, so the
                    // bill id is not kept here.
                    openActivity(LoginActivity.class);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /*
     * 提交购买数据
     * */
    void showTitle(String id) {
        // Sends the chosen company id and the ticket's getId() as billId. The result goes to
        // PayTypeObserver.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", id);
        params.put("billId", ticket.getId());
        ApiService.createIndexService().getPayTypeList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new PayTypeObserver(this));
    }

    void submitPayment(String companyId, String bankAccount, String paymentGateway) {
        Map<String, Object> params = new HashMap<>();
        // The id sent here is ticket.getOrderId(), not getId() as in showTitle.
        params.put("id", ticket.getOrderId());
        params.put("bankAccount", bankAccount);
        params.put("companyId", companyId);
        params.put("paymentGateway", paymentGateway);
        ApiService.createIndexService().receiveOrder(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeOrderObserver(this, this, true));
    }

    /*
     * 查询企业收款账户
     * */
    void queryBankAccount(String companyId, String paymentGateway) {
        // Sends the company and payment gateway; the account result goes to BillAccountObserver.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("paymentGateway", paymentGateway);
        ApiService.createIndexService().findAccount(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new BillAccountObserver(this));
    }
}
