/*
 * Rx mapping step that writes the typed value times 1.2 into etInterestRate and shares the
 * activity's flag with MonthlyRateMapper: each mapper sets the flag before writing, and the other
 * one, seeing that value, resets it to 0 instead of writing back.
 */
package com.welberix.zhong_lian_wang.index;

import android.text.TextUtils;

import java.math.BigDecimal;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class AnnualRateMapper implements Function {
    final TicketCalculatorActivity activity;

    AnnualRateMapper(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return toAnnualRate((CharSequence) obj);
    }


    public Observable<String> toAnnualRate(CharSequence charSequence) throws Exception {
        String str = charSequence.toString();
        // Flag 1 is set by MonthlyRateMapper before its own write, so here the flag is only reset
        // to 0 and nothing is written.
        if (activity.flag != 1) {
            activity.flag = 2;
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Example: "0.5" times 1.2 is 0.60, and stripTrailingZeros gives "0.6". Text
                    // that BigDecimal cannot parse, such as ".", throws inside the try and leaves
                    // etInterestRate as it was.
                    activity.etInterestRate.setText(new BigDecimal(str).multiply(new BigDecimal("1.2")).stripTrailingZeros().toPlainString());
                } catch (Exception e) {

                }
            } else {
                activity.etInterestRate.setText("");
            }
        } else {
            activity.flag = 0;
        }
        // Whichever branch ran, the original text goes on unchanged as a one-item Observable.
        return Observable.just(str);
    }
}
