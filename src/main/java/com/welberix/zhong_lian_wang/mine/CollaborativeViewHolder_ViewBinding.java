/*
 * Looks up the four text views of a record row inside source and stores them in the holder; unbind
 * nulls them again and may run only once.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class CollaborativeViewHolder_ViewBinding implements Unbinder {
    private CollaborativeViewHolder target;

    @UiThread
    public CollaborativeViewHolder_ViewBinding(CollaborativeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the ID is missing or the
        // view is not a TextView.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvOrePool = Utils.findRequiredViewAsType(source, R.id.tv_ore_pool, "field 'tvOrePool'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version, so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollaborativeViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNum = null;
        target.tvTime = null;
        target.tvAmount = null;
        target.tvOrePool = null;
    }
}
