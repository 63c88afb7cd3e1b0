/*
 * Binds MainActivity's pager and tab strip for Butterknife, from the activity's decor view or a
 * given root, and nulls both fields on unbind. Both lookups are required, so activity_main must
 * keep these ids with these view types or binding throws.
 */
package com.welberix.zhong_lian_wang.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCommonTabLayout = null;
  }
}
