/*
 * Binds IssueFragment's tab strip and pager fields to views in its layout; ButterKnife throws an
 * error naming the field if either ID is missing or has the wrong type. unbind() clears both
 * fields and throws IllegalStateException if called a second time.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;
import com.welberix.zhong_lian_wang.widget.Sliding2TabLayout;

public class IssueFragment_ViewBinding implements Unbinder {
  private IssueFragment target;

  @UiThread
  public IssueFragment_ViewBinding(IssueFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", Sliding2TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any repeat call fails the check above.
    this.target = null;

    target.slidingTabLayout = null;
    target.customViewPager = null;
  }
}
