/*
 * Consumer whose accept discards each value it receives and leaves the stored activity untouched.
 */
package com.welberix.zhong_lian_wang.index;

import io.reactivex.functions.Consumer;

class MonthlyRateFieldNoopConsumer implements Consumer<Object> {
    final TicketCalculatorActivity activity;

    MonthlyRateFieldNoopConsumer(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {

    }
}
