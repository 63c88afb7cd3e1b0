/*
 * Lists, uploads and deletes the trade contracts of one order. initView sets up a non-refreshing
 * list of ConstractModel rows; when the intent has extras, it reads the order id, issuing company
 * id and order type, which every later request reuses, and calls loadContracts. The upload button
 * checks storage permissions and the 100-item limit before opening a PDF picker, and
 * PdfCopyRunnable copies the picked file on a background thread. Row taps either delete a contract
 * through the API or open it in PDFLookActivity, and onDestroy posts an "Upload_update" event on
 * the EventBus.
 */
package com.welberix.zhong_lian_wang.issue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ConstractModel;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.main.EmptyViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 贸易合同列表
 */
public class TradeContractActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.upload_btn)
    MediumBoldTextView uploadBtn;
    @BindView(R.id.tv_submit)
    MediumBoldTextView tvSubmit;

    /**
     * Defaults to the empty string, but getString returns null when the extra is absent. Both uses
     * go through TextUtils.isEmpty, which treats null and empty alike.
     */
    private String orderId = "";
    private String companyId;
    private int orderType;

    Handler handler = new TradeContractFileHandler(this);

    /**
     * Both storage permissions are checked together and requested together, with request code 200.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_contract;
    }

    @Override
    protected void initView() {
        tvHeading.setText("贸易合同");
        // Maps each model type to its row holder: ConstractModel items render with
        // TradeConstractHolder and EmptyModel items with EmptyViewHolder.
        setupConfig(new PageConfig.Builder()
                .putHolder(ConstractModel.class, TradeConstractHolder.class) //data item
                .putHolder(EmptyModel.class, EmptyViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setEnabled(true).build());
        setupRefreshLayout();
        setupRecyclerView();

        // Pull-to-refresh and load-more are both off, so the list is filled only by loadContracts.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read and loadContracts is never called, so no contract list is
        // requested.
        if (bundle != null) {
            orderId = bundle.getString("orderId");//订单编号
            companyId = bundle.getString("companyId");//发单企业id
            orderType = bundle.getInt("orderType");//发单类型
            loadContracts();

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Submit only closes the screen, just like back; both paths still reach onDestroy,
            // which posts the update event.
            case R.id.tv_submit:
                finish();
                break;
            case R.id.upload_btn: //上传文件

                // If either permission is missing, the system request is shown and this tap ends
                // without opening the picker.
                if (!CommonUtil.checkPermission(activity, permissions)) {
                    ActivityCompat.requestPermissions(activity, permissions, 200);
                } else {
                    // The limit counts every adapter item: with 99 items the picker opens, with
                    // 100 a toast is shown instead.
                    if (adapter.getItems().size() < 100) {
                        // ACTION_GET_CONTENT with type application/pdf and CATEGORY_OPENABLE asks
                        // for a PDF that can be opened as a stream. Request code 1 is what
                        // onActivityResult checks for.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showShortToast(this, "最多上传100份贸易合同");
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int adapterPosition, View view) {
        // Items that are not ConstractModel, such as an EmptyModel row, are ignored.
        Object item = adapter.getItem(adapterPosition);
        if (item instanceof ConstractModel) {
            switch (view.getId()) {
                case R.id.btn_constract_delete: //删除
                    deleteContract(((ConstractModel) item).getId(), adapterPosition);
                    break;
                case R.id.tv_constract_file: //预览
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ((ConstractModel) item).getInvoiceImage());
                    // Only "url" is passed, so PDFLookActivity keeps its default trade-contract
                    // heading.
                    openActivity(PDFLookActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Sends one file as a multipart part named "file", together with text parts orderType,
     * companyId and, when orderId is non-empty, factorOrderId. The response goes to
     * TradeContractSubmitObserver.
     */
    void uploadFile(File file) {
        Map<String, RequestBody> bodys = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        // The multipart body is built only to get its parts list, which the service call takes
        // separately from the map of text fields.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Numeric values are sent as strings; an orderType of 2 becomes "2".
        bodys.put("orderType", RequestBody.create(MediaType.parse("application/json;charset=utf-8"), orderType + ""));
        bodys.put("companyId", RequestBody.create(MediaType.parse("application/json;charset=utf-8"), companyId + ""));
        //订单编号
        if (!TextUtils.isEmpty(orderId)) {
            bodys.put("factorOrderId", RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    orderId));
        }
        Log.e("test", new Gson().toJson(parts));
        // bindUntilEvent(DESTROY) is first in the chain, so the request is disposed when the
        // activity is destroyed. The other two transformers come from the base activity.
        ApiService.createIndexService().uploadContracts(bodys, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeContractSubmitObserver(this, activity, true));

    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // A one-element holder handed to PdfCopyRunnable; this method never reads it.
        final OutputStream[] os = new OutputStream[1];
        // Acts only on a successful result for request code 1, the PDF picker started by the
        // upload button.
        if (arg1 == RESULT_OK && arg0 == 1) {
            // Makes sure the "inpaint" directory exists in external storage before the copy thread
            // starts.
            File temp = new File(Environment.getExternalStorageDirectory() + "/inpaint/");
            if (!temp.exists())
                temp.mkdirs();
            // copy the picked pdf off the main thread
            new Thread(new PdfCopyRunnable(this, arg2, os)).start();
        }

    }

    /**
     * 获取合同列表
     */
    final void loadContracts() {
        // The order id is sent as factoringOrdersId, a different key from the factorOrderId used
        // by uploadFile, and only when non-empty.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderId))
            map.put("factoringOrdersId", orderId);
        map.put("companyId", companyId);
        map.put("orderType", orderType);
        ApiService.createIndexService().getContractList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeContractListObserver(this, this, true));
    }

    /**
     * 删除贸易合同
     */
    private void deleteContract(int id, int position) {
        // The adapter position is passed to TradeContractSelectObserver along with the request;
        // this method itself does not use it.
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        ApiService.createIndexService().deleteContract(body).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TradeContractSelectObserver(this, this, true, position));
    }

    @Override
    protected void onDestroy() {
        Bundle bundle = new Bundle();
        // The posted value comes from orderType: 1 maps to 2, and any other value, including 0
        // when no extras were read, maps to 1. It is posted before super.onDestroy runs.
        bundle.putInt("Upload_update", orderType == 1 ? 2 : 1);
        EventBus.getDefault().post(new RouteParams(bundle, "Upload_update"));
        super.onDestroy();
    }
}
