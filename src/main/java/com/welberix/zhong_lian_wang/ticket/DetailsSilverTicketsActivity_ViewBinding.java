/*
 * Connects the detail activity's annotated fields and click handlers to views in its layout, and
 * later disconnects them. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id in source, assigns the typed view to the matching field and
 * attaches click listeners to the back and release views. It keeps those two views so that unbind
 * can detach them. unbind may run only once, and afterwards all of the activity's bound view
 * fields are null.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.MyBanner2;
import com.welberix.zhong_lian_wang.R;

public class DetailsSilverTicketsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private DetailsSilverTicketsActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View viewIvBack;
    private View viewTvRelease;

    @UiThread
    public DetailsSilverTicketsActivity_ViewBinding(DetailsSilverTicketsActivity target) {
        // The decor view holds the whole window content, so any id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsSilverTicketsActivity_ViewBinding(final DetailsSilverTicketsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The description string is used in that error.
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'txtHeading'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
        target.tvFaceValue = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'tvFaceValue'", MediumBoldTextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.tvTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'tvTransferCount'", TextView.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.bannerInvoice = Utils.findRequiredViewAsType(source, R.id.banner_invoice, "field 'bannerInvoice'", MyBanner2.class);
        target.tvFaceValueInfo = Utils.findRequiredViewAsType(source, R.id.tv_face_value_info, "field 'tvFaceValueInfo'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvAdjustmentDays = Utils.findRequiredViewAsType(source, R.id.tv_adjustment_days, "field 'tvAdjustmentDays'", TextView.class);
        target.tvDaysRemaining = Utils.findRequiredViewAsType(source, R.id.tv_days_remaining, "field 'tvDaysRemaining'", TextView.class);
        target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'tvInterestRate'", TextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.tvActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
        target.tvCollectionMethodSupported = Utils.findRequiredViewAsType(source, R.id.tv_collection_method_supported, "field 'tvCollectionMethodSupported'", TextView.class);
        target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
        target.tvDefects = Utils.findRequiredViewAsType(source, R.id.tv_defects, "field 'tvDefects'", TextView.class);
        // The same local variable serves both click targets; the description names onViewClicked
        // as the bound method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The listener receives both this binding and the target activity.
        view.setOnClickListener(new SilverTicketsBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
        viewTvRelease = view;
        view.setOnClickListener(new SilverTicketsReleaseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsSilverTicketsActivity target = this.target;
        // A second call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.txtHeading = null;
        target.tvCompany = null;
        target.tvFaceValue = null;
        target.tvBankType = null;
        target.tvTransferCount = null;
        target.tvDueDate = null;
        target.tvBillNumber = null;
        target.bannerInvoice = null;
        target.tvFaceValueInfo = null;
        target.tvExpireTime = null;
        target.tvAdjustmentDays = null;
        target.tvDaysRemaining = null;
        target.tvInterestRate = null;
        target.tvDeduction = null;
        target.tvActualAmountPaid = null;
        target.tvCollectionMethodSupported = null;
        target.ivCompanyType = null;
        target.tvDefects = null;

        // Removing the listeners stops the views from holding listeners that refer to the
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRelease.setOnClickListener(null);
        viewTvRelease = null;
    }
}
