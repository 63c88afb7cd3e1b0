/*
 * List row for one order. bindItem fills the row from an OrderModel.RecordsBean and the adapter's
 * orderType tag, picks the action buttons for the order state, and for states 30, 40, 50, 60 and
 * 70 starts a one-second countdown on the update-time text. The timer is shared row state:
 * bindItem cancels the previous timer, a detach stops it and records whether time was left, and a
 * reattach rebuilds it from the saved deadline.
 */
package com.welberix.zhong_lian_wang.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.OrderModel;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的订单列表
 */
public class BuyOrderViewHolder extends BaseViewHolder<OrderModel.RecordsBean> {
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_company)
    MediumBoldTextView tvCompany;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.iv_company_type)
    ImageView ivCompanyType;

    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;

    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;

    @BindView(R.id.tv_due_date)
    TextView tvDueDate;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_interest_rate)
    TextView tvInterestRate;

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R.id.tv_shelves)
    TextView tvShelves; //上下架

    @BindView(R.id.tv_del)
    TextView tvDel; //删除

    @BindView(R.id.tv_look)
    TextView tvLook; //查看详情

    private CountDownTimer countDownTimer; //超时倒计时
    /**
     * timerItem and timerDeadline describe the running countdown, giving its order and its end in
     * elapsedRealtime milliseconds; timerPaused becomes true only when a detach stops the timer
     * early.
     */
    private OrderModel.RecordsBean timerItem;
    private long timerDeadline;
    private boolean timerPaused;

    public BuyOrderViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_bill_transaction, parent, false));
        this.context = context;
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                resumeCountDown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    // Paused only if the deadline is still ahead: a row detached with 90 s left
                    // gets true, while a timer that already ran out stays unpaused and is not
                    // restarted.
                    timerPaused = timerDeadline > SystemClock.elapsedRealtime();
                }
            }
        });
    }

    /**
     * Restarts from the saved deadline rather than the original length, so time spent off screen
     * still counts: a row detached with 90 s left and reattached 30 s later restarts at 60 s.
     */
    private void resumeCountDown() {
        if (timerPaused && timerItem != null) {
            timerPaused = false;
            countDownTimer = new BuyOrderCountDownTimer(this, timerDeadline - SystemClock.elapsedRealtime(), 1000L, timerItem);
            countDownTimer.start();
        }
    }

    @Override
    public void bindItem(int position, OrderModel.RecordsBean recordsBean, BaseAdapter2 adapter) {
        // The adapter must carry an Integer orderType tag, or unboxing fails; orderType 1 selects
        // the receive-order time here and different button texts in updateButtons.
        int orderType = (int) adapter.getTag("orderType");
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvTime.setText(orderType == 1 ? recordsBean.getReceiveOrderTime() : recordsBean.getCreateTime());
        // The state text below shows 待接收 only when orderType is 1, the state is 20 and the login
        // model's type is 3; otherwise it shows the record's state name.
        tvCompany.setText(recordsBean.getAcceptorName()); //企业名
        //订单状态
        tvState.setText(orderType == 1 && recordsBean.getOrderState() == 20 && LoginUtils.getLoginModel().getType() == 3 ? "待接收" :
                recordsBean.getOrderStateName());
        ivCompanyType.setImageResource(recordsBean.getBillType() == 2 ? R.mipmap.pj_img_yp : R.mipmap.pj_img_sp); //商票银票图标
        tvBillAmount.setText(recordsBean.getBillAmount() + " 万"); //金额
        tvBillNumber.setText(TextUtils.isEmpty(recordsBean.getBillNumberTail()) ? "--" : recordsBean.getBillNumberTail()); //票号尾
        String expireTime = recordsBean.getExpireTime();
        // The midnight time part is cut out, so an expire time ending in 00:00:00 shows only its
        // date part followed by a space.
        if (expireTime.contains("00:00:00")) {
            expireTime = expireTime.replace("00:00:00", "");
        }
        // The remaining-days suffix is added only when days is non-empty; for example, days "12"
        // appends " (剩12天)".
        tvDueDate.setText(expireTime + (TextUtils.isEmpty(recordsBean.getDays()) ? "" : String.format(Locale.getDefault(), " (剩%s天)", recordsBean.getDays()))); //到期日
        tvDiscount.setText(TextUtils.isEmpty(recordsBean.getDeduction()) ? "--" : recordsBean.getDeduction() + " 元"); //贴息
        tvInterestRate.setText(TextUtils.isEmpty(recordsBean.getYearRate()) ? "--" : recordsBean.getYearRate() + " %");
        tvUpdateTime.setText(recordsBean.getUpdateTime());
        // A recycled holder may still own the previous item's timer; cancelling it stops the old
        // countdown from writing into this row.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears any pause left from an earlier detach, so the next attach does not revive the old
        // countdown.
        timerPaused = false;
        updateButtons(orderType, recordsBean.getOrderState());
        if (recordsBean.getOrderState() == 30 || recordsBean.getOrderState() == 40 || recordsBean.getOrderState() == 50 || recordsBean.getOrderState() == 60
                || recordsBean.getOrderState() == 70) {
            // The result is used as the remaining milliseconds; zero or a negative value means no
            // countdown, and the plain update time set above stays.
            long currentTime = CommonUtil.getOrderTime(recordsBean.getCurrentTime(), recordsBean.getUpdateTime());
            if (currentTime > 0) {
                String time = TextUtils.isEmpty(recordsBean.getUpdateTime()) ? "" : recordsBean.getUpdateTime();
                tvUpdateTime.setText(buildCountdownText(time, currentTime));
                timerItem = recordsBean;
                // The deadline is kept in elapsedRealtime, which wall-clock changes do not move,
                // so resumeCountDown can work out the time left.
                timerDeadline = SystemClock.elapsedRealtime() + currentTime;
                countDownTimer = new CountDownTimer(currentTime, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvUpdateTime.setText(buildCountdownText(
                                TextUtils.isEmpty(recordsBean.getUpdateTime()) ? "" : recordsBean.getUpdateTime(),
                                millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tvUpdateTime.setText(recordsBean.getUpdateTime());
                    }
                };
                countDownTimer.start();
            }
        }
    }

    //倒计时文字
    SpannableStringBuilder buildCountdownText(String time, long currentTime) {
        // Example: 3,725,000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds and the text
        // 1:02:05; 125,000 ms has no hours and gives 02:05.
        long totalSeconds = currentTime / 1000L;
        long hours = totalSeconds / 3600L;
        String text = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, (totalSeconds % 3600L) / 60L, totalSeconds % 60L)
                : String.format(Locale.US, "%02d:%02d", (totalSeconds % 3600L) / 60L, totalSeconds % 60L);
        String timeText = String.format(Locale.getDefault(), "（倒计时 %s）", text);
        SpannableStringBuilder builder = new SpannableStringBuilder(time + timeText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtil.getColor(context, R.color.colorTheme));
        // The span starts 4 characters into timeText, at the space after the label, and ends
        // before the closing bracket, so only that space and the digits take the theme color; the
        // offsets assume the label keeps its length.
        builder.setSpan(colorSpan, time.length() + 4, time.length() + timeText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    //更新操作按钮
    private void updateButtons(int orderType, int orderState) {
        // All three buttons are reset first because holders are reused; each case then turns on
        // only what its state needs.
        tvDel.setVisibility(View.GONE); //删除
        tvLook.setVisibility(View.VISIBLE); //查看详情
        tvShelves.setVisibility(View.GONE); //上下架

        switch (orderState) {
            case 10: //永远只显示 查看详情
            case 50:
            case 80:
            case 90:
            case 100:
                tvLook.setText("查看详情");
                break;
            // With orderType 1 and login type 3, state 20 shows only 去接收 and breaks out early;
            // every other state-20 row goes on to show the 下架 button on tvDel.
            case 20:
                //待接收(买方->去接收)
                if (orderType == 1 && LoginUtils.getLoginModel().getType() == 3) {
                    tvLook.setText("去接收");
                    break;
                }
                //卖方交易单->（排队中刚上架）下架、查看详情
                tvDel.setVisibility(View.VISIBLE); //删除
                tvDel.setText("下架");
                tvLook.setText("查看详情");
                break;
            case 30:
                //卖方交易单->（待确认）去确认、查看详情
                tvLook.setText(orderType == 1 ? "查看详情" : "去确认");
                break;
            case 40:
                //买方交易单->（待付款）去支付、查看详情
                tvLook.setText(orderType == 1 ? "去支付" : "查看详情");
                break;
            case 60:
                //买方 卖方->（待签收）查看背书、查看详情
                tvLook.setText(orderType == 1 ? "查看详情" : "查看背书");
                break;
            case 70:
                //买方交易单->（已签收）完成签收、查看详情
                tvLook.setText(orderType == 1 ? "完成签收" : "查看详情");
                break;
            case 110: //卖方（已取消）删除、查看详情
                tvDel.setVisibility(View.VISIBLE); //删除
                tvDel.setText("删除");
                tvLook.setText("查看详情");
                break;
            // State 120 is the only one that shows tvShelves.
            case 120: //卖方（已下架）上下架、删除、查看详情
                tvDel.setVisibility(View.VISIBLE); //删除
                tvShelves.setVisibility(View.VISIBLE); //上下架
                tvDel.setText("删除");
                tvLook.setText("查看详情");
                break;
        }
    }

    @OnClick({R.id.tv_shelves, R.id.tv_del, R.id.tv_look})
    public void onViewClicked(View view) {
        // Forwards each of the three button clicks, with its view, to onViewClick inherited from
        // BaseViewHolder.
        onViewClick(view);
    }
}
