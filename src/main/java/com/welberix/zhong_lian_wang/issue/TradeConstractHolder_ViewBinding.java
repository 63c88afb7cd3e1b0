/*
 * Connects a TradeConstractHolder row's views: it stores the position label, file label, delete
 * button and operation label on the holder. The file label gets a TradeConstractClickListener and
 * the delete button a TradeConstractDeleteClickListener, each built from this binding and the
 * holder. Those two clickable views are also kept here so unbind can remove their listeners.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

/**
 * Provides unbinding for binding.
 */
public class TradeConstractHolder_ViewBinding implements Unbinder {
    private TradeConstractHolder target;

    private View fileView;
    private View deleteView;

    @UiThread
    public TradeConstractHolder_ViewBinding(TradeConstractHolder target, View source) {
        this.target = target;

        target.tvConstractPosition =
                Utils.findRequiredViewAsType(source, R.id.tv_constract_position, "field 'tvConstractPosition'", TextView.class);
        View view;
        // The file label is both a holder field and a click target, so it is found once untyped,
        // cast for the field, then given its listener. The delete button below follows the same
        // steps.
        view = Utils.findRequiredView(source, R.id.tv_constract_file, "field 'tvConstractFile' and method 'onViewClicked'");
        target.tvConstractFile = Utils.castView(view, R.id.tv_constract_file, "field 'tvConstractFile'", TextView.class);
        fileView = view;
        view.setOnClickListener(new TradeConstractClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.btn_constract_delete, "field 'btnConstractDelete' and method 'onViewClicked'");
        target.btnConstractDelete = Utils.castView(view, R.id.btn_constract_delete, "field 'btnConstractDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new TradeConstractDeleteClickListener(this,target));

        // Looked up after the clickable views. The order of lookups makes no difference, since
        // every id must be present in the row layout.
        target.tvInvoiceOperation = Utils.findRequiredViewAsType(source, R.id.tv_invoice_operation, "field 'tvInvoiceOperation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TradeConstractHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstractPosition = null;
        target.tvConstractFile = null;
        target.btnConstractDelete = null;
        target.tvInvoiceOperation = null;

        // Listeners are removed before the references are dropped, since each listener holds this
        // binding and the holder while the row view may still be referenced.
        fileView.setOnClickListener(null);
        fileView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
