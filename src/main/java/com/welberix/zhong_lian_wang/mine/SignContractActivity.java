/*
 * Shows an order's contract and submits its signature. initView greys out and disables the sign
 * button and enables JavaScript and file access on the WebView. If the intent carries extras, it
 * reads order_detail_id and requests the contract through downloadContract, handled by
 * SignContractPdfSubscriber. A tap on the sign button posts the same id to signContract, and back
 * finishes. onDestroy cancels the verification-code countdown.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDownAnxin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class SignContractActivity extends BaseActivity {

    /**
     * Stays 0 when no extras are passed, and Bundle.getLong also gives 0 if the key is missing.
     */
    private long orderDetailId;

    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_verification_code)
    TimeCountDownAnxin tvVerificationCode;
    @BindView(R.id.wb_view)
    WebView wbView;
    @BindView(R.id.tv_registered)
    MediumBoldTextView tvRegistered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_contract;
    }

    @Override
    protected void initView() {
        // The sign button starts grey and disabled, so a tap cannot reach signContract until
        // something enables it.
        tvRegistered.setBackground(getResources().getDrawable(R.drawable.bg_gray_shape));
        tvRegistered.setEnabled(false);

        WebSettings webSettings = wbView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        Bundle bundle = getIntent().getExtras();
        // The contract loads only when extras exist, and only after the WebView settings above are
        // applied.
        if (bundle != null) {
            orderDetailId = bundle.getLong("order_detail_id");
            loadContract();
        }
        tvVerificationCode.setOnTimerCountDownListener(new SignContractCountDownListener(this));
    }

    private void loadContract() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderDetailId);
        ApiService.createUserService().downloadContract(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SignContractPdfSubscriber(this, this, true));
    }

    @OnClick({R.id.iv_back, R.id.tv_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_registered:
                signContract();
                break;
        }
    }

    private void signContract() {
        Map map = new HashMap<>();
        // Sent as a string, so 42 becomes "42", whereas loadContract puts the long value itself.
        map.put("id", orderDetailId + "");
        ApiService.createUserService().signContract(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SignContractSuccessSubscriber(this, this, true));
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the countdown is cancelled; the null check covers the field
        // having been cleared, as unbind sets it to null.
        super.onDestroy();
        if (tvVerificationCode != null) {
            tvVerificationCode.cancel();
        }
    }
}
