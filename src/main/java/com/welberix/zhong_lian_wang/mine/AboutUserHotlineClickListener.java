/*
 * Routes debounced taps to AboutUserActivity's onViewClicked, which every other AboutUser listener
 * in this package also calls, so that method must cover each bound view.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUserHotlineClickListener extends DebouncingOnClickListener {
  final AboutUserActivity_ViewBinding binding;

  final AboutUserActivity activity;

  AboutUserHotlineClickListener(AboutUserActivity_ViewBinding binding, AboutUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Forwards a debounced click to the activity's onViewClicked.
    activity.onViewClicked(view);
  }
}
