/*
 * Takes a recharge amount and a pay type and posts both to the xtRecharge service. startPayment
 * runs a payment runnable for an xtRechargeModel order on its own thread. checkOrderStatus then
 * sends the stored orderNumber and the pay type to rechargeCallback. payType is the state shared
 * by the icon refresh and both requests, so whichever option was tapped last is what gets sent.
 * Each request is bound to the activity's DESTROY event, so its subscriber stops receiving results
 * once the screen is destroyed.
 */
package com.welberix.zhong_lian_wang.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.rechargeBulletinModel;
import com.welberix.zhong_lian_wang.bean.xtRechargeModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SynergyBeanRechargeActivity extends BaseActivity {
    /**
     * Value of payType for the layout_wx option; the layout_zfb option uses the literal 2
     * throughout.
     */
    private static final int wxPayType = 1;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_to_account_amount)
    TextView tvToAccountAmount;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    /**
     * Pay type sent to the server as "type": 1 is wxPayType, 2 is the other option; initView
     * starts it at 2.
     */
    private int payType;
    rechargeBulletinModel bulletin;
    /**
     * Read by checkOrderStatus and sent as orderNumber alongside whatever payType holds at that
     * moment.
     */
    String orderNumber;
    @SuppressLint("HandlerLeak")
    Handler handler = new SynergyBeanRechargePayHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synergy_bean_recharge;
    }

    @Override
    protected void initView() {
        tvHeading.setText("旺旺豆充值");
        // Set before refreshPayIcons so the icons show the default option on first display.
        payType = 2;
        refreshPayIcons();
        loadAccountInfo();
    }

    private void loadAccountInfo() {
        ApiService.createUserService().getRechargeBulletin()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(SynergyBeanRechargeActivity.this.<rechargeBulletinModel>getResultTransformer())
                .subscribe(new SynergyBeanRechargeBulletinSubscriber(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_cancel, R.id.layout_zfb, R.id.layout_wx})
    public void onViewClicked(View view) {
        // Runs for every tap, the back and cancel buttons included, so the keyboard is closed
        // before any request, toast or finish.
        CommonUtil.closeKeyboard(this, this.etAmount);
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_confirm:
                String amount = this.etAmount.getText().toString().trim();
                // An entry that BigDecimal can't read, such as a lone point, counts as no amount,
                // as in the amount watcher.
                if (TextUtils.isEmpty(amount) || !SynergyBeanRechargeAmountWatcher.isNumber(amount)) {
                    ToastUtils.showShortToast(this, "请输入充值金额");
                } else {
                    BigDecimal decimal = new BigDecimal(amount);
                    // intValue drops the fraction, so 2.5 is judged as 2 here; the typed string,
                    // not this BigDecimal, is what showTitle sends.
                    if (decimal.intValue() <= 0) {
                        ToastUtils.showShortToast(this, "充值金额需大于0");
                    } else {
                        showTitle(amount);
                    }
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.layout_zfb:
                payType = 2;
                refreshPayIcons();
                break;
            case R.id.layout_wx:
                payType = wxPayType;
                refreshPayIcons();
                break;
        }
    }

    /**
     * Posts amount as the trimmed text the user typed, not a rounded value, with payType as read
     * at this moment; the xtRechargeModel result goes to SynergyBeanRechargeOrderSubscriber.
     */
    private void showTitle(String amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("type", payType);
        ApiService.createUserService().xtRecharge(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(SynergyBeanRechargeActivity.this.<xtRechargeModel>getResultTransformer())
                .subscribe(new SynergyBeanRechargeOrderSubscriber(this));
    }

    /**
     * Each call starts a new thread, so the runnable's work with this activity and the order data
     * happens off the main thread.
     */
    void startPayment(xtRechargeModel data) {
        SynergyBeanRechargePayRunnable payRunnable = new SynergyBeanRechargePayRunnable(this, data);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void refreshPayIcons() {
        // While payType is 1 or 2, exactly one icon gets wd_img_gx: with 1 the wx icon gets it and
        // the zfb icon gets wd_img_wgx, and 2 swaps them.
        this.ivWx.setImageResource(payType == wxPayType ? R.mipmap.wd_img_gx : R.mipmap.wd_img_wgx);
        this.ivZfb.setImageResource(payType == 2 ? R.mipmap.wd_img_gx : R.mipmap.wd_img_wgx);

    }

    /**
     * Sends orderNumber as it stands when called, with the current payType, so switching the
     * option between placing and checking an order changes the type sent here.
     */
    final void checkOrderStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("type", payType);
        ApiService.createUserService().rechargeCallback(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(SynergyBeanRechargeActivity.this.<String>getResultTransformer())
                .subscribe(new SynergyBeanRechargeDoneSubscriber(this));
    }

}
