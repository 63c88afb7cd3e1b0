/*
 * Connects an inflated fragment layout to OtherReleaseFragment. The constructor looks up each
 * required view by id under the given root, casts it to the field's declared type and stores it on
 * the fragment. It also gives each of nine tappable views its own click listener, built from this
 * binding and the fragment. Those tappable views are kept in private fields so unbind can detach
 * their listeners later. unbind works once per binding: it clears the fragment's view fields and
 * the listeners, and a second call throws IllegalStateException.
 */
package com.welberix.zhong_lian_wang.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OtherReleaseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, and that null is also how a
     * later call knows the binding is already cleared.
     */
    private OtherReleaseFragment target;

    /**
     * Each of these nine fields keeps a view that was given a click listener, so unbind can remove
     * that listener; none of them is handed to the fragment.
     */
    private View expirationTimeView;
    private View releaseView;
    private View affiliateView;
    private View uploadPaperPositiveView;
    private View lookPaperPositiveView;
    private View uploadPaperReverseView;
    private View lookPaperReverseView;
    private View updateContractView;
    private View vatInvoiceView;

    /**
     * Must run on the UI thread, with view being the fragment's inflated root. Butter Knife's
     * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
     * absent, and the quoted description names the field or method in the message. A layout
     * missing any of these ids therefore fails here, not later as a null field.
     */
    @UiThread
    public OtherReleaseFragment_ViewBinding(OtherReleaseFragment target, View view) {
        this.target = target;

        target.rvUploadPaperPositive = Utils.findRequiredViewAsType(view, R.id.rv_upload_paper_positive, "field 'rvUploadPaperPositive'", RoundedImageView.class);
        target.tvUploadPaperPositive = Utils.findRequiredViewAsType(view, R.id.tv_upload_paper_positive, "field 'tvUploadPaperPositive'", TextView.class);
        target.rvUploadPaperReverse = Utils.findRequiredViewAsType(view, R.id.rv_upload_paper_reverse, "field 'rvUploadPaperReverse'", RoundedImageView.class);
        target.tvUploadPaperReverse = Utils.findRequiredViewAsType(view, R.id.tv_upload_paper_reverse, "field 'tvUploadPaperReverse'", TextView.class);
        target.tvUploadTips = Utils.findRequiredViewAsType(view, R.id.tv_upload_tips, "field 'tvUploadTips'", TextView.class);
        target.etTicketNumber = Utils.findRequiredViewAsType(view, R.id.et_ticket_number, "field 'etTicketNumber'", EditText.class);
        target.tvParAmount = Utils.findRequiredViewAsType(view, R.id.tv_par_amount, "field 'tvParAmount'", EditText.class);

        // The expiration-time view is both a fragment field and a click target. It is found once
        // as a plain View, then cast for the field and kept untyped for the listener. The release
        // and affiliate views below repeat the same three steps.
        View rvExpirationTime =
                Utils.findRequiredView(view, R.id.tv_expiration_time, "field 'tvExpirationTime' and method 'onViewClicked'");
        target.tvExpirationTime = Utils.castView(rvExpirationTime, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
        expirationTimeView = rvExpirationTime;
        // The listener receives both this binding and the fragment. The expiration, release and
        // affiliate views each get a different listener class.
        expirationTimeView.setOnClickListener(new OtherReleaseClickListener(this,target));
        target.etAcceptorName = Utils.findRequiredViewAsType(view, R.id.et_acceptor_name, "field 'etAcceptorName'", EditText.class);
        target.etAcceptorAccount = Utils.findRequiredViewAsType(view, R.id.et_acceptor_account, "field 'etAcceptorAccount'", EditText.class);
        target.etAcceptorOpeningBank = Utils.findRequiredViewAsType(view, R.id.et_acceptor_opening_bank, "field 'etAcceptorOpeningBank'", EditText.class);
        target.gvEndorsementNumber = Utils.findRequiredViewAsType(view, R.id.gv_endorsement_number, "field 'gvEndorsementNumber'", DemoGridView.class);
        target.etNumberEndorsement = Utils.findRequiredViewAsType(view, R.id.et_number_endorsement, "field 'etNumberEndorsement'", EditText.class);
        target.etEndorsementOld = Utils.findRequiredViewAsType(view, R.id.et_endorsement_old, "field 'etEndorsementOld'", EditText.class);
        target.tvTradeContract = Utils.findRequiredViewAsType(view, R.id.tv_trade_contract, "field 'tvTradeContract'", TextView.class);
        target.tvUpdateContract = Utils.findRequiredViewAsType(view, R.id.tv_update_contract, "field 'tvUpdateContract'", TextView.class);
        target.tvVATInvoice = Utils.findRequiredViewAsType(view, R.id.tv_VAT_invoice, "field 'tvVATInvoice'", TextView.class);
        target.tvUpdateInvoice = Utils.findRequiredViewAsType(view, R.id.tv_update_invoice, "field 'tvUpdateInvoice'", TextView.class);

        View rvRelease =Utils.findRequiredView(view, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        // castView requires the layout to declare the app's MediumBoldTextView under tv_release;
        // any other widget type makes it throw.
        target.tvRelease = Utils.castView(rvRelease, R.id.tv_release, "field 'tvRelease'", MediumBoldTextView.class);
        releaseView = rvRelease;
        releaseView.setOnClickListener(new OtherReleasePublishClickListener(this,target));
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);

        View rvPleaseSelectAffiliate =Utils.findRequiredView(view, R.id.tv_please_select_affiliate, "field 'tvPleaseSelectAffiliate' and method 'onViewClicked'");
        target.tvPleaseSelectAffiliate = Utils.castView(rvPleaseSelectAffiliate, R.id.tv_please_select_affiliate, "field 'tvPleaseSelectAffiliate'", TextView.class);
        affiliateView = rvPleaseSelectAffiliate;
        affiliateView.setOnClickListener(new OtherReleaseAffiliateClickListener(this,target));

        // The six views from here on are click targets only. They are found untyped, get no
        // fragment field, and are held in this binding just to carry a listener, each of its own
        // class.
        View rvUploadPaperPositiveView =Utils.findRequiredView(view, R.id.layout_upload_paper_positive, "method 'onViewClicked'");
        uploadPaperPositiveView = rvUploadPaperPositiveView;
        uploadPaperPositiveView.setOnClickListener(new OtherReleaseUploadFrontClickListener(this,target));

        View rvLookPaperPositiveView =Utils.findRequiredView(view, R.id.tv_look_paper_positive, "method 'onViewClicked'");
        lookPaperPositiveView = rvLookPaperPositiveView;
        lookPaperPositiveView.setOnClickListener(new OtherReleaseFrontSampleClickListener(this,target));

        View rvUploadPaperReversey =Utils.findRequiredView(view, R.id.layout_upload_paper_reverse, "method 'onViewClicked'");
        uploadPaperReverseView = rvUploadPaperReversey;
        uploadPaperReverseView.setOnClickListener(new OtherReleaseUploadBackClickListener(this,target));

        View rvLookPaperReverseView =Utils.findRequiredView(view, R.id.tv_look_paper_reverse, "method 'onViewClicked'");
        lookPaperReverseView = rvLookPaperReverseView;
        lookPaperReverseView.setOnClickListener(new OtherReleaseBackSampleClickListener(this,target));

        View rvUpdateContract =Utils.findRequiredView(view, R.id.layout_update_contract, "method 'onViewClicked'");
        updateContractView = rvUpdateContract;
        updateContractView.setOnClickListener(new OtherReleaseTradeContractClickListener(this,target));

        View rvVatInvoice =Utils.findRequiredView(view, R.id.layout_VAT_invoice, "method 'onViewClicked'");
        vatInvoiceView = rvVatInvoice;
        vatInvoiceView.setOnClickListener(new OtherReleaseVATInvoiceClickListener(this,target));

    }

    /**
     * CallSuper makes a subclass override still call this version. target is copied to a local
     * first, so the guard and the clearing below work on the same reference.
     */
    @CallSuper
    @Override
    public void unbind() {
        OtherReleaseFragment target = this.target;
        // The first call nulls target, so a repeated call fails here instead of clearing fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment with no references into the old view
        // hierarchy. The views can then be collected while the fragment object itself stays alive.
        target.rvUploadPaperPositive = null;
        target.tvUploadPaperPositive = null;
        target.rvUploadPaperReverse = null;
        target.tvUploadPaperReverse = null;
        target.tvUploadTips = null;
        target.etTicketNumber = null;
        target.tvParAmount = null;
        target.tvExpirationTime = null;
        target.etAcceptorName = null;
        target.etAcceptorAccount = null;
        target.etAcceptorOpeningBank = null;
        target.gvEndorsementNumber = null;
        target.etNumberEndorsement = null;
        target.etEndorsementOld = null;
        target.tvTradeContract = null;
        target.tvUpdateContract = null;
        target.tvVATInvoice = null;
        target.tvUpdateInvoice = null;
        target.tvRelease = null;
        target.ivIcon = null;
        target.tvPleaseSelectAffiliate = null;

        // Each listener holds this binding and the fragment. Detaching it before dropping the
        // reference stops a view that is still referenced elsewhere from keeping them reachable.
        expirationTimeView.setOnClickListener(null);
        expirationTimeView = null;

        releaseView.setOnClickListener(null);
        releaseView = null;

        affiliateView.setOnClickListener(null);
        affiliateView = null;

        uploadPaperPositiveView.setOnClickListener(null);
        uploadPaperPositiveView = null;

        lookPaperPositiveView.setOnClickListener(null);
        lookPaperPositiveView = null;

        uploadPaperReverseView.setOnClickListener(null);
        uploadPaperReverseView = null;

        lookPaperReverseView.setOnClickListener(null);
        lookPaperReverseView = null;

        updateContractView.setOnClickListener(null);
        updateContractView = null;

        vatInvoiceView.setOnClickListener(null);
        vatInvoiceView = null;
    }
}
