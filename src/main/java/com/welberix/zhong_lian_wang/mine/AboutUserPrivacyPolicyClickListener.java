/*
 * Debounced click handler for the about-user screen: each click that DebouncingOnClickListener
 * lets through reaches doClick, which passes the clicked view to AboutUserActivity.onViewClicked,
 * where the handling happens.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class AboutUserPrivacyPolicyClickListener extends DebouncingOnClickListener {
  final AboutUserActivity_ViewBinding binding;

   final AboutUserActivity activity;

  AboutUserPrivacyPolicyClickListener(AboutUserActivity_ViewBinding binding, AboutUserActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
