/*
 * Binds RegisteredActivity's layout views into its fields and forwards clicks from six views to
 * RegisteredActivity.onViewClicked, which dispatches on view id. Most click sources get an
 * anonymous DebouncingOnClickListener. tv_service and iv_agree instead use TvServiceClickListener
 * and IvAgreeClickListener, which end in the same call. Each clickable view is kept in a private
 * field so unbind() can remove its listener, and unbind() may run only once.
 */
package com.welberix.zhong_lian_wang.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is how a repeated unbind() is
   * detected.
   */
  private RegisteredActivity target;

  /**
   * One field per click-bound view, including ll_login, which has no activity field and would
   * otherwise be unreachable at unbind time.
   */
  private View viewVerificationCode;

  private View viewService;

  private View viewAgree;

  private View viewRight;

  private View viewLogin;

  private View viewRegistered;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view type does not match.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTxtHeading'", TextView.class);
    // tv_verification_code is both the activity's TimeCountDown field and a click source, so one
    // lookup feeds both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTimeCountDown' and method 'onViewClicked'");
    target.mTimeCountDown = Utils.castView(view, R.id.tv_verification_code, "field 'mTimeCountDown'", TimeCountDown.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewService = view;
    // This listener receives both this binding and the target; its click still ends in
    // target.onViewClicked.
    view.setOnClickListener(new TvServiceClickListener(this, target));
    target.etRecommender = Utils.findRequiredViewAsType(source, R.id.et_recommender, "field 'etRecommender'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    viewAgree = view;
    view.setOnClickListener(new IvAgreeClickListener(this, target));
    // iv_back is bound as a field only, with no click listener; RegisteredActivity hides it in
    // initView.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_login gets only a listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    // Copying to a local and then nulling the field makes a second call fail here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mTimeCountDown = null;
    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.tvService = null;
    target.etRecommender = null;
    target.ivAgree = null;
    target.imageBack = null;
    target.ivRight = null;
    target.tvRegistered = null;

    // Listeners are detached as well as released, because each one holds the activity and would
    // otherwise keep it reachable from the view tree.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
