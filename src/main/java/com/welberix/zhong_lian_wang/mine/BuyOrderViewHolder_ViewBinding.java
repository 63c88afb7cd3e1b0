/*
 * Connects a BuyOrderViewHolder to the views of one row. The constructor looks up each view by ID
 * inside source, writes it into the holder's fields, and gives each of the three clickable text
 * views its own listener object. unbind reverses this: it nulls the holder's fields and detaches
 * the listeners, so the holder and the views stop referencing each other. It must follow the
 * constructor and may run only once.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class BuyOrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
     * detected.
     */
    private BuyOrderViewHolder target;

    /**
     * The three clickable views are kept here, separate from the holder's fields, so unbind can
     * still remove their listeners after it has nulled those fields.
     */
    private View lookView;
    private View delView;
    private View shelvesView;

    @UiThread
    public BuyOrderViewHolder_ViewBinding(final BuyOrderViewHolder target, View source) {
        this.target = target;

        // viewLine is used as a plain View, so it needs no type check; each lookup throws
        // IllegalStateException naming the field if the ID is missing from source.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'tvInterestRate'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        View view;
        // For clickable views the View is found once, then cast for the field and reused for the
        // listener, so both refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        lookView = view;
        view.setOnClickListener(new BuyOrderLookClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        delView = view;
        view.setOnClickListener(new BuyOrderDeleteClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves' and method 'onViewClicked'");
        target.tvShelves = Utils.castView(view, R.id.tv_shelves, "field 'tvShelves'", TextView.class);
        shelvesView = view;
        view.setOnClickListener(new BuyOrderShelvesClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyOrderViewHolder target = this.target;
        // Calling unbind a second time fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.tvTime = null;
        target.tvState = null;
        target.ivCompanyType = null;
        target.tvCompany = null;
        target.tvBillAmount = null;
        target.tvBillNumber = null;
        target.tvDueDate = null;
        target.tvDiscount = null;
        target.tvInterestRate = null;
        target.tvUpdateTime = null;
        target.tvLook = null;
        target.tvDel = null;
        target.tvShelves = null;

        // The listeners are removed because each was built with references to this binding and the
        // holder, which the views would otherwise keep alive.
        lookView.setOnClickListener(null);
        lookView = null;
        delView.setOnClickListener(null);
        delView = null;
        shelvesView.setOnClickListener(null);
        shelvesView = null;
    }
}
