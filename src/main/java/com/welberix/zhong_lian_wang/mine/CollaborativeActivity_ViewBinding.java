/*
 * Binds CollaborativeActivity's views and click handlers after the base class has made its own
 * bindings. unbind works in reverse: it releases this class's fields and listeners first, then
 * calls super.unbind. tvChoose is both a field and a click target, while the back and recharge
 * views only get listeners.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;

public class CollaborativeActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private CollaborativeActivity target;

    private View chooseView;
    private View backView;
    private View rechargeView;

    @UiThread
    public CollaborativeActivity_ViewBinding(CollaborativeActivity target) {
        // With no explicit root, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollaborativeActivity_ViewBinding(final CollaborativeActivity target, View source) {
        // The base binding runs first, so the fields it binds are already set when these lookups
        // start.
        super(target, source);
        this.target = target;

        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", MediumBoldTextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        chooseView = view;
        view.setOnClickListener(new CollaborativeChooseClickListener(this,target));
        // No field is stored for iv_back or the recharge view; the View is kept only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new CollaborativeBackClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_synergy_bean_recharge, "method 'onViewClicked'");
        rechargeView = view;
        view.setOnClickListener(new CollaborativeRechargeClickListener(this,target));
    }

    @Override
    public void unbind() {
        CollaborativeActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.tvBalance = null;
        target.tvChoose = null;

        chooseView.setOnClickListener(null);
        chooseView = null;
        backView.setOnClickListener(null);
        backView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;

        // Called last, after this class has released its own references.
        super.unbind();
    }
}
