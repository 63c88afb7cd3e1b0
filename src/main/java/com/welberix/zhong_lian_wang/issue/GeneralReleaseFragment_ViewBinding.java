/*
 * Connects GeneralReleaseFragment's fields to views in an inflated layout and wires its click
 * handling through ButterKnife's Unbinder contract. The constructor looks up each view in source
 * by resource ID, casts it to the field's declared type and assigns it on target. For twelve
 * clickable views it also keeps the view in a private field and attaches a listener built from
 * this binding and the target. unbind() may run once after construction: it nulls every injected
 * field on the fragment, then detaches and drops each kept view.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.DemoGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GeneralReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set in the constructor and nulled by unbind(), which uses
   * null to detect a repeated call.
   */
  private GeneralReleaseFragment target;

  /**
   * Each of these twelve View fields holds a clickable view only so unbind() can remove its
   * listener; the last seven, from lookPaperPositiveView on, have no matching field on the
   * fragment, so this is their only reference.
   */
  private View billAccountNoteView;

  private View layoutUploadPaperPositiveView;

  private View expirationTimeView;

  private View pleaseSelectAffiliateView;

  private View releaseView;

  private View lookPaperPositiveView;

  private View layoutUploadPaperReverseView;

  private View lookPaperReverseView;

  private View layoutBillTypeOneView;

  private View layoutBillTypeTwoView;

  private View layoutQuotationMethodOneView;

  private View layoutQuotationMethodTwoView;

  /**
   * Must be called on the UI thread with the fragment's root view as source. If no view has the
   * ID, or the view is of another type, ButterKnife throws, and the description string (e.g.
   * "field 'tvBillAccountNote'") names the member in that error. Lookups run in a fixed order, so
   * a throw leaves earlier fields set and later ones null.
   */
  @UiThread
  public GeneralReleaseFragment_ViewBinding(GeneralReleaseFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, because the same View is both cast into the
    // fragment field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_bill_account_note, "field 'tvBillAccountNote' and method 'onViewClicked'");
    target.tvBillAccountNote = Utils.castView(view, R.id.tv_bill_account_note, "field 'tvBillAccountNote'", TextView.class);
    billAccountNoteView = view;
    // Each listener class is named after the view it is set on.
    view.setOnClickListener(new GeneralReleaseBillAccountNoteClickListener(this, target));
    // Display-only views need no listener, so findRequiredViewAsType finds and casts in one call.
    target.rvUploadPaperPositive = Utils.findRequiredViewAsType(source, R.id.rv_upload_paper_positive, "field 'rvUploadPaperPositive'", RoundedImageView.class);
    target.tvUploadPaperPositive = Utils.findRequiredViewAsType(source, R.id.tv_upload_paper_positive, "field 'tvUploadPaperPositive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_upload_paper_positive, "field 'layoutUploadPaperPositive' and method 'onViewClicked'");
    target.layoutUploadPaperPositive = Utils.castView(view, R.id.layout_upload_paper_positive, "field 'layoutUploadPaperPositive'", ConstraintLayout.class);
    layoutUploadPaperPositiveView = view;
    view.setOnClickListener(new GeneralReleaseUploadFrontClickListener(this, target));
    target.rvUploadPaperReverse = Utils.findRequiredViewAsType(source, R.id.rv_upload_paper_reverse, "field 'rvUploadPaperReverse'", RoundedImageView.class);
    target.tvUploadPaperReverse = Utils.findRequiredViewAsType(source, R.id.tv_upload_paper_reverse, "field 'tvUploadPaperReverse'", TextView.class);
    target.tvUploadTips = Utils.findRequiredViewAsType(source, R.id.tv_upload_tips, "field 'tvUploadTips'", TextView.class);
    target.ivBillTypeOne = Utils.findRequiredViewAsType(source, R.id.iv_bill_type_one, "field 'ivBillTypeOne'", ImageView.class);
    target.tvBillTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_bill_type_one, "field 'tvBillTypeOne'", TextView.class);
    target.ivBillTypeTwo = Utils.findRequiredViewAsType(source, R.id.iv_bill_type_two, "field 'ivBillTypeTwo'", ImageView.class);
    target.tvBillTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_bill_type_two, "field 'tvBillTypeTwo'", TextView.class);
    target.etAcceptorName = Utils.findRequiredViewAsType(source, R.id.et_acceptor_name, "field 'etAcceptorName'", EditText.class);
    target.tvParAmount = Utils.findRequiredViewAsType(source, R.id.tv_par_amount, "field 'tvParAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expiration_time, "field 'tvExpirationTime' and method 'onViewClicked'");
    target.tvExpirationTime = Utils.castView(view, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    expirationTimeView = view;
    view.setOnClickListener(new GeneralReleaseExpirationTimeClickListener(this, target));
    target.gvDefectsList = Utils.findRequiredViewAsType(source, R.id.gv_defects_list, "field 'gvDefectsList'", DemoGridView.class);
    target.etNumberEndorsement = Utils.findRequiredViewAsType(source, R.id.et_number_endorsement, "field 'etNumberEndorsement'", EditText.class);
    target.etAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.et_annual_interest_rate, "field 'etAnnualInterestRate'", EditText.class);
    target.etAdjustDays = Utils.findRequiredViewAsType(source, R.id.et_Adjust_days, "field 'etAdjustDays'", EditText.class);
    target.etDefectDescription = Utils.findRequiredViewAsType(source, R.id.et_defect_description, "field 'etDefectDescription'", EditText.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRestAmount = Utils.findRequiredViewAsType(source, R.id.tv_rest_amount, "field 'tvRestAmount'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_please_select_affiliate, "field 'tvPleaseSelectAffiliate' and method 'onViewClicked'");
    target.tvPleaseSelectAffiliate = Utils.castView(view, R.id.tv_please_select_affiliate, "field 'tvPleaseSelectAffiliate'", TextView.class);
    pleaseSelectAffiliateView = view;
    view.setOnClickListener(new GeneralReleaseAffiliateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", MediumBoldTextView.class);
    releaseView = view;
    view.setOnClickListener(new GeneralReleasePublishClickListener(this, target));
    target.recyclerViewPayType = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay_type, "field 'recyclerViewPayType'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivQuotationMethodOne = Utils.findRequiredViewAsType(source, R.id.iv_quotation_method_one, "field 'ivQuotationMethodOne'", ImageView.class);
    target.tvQuotationMethodOne = Utils.findRequiredViewAsType(source, R.id.tv_quotation_method_one, "field 'tvQuotationMethodOne'", TextView.class);
    target.ivQuotationMethodTwo = Utils.findRequiredViewAsType(source, R.id.iv_quotation_method_two, "field 'ivQuotationMethodTwo'", ImageView.class);
    target.tvQuotationMethodTwo = Utils.findRequiredViewAsType(source, R.id.tv_quotation_method_two, "field 'tvQuotationMethodTwo'", TextView.class);
    target.tvQuotationMethodType = Utils.findRequiredViewAsType(source, R.id.tv_quotation_method_type, "field 'tvQuotationMethodType'", TextView.class);
    // From here on, views are bound only for clicks: the description names just the handler
    // method, and nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_look_paper_positive, "method 'onViewClicked'");
    lookPaperPositiveView = view;
    view.setOnClickListener(new GeneralReleaseFrontSampleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_upload_paper_reverse, "method 'onViewClicked'");
    layoutUploadPaperReverseView = view;
    view.setOnClickListener(new GeneralReleaseUploadBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_look_paper_reverse, "method 'onViewClicked'");
    lookPaperReverseView = view;
    view.setOnClickListener(new GeneralReleaseBackSampleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bill_type_one, "method 'onViewClicked'");
    layoutBillTypeOneView = view;
    view.setOnClickListener(new GeneralReleaseElectronicBillTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bill_type_two, "method 'onViewClicked'");
    layoutBillTypeTwoView = view;
    view.setOnClickListener(new GeneralReleasePaperBillTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_quotation_method_one, "method 'onViewClicked'");
    layoutQuotationMethodOneView = view;
    view.setOnClickListener(new GeneralReleaseDeductionQuoteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_quotation_method_two, "method 'onViewClicked'");
    layoutQuotationMethodTwoView = view;
    view.setOnClickListener(new GeneralReleaseAnnualRateQuoteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralReleaseFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding stops holding the fragment and any later call hits the check
    // above.
    this.target = null;

    // Nulling the injected fields lets the old view tree be collected while the fragment instance
    // itself lives on.
    target.tvBillAccountNote = null;
    target.rvUploadPaperPositive = null;
    target.tvUploadPaperPositive = null;
    target.layoutUploadPaperPositive = null;
    target.rvUploadPaperReverse = null;
    target.tvUploadPaperReverse = null;
    target.tvUploadTips = null;
    target.ivBillTypeOne = null;
    target.tvBillTypeOne = null;
    target.ivBillTypeTwo = null;
    target.tvBillTypeTwo = null;
    target.etAcceptorName = null;
    target.tvParAmount = null;
    target.tvExpirationTime = null;
    target.gvDefectsList = null;
    target.etNumberEndorsement = null;
    target.etAnnualInterestRate = null;
    target.etAdjustDays = null;
    target.etDefectDescription = null;
    target.tvDiscount = null;
    target.tvRestAmount = null;
    target.tvDiscountAmount = null;
    target.tvPleaseSelectAffiliate = null;
    target.tvRelease = null;
    target.recyclerViewPayType = null;
    target.ivIcon = null;
    target.ivQuotationMethodOne = null;
    target.tvQuotationMethodOne = null;
    target.ivQuotationMethodTwo = null;
    target.tvQuotationMethodTwo = null;
    target.tvQuotationMethodType = null;

    // Each listener was built with references to this binding and the fragment, so removing it
    // keeps a retained view from holding both. These fields are read without null checks, so
    // unbind() relies on the constructor having completed.
    billAccountNoteView.setOnClickListener(null);
    billAccountNoteView = null;
    layoutUploadPaperPositiveView.setOnClickListener(null);
    layoutUploadPaperPositiveView = null;
    expirationTimeView.setOnClickListener(null);
    expirationTimeView = null;
    pleaseSelectAffiliateView.setOnClickListener(null);
    pleaseSelectAffiliateView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    lookPaperPositiveView.setOnClickListener(null);
    lookPaperPositiveView = null;
    layoutUploadPaperReverseView.setOnClickListener(null);
    layoutUploadPaperReverseView = null;
    lookPaperReverseView.setOnClickListener(null);
    lookPaperReverseView = null;
    layoutBillTypeOneView.setOnClickListener(null);
    layoutBillTypeOneView = null;
    layoutBillTypeTwoView.setOnClickListener(null);
    layoutBillTypeTwoView = null;
    layoutQuotationMethodOneView.setOnClickListener(null);
    layoutQuotationMethodOneView = null;
    layoutQuotationMethodTwoView.setOnClickListener(null);
    layoutQuotationMethodTwoView = null;
  }
}
