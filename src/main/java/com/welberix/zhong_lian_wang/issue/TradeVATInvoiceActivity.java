/*
 * Screen that lists the VAT invoices for one company and optional order, and lets the user upload
 * invoice photos, edit and save entries, preview images and delete rows. initView reads orderId,
 * companyId and orderType from the intent extras and loads the list. Rows are
 * TradeVATInvoiceHolder views whose clicks arrive in onItemClick, which then routes to the image
 * preview, a delete call, or amount validation followed by a save call. Every network call follows
 * the same pipeline: an ApiService request, disposal when the activity is destroyed, the default
 * and result transformers, and then one of the TradeVAT observer classes. Leaving the screen posts
 * an EventBus event so that other pages can refresh.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.TradeVATInvoiceModel;
import com.welberix.zhong_lian_wang.main.EmptyViewHolder;
import com.welberix.zhong_lian_wang.widget.KeyboardStateObserver;
import com.welberix.zhong_lian_wang.widget.SelectPhotoDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeVATInvoiceActivity extends BaseLoadActivity {
    /**
     * Starts as "" but may become null in initView if the extra is missing; the TextUtils.isEmpty
     * checks treat null and empty the same, so the order id is then left out of requests.
     */
    private String orderId = "";
    /**
     * Sent with the list and upload requests; in onDestroy a value of 1 maps to event value 2 and
     * any other value maps to 1.
     */
    private int orderType;
    private String companyId;
    /**
     * Rebuilt on every allowed upload click and used by onActivityResult; it stays null until the
     * first such click.
     */
    private SelectPhotoDialog photoDialog;
    boolean keyboardShown = false;

    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_invoice_total_amount)
    TextView tvInvoiceTotalAmount;
    @BindView(R.id.tv_submit)
    MediumBoldTextView tvSubmit;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.ll_invoice_list)
    LinearLayout llInvoiceList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_vat_invoice;
    }

    @Override
    protected void initView() {
        tvHeading.setText("增值税发票");

        // Registers a keyboard visibility listener that holds this activity.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new TradeVATKeyboardListener(this));

        // Maps each row model class to its holder class, so invoice models render as
        // TradeVATInvoiceHolder rows and EmptyModel renders as the empty placeholder.
        setupConfig(new PageConfig.Builder()
                .putHolder(TradeVATInvoiceModel.class, TradeVATInvoiceHolder.class)
                .putHolder(EmptyModel.class, EmptyViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setEnabled(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        // Pull-to-refresh is switched off, so the list reloads only through direct loadInvoiceList
        // calls.
        setRefreshEnabled(false);

        // Without extras nothing is loaded and the ids keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            companyId = bundle.getString("companyId");
            orderType = bundle.getInt("orderType");
            loadInvoiceList();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.upload_btn})
    public void onViewClicked(View view) {
        // Back and submit both just finish; finishing leads to onDestroy, which posts the update
        // event.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                finish();
                break;
            case R.id.upload_btn:
                // The limit counts every adapter item, so at 100 items the dialog is not opened
                // and a toast is shown instead.
                if (adapter.getItems().size() < 100) {
                    photoDialog = new SelectPhotoDialog(this, null).builder().setGenderListener(new TradeVATPhotoListener(this));
                    photoDialog.show();
                } else {
                    ToastUtils.showShortToast(this, "最多上传100张增值税发票");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards the picker result to the dialog; if no upload click has happened yet,
            // photoDialog is null and the resulting exception is caught and printed.
            photoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one image file as a multipart "file" part, plus text fields in a map of RequestBody
     * values.
     */
    void uploadInvoiceImage(File file) {
        Map params = new HashMap<>();

        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);

        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(),requestBody);

        // Takes only the parts list from the built body; the map fields travel separately.
        List<okhttp3.MultipartBody.Part> requestBodyList = builder.build().parts();

        params.put("orderType", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), orderType +""));
        // String concatenation turns a null companyId into the text "null" rather than omitting
        // it.
        params.put("companyId", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), companyId +""));
        // The order id goes under the key factorOrderId, and only when it is non-empty.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("factorOrderId", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), orderId +""));
        }

        // Logs the part list as JSON at error level under the tag "test".
        Log.e("test", new Gson().toJson(requestBodyList));

        // The subscription is disposed on DESTROY; TradeVATSubmitObserver receives the outcome.
        ApiService.createIndexService()
                .uploadInvoice(params, requestBodyList)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeVATSubmitObserver(this, activity, true));

    }

    /**
     * Requests the invoice rows for this company, type and order; the order id is sent under
     * factoringOrdersId, and companyId is put in even when null.
     */
    final void loadInvoiceList() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("factoringOrdersId", orderId);
        }
        params.put("companyId", companyId);
        params.put("orderType", orderType);
        ApiService.createIndexService()
                .getInvoiceList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeVATInvoiceListObserver(this, this, true));

    }

    /**
     * Only TradeVATInvoiceModel rows react; placeholder rows fail the instanceof check and are
     * ignored.
     */
    @Override
    public void onItemClick(int position, View view) {
        Object object = adapter.getItem(position);
        if (object instanceof TradeVATInvoiceModel) {
            TradeVATInvoiceModel model = (TradeVATInvoiceModel) object;
            switch (view.getId()) {
                case R.id.iv_invoice_img:
                    showTitle(model.getInvoiceImage());
                    break;
                case R.id.btn_invoice_delete:
                    deleteInvoice(model.getId(), position);
                    break;
                case R.id.btn_invoice_save:
                    // Validates the amount from the model, not from the edit field, before saving.
                    String amount = model.getInvoiceAmount();
                    if (TextUtils.isEmpty(amount)){
                        ToastUtils.showShortToast(activity,"请输入发票金额");
                    }else {
                        try {
                            // BigDecimal throws on text such as "12a"; the catch below shows the
                            // format-error toast.
                            double number = new BigDecimal(amount).doubleValue();

                            // Accepted range is 1 to 1,000,000,000 inclusive: "0.5" is rejected as
                            // below 1, while "1000000000" passes.
                            if (number > 1_000_000_000 || number < 1) {
                                if (number > 1_000_000_000) {
                                    ToastUtils.showShortToast(activity, "发票金额不能大于10亿");
                                } else if (number < 1) {
                                    ToastUtils.showShortToast(activity, "发票金额不能小于1");
                                }
                            } else {
                                // At most two digits after the decimal point
                                if (amount.contains(".")) {
                                    // Counts the characters after the point: for "12.345", 6 - 2 -
                                    // 1 = 3, so it is rejected; "12.3" gives 1 and "12." gives 0,
                                    // and both are saved.
                                    int size = (amount.length() - amount.indexOf(".")) - 1;
                                    if (size <= 2) {
                                        saveInvoice(model, view);
                                    } else {
                                        ToastUtils.showShortToast(activity, "发票金额应只保留小数点后两位");
                                    }
                                } else {
                                    saveInvoice(model, view);
                                }
                            }


                        } catch (Exception e) {
                            ToastUtils.showShortToast(activity, "发票金额格式错误");
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Splits a comma-separated image field into URLs and opens the zoomable preview at the first
     * one; an empty or null field does nothing.
     */
    private void showTitle(String invoiceImage) {
        if (!TextUtils.isEmpty(invoiceImage)) {
            List<String> imageUrls = new ArrayList<>();
            if (invoiceImage.contains(",")) {
                String[] images = invoiceImage.split(",");
                for (int i = 0; i < images.length; i++) {
                    imageUrls.add(images[i]);
                }
            } else {
                imageUrls.add(invoiceImage);
            }
            ImagePreview.getInstance().setContext(activity).setIndex(0).setImageInfoList(toImageInfos(imageUrls)).setZoomTransitionDuration(300).setEnableClickClose(true).setLoadStrategy(ImagePreview.LoadStrategy.Default).setEnableDragClose(true)
                    .setBigImageLongClickListener(new TradeVATImageLongClickListener(TradeVATInvoiceActivity.this)).start();
        }

    }

    /**
     * Uses the same URL as both the original and the thumbnail, and keeps the input order.
     */
    private List<ImageInfo> toImageInfos(List<String> images) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        ImageInfo imageInfo;
        for (int i = 0; i < images.size(); i++) {
            String image = images.get(i);
            imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(image);
            imageInfo.setThumbnailUrl(image);
            imageInfos.add(imageInfo);
        }
        return imageInfos;
    }

    /**
     * Builds the save request from the model's current fields; the id is turned into a string, and
     * the other fields are sent as stored.
     */
    private void saveInvoice(TradeVATInvoiceModel model, View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", model.getId()+"");
        params.put("invoiceCode", model.getInvoiceCode());
        params.put("invoiceNo", model.getInvoiceNo());
        params.put("companyId", companyId);

        // A null or empty billing time is sent as "" instead of null.
        if (TextUtils.isEmpty(model.getBillingTime())){
            params.put("billingTime", "");
        }else {
            params.put("billingTime", model.getBillingTime());
        }

        params.put("invoiceAmount", model.getInvoiceAmount());
        params.put("checkCodeLast", model.getCheckCodeLast());
        params.put("invoiceImage", model.getInvoiceImage());
        ApiService.createIndexService()
                .saveInvoice(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeVATHideViewObserver(this, this, true, view));

    }

    /**
     * Deletes one invoice by id and passes the row position on to TradeVATSelectObserver.
     */
    private void deleteInvoice(int invoiceId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", invoiceId);
        ApiService.createIndexService()
                .deleteInvoice(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeVATSelectObserver(this, this, true, position));

    }

    /**
     * Reloads the whole list; with refresh disabled this runs only if a refresh is triggered
     * another way.
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadInvoiceList();
    }

    @Override
    protected void onDestroy() {
        // Post an update event so other pages refresh their data
        Bundle bundle = new Bundle();
        // Posts the mapped type under the same key and tag "Upload_update" before the base class
        // tears the activity down.
        bundle.putInt("Upload_update", orderType == 1? 2: 1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams(bundle, "Upload_update"));
        super.onDestroy();
    }
}
