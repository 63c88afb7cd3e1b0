/*
 * Click handler for the splash guide's enter button: on the pager's third page (index 2) it
 * records the guide flag, opens MainActivity and closes the splash; on any other page a click does
 * nothing.
 */
package com.welberix.zhong_lian_wang.login;

import android.view.View;

import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.main.MainActivity;

class SplashEnterButtonListener implements View.OnClickListener {
  final SplashActivity activity;

  SplashEnterButtonListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    //进入主界面
    if (activity.viewPager.getCurrentItem() == 2) {
      SPUtils.putBoolean(activity, "SPLASH_ACTIVITY", true);//表示已引导过
      // The flag is written before navigation, so it is already saved when MainActivity starts.
      activity.openActivity(MainActivity.class);
      activity.finish();
    }
  }
}
