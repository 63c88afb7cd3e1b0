/*
 * Binds the four row views of InformationViewHolder by id and clears them on unbind.
 */
package com.welberix.zhong_lian_wang.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InformationViewHolder_ViewBinding implements Unbinder {
  private InformationViewHolder target;

  @UiThread
  public InformationViewHolder_ViewBinding(InformationViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in the row layout; a missing one fails at
    // bind time.
    target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'tvInformationTitle'", TextView.class);
    target.tvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_information_time, "field 'tvInformationTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    // The divider is fetched as a plain View because only its visibility is changed.
    target.viewLineDown = Utils.findRequiredView(source, R.id.view_line_down, "field 'viewLineDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInformationTitle = null;
    target.tvInformationTime = null;
    target.ivIcon = null;
    target.viewLineDown = null;
  }
}
