/*
 * Binds SignContractActivity's heading, countdown, WebView and sign button from a root view, and
 * routes clicks on the sign and back views to listeners built with this binding and the activity.
 * The one-argument constructor takes the window's decor view as the root. unbind clears the four
 * fields and detaches both listeners, and throws if called a second time.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDownAnxin;

public class SignContractActivity_ViewBinding implements Unbinder {
    private SignContractActivity target;
    private View view2131297006;
    private View view2131296481;

    @UiThread
    public SignContractActivity_ViewBinding(SignContractActivity target) {
        // Delegates with the decor view, so every id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TimeCountDownAnxin.class);
        target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
        // The sign button is both a field and a click target, so it is fetched once as a View,
        // cast to MediumBoldTextView and given its listener; a missing view or wrong type makes
        // the lookup throw.
        view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
        target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", MediumBoldTextView.class);
        view2131297006 = view;
        view.setOnClickListener(new SignContractClickListener( this,target));
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296481 = view;
        view.setOnClickListener(new SignContractBackClickListener( this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SignContractActivity target = this.target;
        // target is nulled right after this check, so only the first unbind clears anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.tvVerificationCode = null;
        target.wbView = null;
        target.tvRegistered = null;

        // Detaching both listeners leaves the views with no reference back to this binding or the
        // activity.
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
    }
}
