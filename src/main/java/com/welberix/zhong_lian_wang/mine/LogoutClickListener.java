/*
 * Confirm action of the logout dialog: it posts a RouteParams with key pill_app_out on the default
 * EventBus, for its registered subscribers, and then finishes SetActivity.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.model.RouteParams;
import com.welberix.common.widget.ConfigDialog;

class LogoutClickListener implements ConfigDialog.ConfirmListener {
  final SetActivity activity;

  LogoutClickListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new RouteParams("pill_app_out"));
    activity.finish();
  }
}
