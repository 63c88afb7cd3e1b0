/*
 * Long-press callback for the big-image viewer on the order detail screen. It always returns false
 * and makes no use of the view, the position or the activity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

class OrderDetailImageLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
  final OrderDetailActivity activity;

  OrderDetailImageLongClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view, int position) {
    return false;
  }
}
