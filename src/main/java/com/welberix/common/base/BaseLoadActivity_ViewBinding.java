/*
 * Fills BaseLoadActivity's four bound view fields from the inflated layout when ButterKnife binds
 * it, and empties them again in unbind.
 */
package com.welberix.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.zhong_lian_wang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four required views; a layout missing any of them throws on bind.
 */
public class BaseLoadActivity_ViewBinding implements Unbinder {
  private BaseLoadActivity target;

  @UiThread
  public BaseLoadActivity_ViewBinding(BaseLoadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also throws when a view exists but is not the expected type; the
    // quoted field name goes into that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the activity's null checks in showEmpty, hideEmptyView,
    // finishRefresh and finishLoadMore detect after onDestroy.
    target.mRefreshLayout = null;
    target.mEmptyImg = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
