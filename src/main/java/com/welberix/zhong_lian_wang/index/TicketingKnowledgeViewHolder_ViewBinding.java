/*
 * Wires the two images of a TicketingKnowledgeViewHolder item: iv_legal gets a LegalClickListener
 * and iv_tax a TaxClickListener, both forwarding to the holder's onViewClicked. unbind removes
 * both listeners and may be called only once, since the cleared target makes a second call throw.
 */
package com.welberix.zhong_lian_wang.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class TicketingKnowledgeViewHolder_ViewBinding implements Unbinder {

    private TicketingKnowledgeViewHolder target;
    private View legalView;
    private View taxView;

    @UiThread
    public TicketingKnowledgeViewHolder_ViewBinding(final TicketingKnowledgeViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_legal, "method 'onViewClicked'");
        legalView = view;
        view.setOnClickListener(new LegalClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_tax, "method 'onViewClicked'");
        taxView = view;
        view.setOnClickListener(new TaxClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketingKnowledgeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        legalView.setOnClickListener(null);
        legalView = null;
        taxView.setOnClickListener(null);
        taxView = null;
    }
}
