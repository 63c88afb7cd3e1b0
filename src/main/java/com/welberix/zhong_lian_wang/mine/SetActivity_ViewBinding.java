/*
 * Connects SetActivity to its settings layout. The constructor fills the activity's five text
 * fields from required view lookups. It also gives seven views debounced click listeners that all
 * call onViewClicked, matching the ids listed in the activity's @OnClick. unbind undoes both by
 * nulling the fields and removing the listeners, and may run only once, after the constructor.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a repeated unbind can be detected.
     */
    private SetActivity target;

    /**
     * Click sources kept only so unbind can remove their listeners; none of these seven views has
     * a field in the activity.
     */
    private View viewBack;
    private View viewPassword;
    private View viewTransactionPassword;
    private View viewMobilePhone;
    private View viewAboutUs;
    private View viewCache;
    private View viewExitOut;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Searches the whole window from its decor view, which needs the activity's content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeading =  Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        target.tvPassword =  Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.tvSetTransactionPassword =  Utils.findRequiredViewAsType(source, R.id.tv_set_transaction_password, "field 'tvSetTransactionPassword'", TextView.class);
        target.tvMobilePhoneAuthentication =  Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_authentication, "field 'tvMobilePhoneAuthentication'", TextView.class);
        target.tvCache =  Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // The row containers, not their labels, receive clicks, so onViewClicked sees row layout
        // ids such as layout_password.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // Debouncing drops a repeat tap that arrives before the previous one has settled, which
        // keeps a fast double tap on a row from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
        viewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_transaction_password, "method 'onViewClicked'");
        viewTransactionPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mobile_phone, "method 'onViewClicked'");
        viewMobilePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_cache, "method 'onViewClicked'");
        viewCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_out, "method 'onViewClicked'");
        viewExitOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // Throws on a second call because target is already null; the local copy lets the fields
        // still be cleared after the guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.tvPassword = null;
        target.tvSetTransactionPassword = null;
        target.tvMobilePhoneAuthentication = null;
        target.tvCache = null;

        // Each listener captures the activity, so detaching it lets the views stop holding it;
        // afterwards onViewClicked can no longer be reached through these views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewTransactionPassword.setOnClickListener(null);
        viewTransactionPassword = null;
        viewMobilePhone.setOnClickListener(null);
        viewMobilePhone = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewCache.setOnClickListener(null);
        viewCache = null;
        viewExitOut.setOnClickListener(null);
        viewExitOut = null;
    }
}
