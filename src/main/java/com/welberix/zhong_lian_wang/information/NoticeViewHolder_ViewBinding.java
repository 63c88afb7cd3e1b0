/*
 * Binds the notice row's title and time text views by id and clears both on unbind.
 */
package com.welberix.zhong_lian_wang.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeViewHolder target;

  @UiThread
  public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a TextView with that id in the row layout and fails at bind time if it
    // is absent.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeViewHolder target = this.target;
    // A repeated unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
  }
}
