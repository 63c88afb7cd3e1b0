/*
 * Shows one factoring order record as a list row and, for orders in certain states, runs a
 * per-second countdown in the update-time text. bindItem fills the views from the record, stops
 * any timer left from an earlier record, and starts a new one when the remaining time is positive.
 * It also saves the record and a deadline on the elapsed-realtime clock. A listener on the row
 * pauses the timer when the row leaves the window and restarts it with the time still left when
 * the row returns, so no timer runs while the row is off screen. Clicks on the look text go to the
 * inherited onViewClick.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.welberix.zhong_lian_wang.bean.FactorOrderModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FactoringOrderHolder extends BaseViewHolder<FactorOrderModel.RecordsBean> {


    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.iv_company_type)
    ImageView ivCompanyType;
    @BindView(R.id.tv_company)
    MediumBoldTextView tvCompany;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;

    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_interest_rate)
    TextView tvInterestRate;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_look)
    TextView tvLook;
    /**
     * Timer state shared by bindItem, the detach handler and resumeCountDown: the running timer,
     * the record it serves, the deadline on SystemClock.elapsedRealtime, and whether a detach cut
     * it off before that deadline.
     */
    private CountDownTimer countDownTimer;
    private FactorOrderModel.RecordsBean timerItem;
    private long timerDeadline;
    private boolean timerPaused;


    public FactoringOrderHolder(Context context, ViewGroup root) {
        // The row is inflated without being attached to root, leaving that to the list; the stored
        // context is later used for the countdown color.
        super(LayoutInflater.from(context).inflate(R.layout.item_factoring_order, root, false));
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
                    // The timer counts as paused only if its deadline is still ahead. For example,
                    // with a deadline of 50,000 ms, a detach at 48,000 sets paused to true, but a
                    // detach at 51,000 leaves it false, so an expired timer is never restarted.
                    timerPaused = timerDeadline > SystemClock.elapsedRealtime();
                }
            }
        });
    }

    private void resumeCountDown() {
        // Restarts a paused timer for the saved record, timed as deadline minus now: a deadline of
        // 50,000 and an attach at 45,000 give a 5,000 ms timer that ticks every 1,000 ms. Clearing
        // paused first keeps a second attach from starting another timer.
        if (timerPaused && timerItem != null) {
            timerPaused = false;
            countDownTimer = new FactoringOrderHolderTimer(this, timerDeadline - SystemClock.elapsedRealtime(), 1000L, timerItem);
            countDownTimer.start();
        }
    }

    @Override
    public void bindItem(int position, final FactorOrderModel.RecordsBean item, BaseAdapter2 adapter) {
        // Only the first row shows the separator line.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvTime.setText(item.getCreateTime());
        tvCompany.setText(item.getAcceptorName());
        tvState.setText(item.getOrderStateName());
        // Order type 2 gets one icon, and every other type gets the other.
        ivCompanyType.setImageResource(item.getOrderType() == 2 ? R.mipmap.bldd_img_bpbs : R.mipmap.bldd_img_fpy);
        tvBillAmount.setText(item.getBillAmount() + " 万");
        tvBillNumber.setText(item.getBillNumberTail());
        String expireTime = item.getExpireTime();
        // getExpireTime must be non-null here; a midnight time part is removed so the due date
        // shows as the date alone.
        if (expireTime.contains("00:00:00")) {
            expireTime = expireTime.replace("00:00:00", "");
        }
        // State 110 shows the bare due date, and every other state appends the remaining-days
        // count from getDays.
        if (item.getOrderState() == 110) {
            tvDueDate.setText(expireTime);
        } else {
            tvDueDate.setText(expireTime + String.format(Locale.getDefault(), " (剩%s天)", item.getDays()));
        }
        tvInterestRate.setText(item.getYearRate());
        tvUpdateTime.setText(item.getUpdateTime());
        // A holder can be rebound to another record, so the previous timer is stopped and the
        // pause flag is reset before any new timer starts; otherwise an old record's countdown
        // could keep writing to this row or be resumed on the next attach.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerPaused = false;
        // State 60 and states 13 and 14 get their own button text, and every other state gets the
        // default details text.
        tvLook.setText(item.getOrderState() == 60 ? "查看背书" : (item.getOrderState() == 13 || item.getOrderState() == 14) ? "去签约" : "查看详情");
        // Only these seven states can count down, and only when getOrderTime, given the record's
        // current time and update time, returns a positive number of milliseconds.
        if (item.getOrderState() == 13 || item.getOrderState() == 14
                || item.getOrderState() == 15 || item.getOrderState() == 40
                || item.getOrderState() == 50 || item.getOrderState() == 60
                || item.getOrderState() == 70) {
            String currentTime = item.getCurrentTime();
            long orderTime = CommonUtil.getOrderTime(currentTime, item.getUpdateTime());
            if (orderTime > 0) {
                // A missing update time becomes an empty prefix, so the countdown text stands on
                // its own.
                String time0 = TextUtils.isEmpty(item.getUpdateTime()) ? "" : item.getUpdateTime();
                tvUpdateTime.setText(buildCountdownText(time0, orderTime));
                timerItem = item;
                // The deadline is measured on elapsedRealtime, which wall-clock changes do not
                // move, so resumeCountDown can work out what is left after a detach.
                timerDeadline = SystemClock.elapsedRealtime() + orderTime;
                countDownTimer = new FactoringOrderHolderTimer(this, orderTime, 1000L, item);
                countDownTimer.start();
            }
        }
    }

    /**
     * Formats the remaining milliseconds as minutes and seconds in UTC, so any span of an hour or
     * more wraps: 3,725,000 ms is shown as 02:05.
     */
    SpannableStringBuilder buildCountdownText(String time0, long orderTime) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = format.format(new Date(orderTime));
        String countDownStr = String.format(Locale.getDefault(), "（倒计时 %s）", dateStr);
        SpannableStringBuilder style = new SpannableStringBuilder(time0 + countDownStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CommonUtil.getColor(context, R.color.colorTheme));
        // The color starts at the space after the four-character label and stops before the
        // closing bracket. With time0 empty and 02:05, the text has 11 chars and chars 4 to 9 are
        // colored.
        style.setSpan(foregroundColorSpan,
                time0.length() + 4, time0.length() + countDownStr.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @OnClick(R.id.tv_look)
    public void onViewClicked(View view) {
        // Forwards the look click to the inherited onViewClick with the clicked view.
        onViewClick(view);
    }

}
