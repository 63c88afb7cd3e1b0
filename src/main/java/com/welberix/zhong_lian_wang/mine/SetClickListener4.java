/*
 * ButterKnife click handler for SetActivity: DebouncingOnClickListener calls doClick for an
 * accepted click, and doClick passes the view to onViewClicked.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetClickListener4 extends DebouncingOnClickListener {
  final SetActivity_ViewBinding binding;

  final SetActivity activity;

  SetClickListener4(SetActivity_ViewBinding binding, SetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
