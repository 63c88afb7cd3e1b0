/*
 * Binds the views of a MerchantTicketViewHolder row by id and sends clicks on the row container to
 * the holder's onViewClicked through a debouncing listener. unbind reverses this exactly once by
 * clearing every holder field and removing that listener.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class MerchantTicketViewHolder_ViewBinding implements Unbinder {
    private MerchantTicketViewHolder target;

    /**
     * Held so unbind can detach the click listener from the row container.
     */
    private View viewLayoutItem;

    @UiThread
    public MerchantTicketViewHolder_ViewBinding(final MerchantTicketViewHolder target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ivCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_company_type, "field 'ivCompanyType'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", MediumBoldTextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", MediumBoldTextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", MediumBoldTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MediumBoldTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MediumBoldTextView.class);

        // The row container is looked up once as a plain View for the listener, then cast to
        // LinearLayout for the holder's field; castView fails at bind time if the layout gives
        // that id another type.
        view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'onViewClicked'");
        target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        viewLayoutItem = view;
        view.setOnClickListener(new MerchantTicketItemClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantTicketViewHolder target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.ivCompanyType = null;
        target.tvCompany = null;
        target.tvAmount = null;
        target.tvDeduction = null;
        target.tvBuy = null;
        target.tvTime = null;
        target.tvDate = null;
        target.layoutItem = null;

        // Once the listener is removed, the row view no longer reaches the holder through
        // MerchantTicketItemClickListener.
        viewLayoutItem.setOnClickListener(null);
        viewLayoutItem = null;

    }
}
