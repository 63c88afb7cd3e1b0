/*
 * Rx mapping step that writes the typed value divided by 1.2 into etMonthlyInterestRate, the
 * reverse of AnnualRateMapper, and returns the typed text unchanged as a one-item Observable.
 */
package com.welberix.zhong_lian_wang.index;

import android.text.TextUtils;

import java.math.BigDecimal;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class MonthlyRateMapper implements Function {
    final TicketCalculatorActivity activity;

    MonthlyRateMapper(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return toMonthlyRate((CharSequence) obj);
    }

    public Observable<String> toMonthlyRate(CharSequence charSequence) throws Exception {
        String str = charSequence.toString();
        // the flag keeps the two rate fields from updating each other in a loop
        if (activity.flag != 2) {
            // Setting 1 before the write tells AnnualRateMapper, if it runs while the flag is
            // still 1, to reset it to 0 rather than write back.
            activity.flag = 1;
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Scale 4 with rounding mode 1 (ROUND_DOWN) truncates, so "1" gives 0.8333,
                    // and "0.6" gives 0.5000, stripped to "0.5". Unparseable text throws inside
                    // the try and is swallowed.
                    activity.etMonthlyInterestRate.setText(new BigDecimal(str).divide(new BigDecimal("1.2"), 4, 1).stripTrailingZeros().toPlainString());
                } catch (Exception e) {

                }
            } else {
                activity.etMonthlyInterestRate.setText("");
            }
        } else {
            activity.flag = 0;
        }
        return Observable.just(str);
    }
}
