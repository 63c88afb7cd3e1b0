/*
 * Sends debounced clicks to AboutUserActivity.onViewClicked with the clicked view.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click binding that forwards to the activity's shared handler.
  */
 class AboutUserWeChatAccountClickListener extends DebouncingOnClickListener {
  final AboutUserActivity_ViewBinding  binding;

   /**
    * Receives every forwarded tap; doClick does not check it for null, so it must be non-null.
    */
   final AboutUserActivity activity;

  AboutUserWeChatAccountClickListener(AboutUserActivity_ViewBinding binding, AboutUserActivity activity) {
      super();
      this.binding=binding;
      this.activity=activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
