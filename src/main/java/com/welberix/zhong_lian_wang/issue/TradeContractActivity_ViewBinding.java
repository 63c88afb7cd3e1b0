/*
 * Extends the base load-activity binding to connect TradeContractActivity's own views. The
 * superclass constructor binds the base class's views first. This class then stores the heading,
 * submit and upload buttons on the activity and attaches a separate listener to submit, upload and
 * back. unbind clears these fields and listeners and then calls the superclass unbind, so one call
 * releases both halves.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class TradeContractActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private TradeContractActivity target;

    private View submitView;
    private View uploadButtonView;
    private View backView;

    @UiThread
    public TradeContractActivity_ViewBinding(TradeContractActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeContractActivity_ViewBinding(TradeContractActivity target, View source) {
        // Java requires the super call first; it binds whatever views the base activity declares.
        super(target, source);

        this.target = target;

        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", MediumBoldTextView.class);
        submitView = view;
        view.setOnClickListener(new TradeContractSubmitClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onViewClicked'");
        target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", MediumBoldTextView.class);
        uploadButtonView = view;
        view.setOnClickListener(new TradeContractUploadClickListener(this, target));
        // The back icon has no activity field and is kept only so its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new TradeContractBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        TradeContractActivity target = this.target;
        // Checked before super.unbind, so a second call throws here and never reaches the base
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.tvSubmit = null;
        target.uploadBtn = null;

        submitView.setOnClickListener(null);
        submitView = null;
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Called last, so this class's fields and listeners are already cleared when the base
        // binding releases its own.
        super.unbind();
    }
}
