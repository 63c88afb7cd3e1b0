/*
 * Handles the ticket calculation response by parsing each value's toString() as JSON into an
 * AmountInfoModel, then copying six of its fields into the calculator activity's result text
 * views.
 */
package com.welberix.zhong_lian_wang.index;

import com.google.gson.Gson;
import com.welberix.zhong_lian_wang.bean.AmountInfoModel;

class AmountInfoObserver extends com.welberix.common.observer.BaseObserver<Object> {
    final TicketCalculatorActivity activity;

    AmountInfoObserver(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    public void onNext(Object obj) {

        AmountInfoModel amountInfoModel = new Gson().fromJson(obj.toString(), AmountInfoModel.class);
        // Concatenating with an empty string turns the day count into a String, so a numeric value
        // is shown as text rather than taken by setText as a string resource ID.
        activity.tvInterestAccrual.setText(amountInfoModel.getInterestDays() + "");
        activity.tvDeduction.setText(amountInfoModel.getTenAmount());
        activity.tv_annual_interest_rate.setText(amountInfoModel.getYearRate());
        activity.tv_monthly_interest_rate.setText(amountInfoModel.getMonthRate());
        activity.tvDiscount.setText(amountInfoModel.getInterest());
        activity.tvCash.setText(amountInfoModel.getRealPay());
    }
}
