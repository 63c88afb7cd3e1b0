/*
 * Passes each admitted click and its view to CollaborativeActivity.onViewClicked, keeping the
 * action's code in the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced so rapid taps reach the activity's handler only once.
  */
 class CollaborativeChooseClickListener extends DebouncingOnClickListener {
  final CollaborativeActivity_ViewBinding binding;

   final CollaborativeActivity activity;

  CollaborativeChooseClickListener(CollaborativeActivity_ViewBinding binding, CollaborativeActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  /**
   * Called only for clicks the debouncing base class admits; dropped taps skip the activity
   * entirely.
   */
  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
