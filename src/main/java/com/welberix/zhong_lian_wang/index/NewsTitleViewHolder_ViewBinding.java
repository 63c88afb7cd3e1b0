/*
 * Binds only the more-hot-news view of a NewsTitleViewHolder. The constructor attaches a
 * NewsTitleClickListener built from this binding and the holder. unbind removes that listener
 * once, and throws IllegalStateException if it is called again after the target was cleared.
 */
package com.welberix.zhong_lian_wang.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;

public class NewsTitleViewHolder_ViewBinding implements Unbinder {
  private NewsTitleViewHolder target;

  private View moreHotNewsView;

  @UiThread
  public NewsTitleViewHolder_ViewBinding(final NewsTitleViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_hot_news, "method 'onViewClicked'");
    moreHotNewsView = view;
    view.setOnClickListener(new NewsTitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    moreHotNewsView.setOnClickListener(null);
    moreHotNewsView = null;
  }
}
