/*
 * Connects MineFragment to its inflated view: the constructor finds views by id under the source
 * root, casts them into the matching fragment fields, and gives each of the fifteen clickable ids
 * a DebouncingOnClickListener that forwards to onViewClicked. It also keeps its own reference to
 * every clickable view, so unbind can detach the listeners after clearing the fragment's fields.
 * The constructor has to run before the fragment uses any bound view, and unbind works only once;
 * a second call throws.
 */
package com.welberix.zhong_lian_wang.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here because iv_set, iv_message and the order and synergy entries
   * have no field in MineFragment, yet unbind still needs each of them to remove its listener.
   */
  private View viewToolbarMessage;

  private View viewToolbarSet;

  private View viewSet;

  private View viewSellAllOrder;

  private View viewSellConfirmed;

  private View viewSellPay;

  private View viewSellEndorsed;

  private View viewSellSign;

  private View viewAllBuyOrder;

  private View viewBuyConfirmed;

  private View viewBuyPay;

  private View viewBuyEndorsed;

  private View viewBuySign;

  private View viewSynergyDetails;

  private View viewMessage;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
    target.tvSynergyBalance = Utils.findRequiredViewAsType(source, R.id.tv_synergy_balance, "field 'tvSynergyBalance'", MediumBoldTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // For views that are both fields and click targets, findRequiredView and castView are split so
    // one View object ends up in both the typed fragment field and the listener field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_message, "field 'ivToolbarMessage' and method 'onViewClicked'");
    target.ivToolbarMessage = Utils.castView(view, R.id.iv_toolbar_message, "field 'ivToolbarMessage'", ImageView.class);
    viewToolbarMessage = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap opens one screen; doClick passes the tapped view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and cast, and get no listener field.
    target.ivToolbarHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_have_message, "field 'ivToolbarHaveMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_set, "field 'ivToolbarSet' and method 'onViewClicked'");
    target.ivToolbarSet = Utils.castView(view, R.id.iv_toolbar_set, "field 'ivToolbarSet'", ImageView.class);
    viewToolbarSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutToolbarMine = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_mine, "field 'layoutToolbarMine'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    // From here on the ids are looked up only to receive clicks; the fragment has no typed field
    // for them, so only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sell_all_order, "method 'onViewClicked'");
    viewSellAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_confirmed, "method 'onViewClicked'");
    viewSellConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_pay, "method 'onViewClicked'");
    viewSellPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_endorsed, "method 'onViewClicked'");
    viewSellEndorsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_sign, "method 'onViewClicked'");
    viewSellSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all_buy_order, "method 'onViewClicked'");
    viewAllBuyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_confirmed, "method 'onViewClicked'");
    viewBuyConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_pay, "method 'onViewClicked'");
    viewBuyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_endorsed, "method 'onViewClicked'");
    viewBuyEndorsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_sign, "method 'onViewClicked'");
    viewBuySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synergy_details, "method 'onViewClicked'");
    viewSynergyDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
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
    // The target is read into a local before this.target is cleared, so the null check also serves
    // as a one-shot guard: a second unbind sees null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops the fragment's references into the view tree, so it holds
    // no stale views between unbinding and the next binding.
    target.ivPortrait = null;
    target.tvName = null;
    target.ivHaveMessage = null;
    target.tvSynergyBalance = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivToolbarMessage = null;
    target.ivToolbarHaveMessage = null;
    target.ivToolbarSet = null;
    target.layoutToolbarMine = null;
    target.ivBack = null;
    target.layoutToolbar = null;
    target.scrollView = null;
    target.tvHeading = null;

    // Each listener is removed while its stored reference is still set, and only then is the field
    // nulled; the anonymous listeners hold the target, so leaving them on the views would keep the
    // fragment reachable from the old view tree.
    viewToolbarMessage.setOnClickListener(null);
    viewToolbarMessage = null;
    viewToolbarSet.setOnClickListener(null);
    viewToolbarSet = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewSellAllOrder.setOnClickListener(null);
    viewSellAllOrder = null;
    viewSellConfirmed.setOnClickListener(null);
    viewSellConfirmed = null;
    viewSellPay.setOnClickListener(null);
    viewSellPay = null;
    viewSellEndorsed.setOnClickListener(null);
    viewSellEndorsed = null;
    viewSellSign.setOnClickListener(null);
    viewSellSign = null;
    viewAllBuyOrder.setOnClickListener(null);
    viewAllBuyOrder = null;
    viewBuyConfirmed.setOnClickListener(null);
    viewBuyConfirmed = null;
    viewBuyPay.setOnClickListener(null);
    viewBuyPay = null;
    viewBuyEndorsed.setOnClickListener(null);
    viewBuyEndorsed = null;
    viewBuySign.setOnClickListener(null);
    viewBuySign = null;
    viewSynergyDetails.setOnClickListener(null);
    viewSynergyDetails = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
