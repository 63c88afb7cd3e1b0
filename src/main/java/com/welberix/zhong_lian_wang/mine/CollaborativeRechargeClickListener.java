/*
 * Sends debounced taps to CollaborativeActivity.onViewClicked with the tapped view; the listener
 * holds no state beyond the two references set at construction.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click binding forwarding to the activity's shared handler.
  */
 class CollaborativeRechargeClickListener extends DebouncingOnClickListener {
  final CollaborativeActivity_ViewBinding binding;

   final CollaborativeActivity activity;

  CollaborativeRechargeClickListener(CollaborativeActivity_ViewBinding binding, CollaborativeActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  /**
   * This class's action belongs in onViewClicked; doClick only delegates.
   */
  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
