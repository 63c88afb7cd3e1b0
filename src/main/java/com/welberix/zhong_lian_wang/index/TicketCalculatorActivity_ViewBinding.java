/*
 * Connects TicketCalculatorActivity to its layout. The constructor looks up each bound field by id
 * and stores it on the activity, then finds the seven clickable views, keeps them in fields and
 * attaches one listener object to each. unbind reverses this: it nulls the activity's view fields
 * and removes the listeners, and it may run only once per binding. The click views are kept here
 * so unbind can still reach them after the activity's references are cleared.
 */
package com.welberix.zhong_lian_wang.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class TicketCalculatorActivity_ViewBinding implements Unbinder {

    private TicketCalculatorActivity target;
    private View backView;
    private View startTimeView;
    private View dueTimeView;
    private View resetView;
    private View quotationMethodOneView;
    private View quotationMethodTwoView;

    @UiThread
    public TicketCalculatorActivity_ViewBinding(TicketCalculatorActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketCalculatorActivity_ViewBinding(final TicketCalculatorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type. A layout lacking any of these ids therefore fails
        // here instead of at first use.
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'txtHeading'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
        target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.et_interest_rate, "field 'etInterestRate'", EditText.class);
        target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
        target.tvInterestAccrual = Utils.findRequiredViewAsType(source, R.id.tv_interestAccrual, "field 'tvInterestAccrual'", TextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.ivQuotationMethodOne = Utils.findRequiredViewAsType(source, R.id.iv_quotation_method_one, "field 'ivQuotationMethodOne'", ImageView.class);
        target.tvQuotationMethodOne = Utils.findRequiredViewAsType(source, R.id.tv_quotation_method_one, "field 'tvQuotationMethodOne'", TextView.class);
        target.ivQuotationMethodTwo = Utils.findRequiredViewAsType(source, R.id.iv_quotation_method_two, "field 'ivQuotationMethodTwo'", ImageView.class);
        target.tvQuotationMethodTwo = Utils.findRequiredViewAsType(source, R.id.tv_quotation_method_two, "field 'tvQuotationMethodTwo'", TextView.class);
        target.etInterestDeduction = Utils.findRequiredViewAsType(source, R.id.et_interest_deduction, "field 'etInterestDeduction'", EditText.class);
        target.layoutInterestDeduction = Utils.findRequiredViewAsType(source, R.id.layout_interest_deduction, "field 'layoutInterestDeduction'", LinearLayout.class);
        target.etMonthlyInterestRate = Utils.findRequiredViewAsType(source, R.id.et_monthly_interest_rate, "field 'etMonthlyInterestRate'", EditText.class);
        target.layoutInterestRate = Utils.findRequiredViewAsType(source, R.id.layout_interest_rate, "field 'layoutInterestRate'", LinearLayout.class);
        target.tv_monthly_interest_rate = Utils.findRequiredViewAsType(source, R.id.tv_monthly_interest_rate, "field 'tv_monthly_interest_rate'", TextView.class);
        target.tv_annual_interest_rate = Utils.findRequiredViewAsType(source, R.id.tv_annual_interest_rate, "field 'tv_annual_interest_rate'", TextView.class);
        // Each clickable view gets its own listener built from this binding and the activity. The
        // view is saved first so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new TicketCalculatorBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
        startTimeView = view;
        view.setOnClickListener(new TicketCalculatorStartDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_due_time, "method 'onViewClicked'");
        dueTimeView = view;
        view.setOnClickListener(new TicketCalculatorDueDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new TicketCalculatorResetClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_quotation_method_one, "method 'onViewClicked'");
        quotationMethodOneView = view;
        view.setOnClickListener(new TicketCalculatorQuotationMethodOneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_quotation_method_two, "method 'onViewClicked'");
        quotationMethodTwoView = view;
        view.setOnClickListener(new TicketCalculatorQuotationMethodTwoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_calculate, "method 'onViewClicked'");
        calculateView = view;
        view.setOnClickListener(new TicketCalculatorCalculateClickListener(this, target));
    }

    /**
     * Kept like the other six click views so unbind can clear its listener.
     */
    private View calculateView;

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind throw
        // IllegalStateException instead of clearing twice.
        TicketCalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping the activity's view references means the views are no longer reachable through
        // the activity once unbound.
        target.txtHeading = null;
        target.etAmount = null;
        target.tvStartDate = null;
        target.tvDueDate = null;
        target.etInterestRate = null;
        target.etData = null;
        target.tvInterestAccrual = null;
        target.tvDeduction = null;
        target.tvDiscount = null;
        target.tvCash = null;
        target.ivQuotationMethodOne = null;
        target.tvQuotationMethodOne = null;
        target.ivQuotationMethodTwo = null;
        target.tvQuotationMethodTwo = null;
        target.etInterestDeduction = null;
        target.layoutInterestDeduction = null;
        target.etMonthlyInterestRate = null;
        target.layoutInterestRate = null;
        target.tv_monthly_interest_rate = null;
        target.tv_annual_interest_rate = null;

        // Each listener is removed before its field is nulled, so no click from these views can
        // reach the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        dueTimeView.setOnClickListener(null);
        dueTimeView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        quotationMethodOneView.setOnClickListener(null);
        quotationMethodOneView = null;
        quotationMethodTwoView.setOnClickListener(null);
        quotationMethodTwoView = null;
        calculateView.setOnClickListener(null);
        calculateView = null;
    }
}
