/*
 * Wires a LobbyFragment's layout to the fragment. The constructor first lets the parent binding
 * bind its own views, then looks up five ImageView fields by id and attaches a debouncing click
 * listener to six clickable views. Each of those listeners calls the fragment's onViewClicked with
 * the clicked view. The six views are kept here so that unbind can detach their listeners. unbind
 * works only once: it clears this class's references before handing over to the parent unbind.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadFragment_ViewBinding;
import com.welberix.zhong_lian_wang.R;

public class LobbyFragment_ViewBinding extends BaseLoadFragment_ViewBinding {
    private LobbyFragment target;

    /**
     * Held only so unbind can remove each listener; the fragment itself gets no field for these
     * six views.
     */
    private View viewScreen;
    private View viewDueDate;
    private View viewDeduction;
    private View viewAmount;
    private View viewTime;
    private View viewAnnualInterest;

    @UiThread
    public LobbyFragment_ViewBinding(final LobbyFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not an
        // ImageView, so a layout that drops or retypes one of these images fails when binding
        // rather than later.
        target.ivTimeTop = Utils.findRequiredViewAsType(source, R.id.iv_time_top, "field 'ivTimeTop'", ImageView.class);
        target.ivAmountTop = Utils.findRequiredViewAsType(source, R.id.iv_amount_top, "field 'ivAmountTop'", ImageView.class);
        target.ivDueDateTop = Utils.findRequiredViewAsType(source, R.id.iv_due_date_top, "field 'ivDueDateTop'", ImageView.class);
        target.ivDeductionTop = Utils.findRequiredViewAsType(source, R.id.iv_deduction_top, "field 'ivDeductionTop'", ImageView.class);
        target.ivAnnualInterestTop = Utils.findRequiredViewAsType(source, R.id.iv_annual_interest_top, "field 'ivAnnualInterestTop'", ImageView.class);

        // The same local variable is reused for each clickable view, and each view gets its own
        // listener instance.
        view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        viewScreen = view;
        view.setOnClickListener(new LobbyScreenClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
        viewTime = view;
        view.setOnClickListener(new LobbyTimeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_amount, "method 'onViewClicked'");
        viewAmount = view;
        view.setOnClickListener(new LobbyAmountClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_due_date, "method 'onViewClicked'");
        viewDueDate = view;
        view.setOnClickListener(new LobbyDueDateClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_deduction, "method 'onViewClicked'");
        viewDeduction = view;
        view.setOnClickListener(new LobbyDeductionClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_annual_interest, "method 'onViewClicked'");
        viewAnnualInterest = view;
        view.setOnClickListener(new LobbyAnnualInterestClickListener(this, target));

    }

    @Override
    public void unbind() {
        LobbyFragment target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTimeTop = null;
        target.ivAmountTop = null;
        target.ivDueDateTop = null;
        target.ivDeductionTop = null;
        target.ivAnnualInterestTop = null;

        viewScreen.setOnClickListener(null);
        viewScreen = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewAmount.setOnClickListener(null);
        viewAmount = null;
        viewDueDate.setOnClickListener(null);
        viewDueDate = null;
        viewDeduction.setOnClickListener(null);
        viewDeduction = null;
        viewAnnualInterest.setOnClickListener(null);
        viewAnnualInterest = null;

        // Parent cleanup runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
