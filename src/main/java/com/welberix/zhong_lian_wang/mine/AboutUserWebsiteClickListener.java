/*
 * Turns taps on the bound view into one debounced call to AboutUserActivity.onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another debounced AboutUserActivity listener; it forwards the tapped view to onViewClicked.
 */
class AboutUserWebsiteClickListener extends DebouncingOnClickListener {
  final AboutUserActivity_ViewBinding binding;
  final AboutUserActivity activity; AboutUserWebsiteClickListener(AboutUserActivity_ViewBinding binding, AboutUserActivity activity) { this.binding = binding; this.activity = activity; }

  /**
   * doClick runs only after the base class lets a click through, so a tap the base class drops
   * never reaches the activity.
   */
  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
