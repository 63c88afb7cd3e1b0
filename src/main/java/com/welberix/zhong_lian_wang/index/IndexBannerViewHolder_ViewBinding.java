/*
 * Connects an IndexBannerViewHolder to its layout. The constructor looks up two required views
 * into the holder's fields and six clickable views, and gives each clickable view its own listener
 * object built from this binding and the holder. unbind reverses that by clearing the holder's
 * fields and every listener, and it may run only once.
 */
package com.welberix.zhong_lian_wang.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MyBanner2;
import com.welberix.common.widget.UPMarqueeView;
import com.welberix.zhong_lian_wang.R;

public class IndexBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  private IndexBannerViewHolder target;

  private View moreNoticeView;
  private View billHallView;
  private View moreMerchantTicketView;
  private View standardizedBillView;
  private View cloudFactoringView;
  private View billCalculatorView;

  @UiThread
  public IndexBannerViewHolder_ViewBinding(final IndexBannerViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // uses the quoted text to name the field in the error. A layout change therefore shows up at
    // bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner2.class);
    target.mvNotice = Utils.findRequiredViewAsType(source, R.id.mv_notice, "field 'mvNotice'", UPMarqueeView.class);
    // Each clickable view is kept in its own field because unbind has to reach it again to remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_more_notice, "method 'onViewClicked'");
    moreNoticeView = view;
    view.setOnClickListener(new BannerMoreNoticeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bill_hall, "method 'onViewClicked'");
    billHallView = view;
    view.setOnClickListener(new BannerBillHallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_more_merchant_ticket, "method 'onViewClicked'");
    moreMerchantTicketView = view;
    view.setOnClickListener(new BannerMoreMerchantTicketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_standardized_bill, "method 'onViewClicked'");
    standardizedBillView = view;
    view.setOnClickListener(new BannerStandardizedBillClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_with_ticket_cloud_factoring, "method 'onViewClicked'");
    cloudFactoringView = view;
    view.setOnClickListener(new BannerCloudFactoringClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bill_calculator, "method 'onViewClicked'");
    billCalculatorView = view;
    view.setOnClickListener(new BannerBillCalculatorClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexBannerViewHolder target = this.target;
    // The target is read and nulled before anything else, so a second unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mvNotice = null;

    moreNoticeView.setOnClickListener(null);
    moreNoticeView = null;
    billHallView.setOnClickListener(null);
    billHallView = null;
    moreMerchantTicketView.setOnClickListener(null);
    moreMerchantTicketView = null;
    standardizedBillView.setOnClickListener(null);
    standardizedBillView = null;
    cloudFactoringView.setOnClickListener(null);
    cloudFactoringView = null;
    billCalculatorView.setOnClickListener(null);
    billCalculatorView = null;
  }
}
