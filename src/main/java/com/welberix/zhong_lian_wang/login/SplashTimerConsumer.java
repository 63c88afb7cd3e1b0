/*
 * RxJava consumer that leaves the splash when its timer emits: it marks the guide as shown, sets
 * up the login model when asked to, then opens MainActivity and closes the splash.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SplashTimerConsumer implements Consumer<Long> {
  final SplashActivity activity;

  /**
   * Chosen at construction; when true, setLoginModel runs before MainActivity opens.
   */
  final boolean finishAfterLogin;

  SplashTimerConsumer(SplashActivity activity, boolean finishAfterLogin) {
    this.activity = activity;
    this.finishAfterLogin = finishAfterLogin;
  }

  @Override
  public void accept(@NonNull Long aLong) throws Exception {
    // The emitted tick value is passed on but never read.
    enterMain(aLong);
  }

  public void enterMain(@NonNull Long aLong) throws Exception {
    // The guide flag is set on every timer exit, whether or not the pager guide was shown.
    SPUtils.putBoolean(activity, "SPLASH_ACTIVITY", true);//表示已引导过
    if (finishAfterLogin) {
      LoginUtils.setLoginModel();
    }
    activity.openActivity(MainActivity.class);
    activity.finish();
  }
}
