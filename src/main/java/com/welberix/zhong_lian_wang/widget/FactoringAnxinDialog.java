/*
 * A bottom-anchored dialog that collects enterprise and handler details, pre-fills them from a
 * FactorInfoModel and returns them as a map. builder() inflates the layout and creates the Dialog,
 * and setConfirm() wires the buttons. setContent() fills the fields and shows the phones and ID
 * masked, while the full values are kept in enterprisePhone, processorPhone and mProcessorId. On
 * confirm, masked text is swapped back for the stored full values and the fields are checked in
 * order; only a complete set reaches onConfirm. The settingContent flag and the text watchers work
 * together so that a masked field is either submitted untouched or cleared and retyped in full.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactorInfoModel;

import java.util.HashMap;
import java.util.Map;

public class FactoringAnxinDialog {

  Activity context;
  private Dialog dialog;
  EditText tvCompanyName;
  EditText tvCompanyLicense;
  EditText tvCompanyTel;
  EditText tvAngentName;
  EditText tvAngentPhone;
  EditText tvAngentId;

  private MediumBoldTextView btnCancel;
  private MediumBoldTextView btnConfirm;

  private LinearLayout layoutUnifiedSocialCreditCode;
  ImageView ivUnifiedSocialCreditCode;
  private TextView tvEnterpriseCertificate;
  private LinearLayout layoutOrganizationCode;
  ImageView ivOrganizationCode;
  private LinearLayout layoutItem;
  /**
   * These hold the full, unmasked values behind the masked fields. setContent() sets them, and
   * confirm replaces them only when the user has typed a new value.
   */
  String enterprisePhone;
  String processorPhone;
  String mProcessorId;
  /**
   * True only while setContent() writes the fields, so the watchers ignore those changes.
   */
  private boolean settingContent;
  /**
   * Ensures each field gets a single watcher no matter how often setContent() is called.
   */
  private boolean watchersAdded;

  public interface ConfirmOnListener {

    /**
     * 确定回调
     */
    void onConfirm(View view, Map<String, Object> map);

    /**
     * 取消回调
     */
    void onCancel(View view);
  }

  /**
   * The certificate type sent as businessType: "1" selects the unified social credit code and any
   * other value the organization code. It starts as "1".
   */
  String select = "1";

  public FactoringAnxinDialog(Activity context) {
    this.context = context;
    select = "1";
  }

  public FactoringAnxinDialog builder() {
    // 获取Dialog布局
    View view =
        LayoutInflater.from(context).inflate(R.layout.dialog_tips_authentication_layout, null);
    // 获取自定义Dialog布局中的控件
    tvCompanyName = view.findViewById(R.id.tv_company_name);
    tvCompanyLicense = view.findViewById(R.id.tv_company_license);
    tvCompanyTel = view.findViewById(R.id.tv_company_tel);
    tvAngentName = view.findViewById(R.id.tv_angent_name);
    tvAngentPhone = view.findViewById(R.id.tv_angent_phone);
    tvAngentId = view.findViewById(R.id.tv_angent_id);
    tvEnterpriseCertificate = view.findViewById(R.id.tv_enterprise_certificate);
    layoutUnifiedSocialCreditCode = view.findViewById(R.id.layout_unified_social_credit_code);
    ivUnifiedSocialCreditCode = view.findViewById(R.id.iv_unified_social_credit_code);
    layoutOrganizationCode = view.findViewById(R.id.layout_organization_code);
    ivOrganizationCode = view.findViewById(R.id.iv_organization_code);
    layoutItem = view.findViewById(R.id.layout_item);
    btnCancel = view.findViewById(R.id.btn_cancel);
    btnConfirm = view.findViewById(R.id.btn_confirm);

    // 定义Dialog布局和参数
    dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialogWindow.setWindowAnimations(R.style.share_animation); // 添加动画
    dialogWindow.setContentView(view);
    // 设置Dialog宽度为屏幕宽度
    WindowManager windowManager = dialogWindow.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = display.getWidth(); // 设置宽度
    dialogWindow.setLayout(lp.width, WindowManager.LayoutParams.WRAP_CONTENT);
    CommonUtil.setEditTextInhibitInputSpeChat(tvAngentName);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Closes the soft keyboard whenever the dialog goes away, whether by cancel, outside touch
        // or hide().
        CommonUtil.closeKeyboard(context);
      }
    });
    return this;
  }

  /**
   * Adds a text watcher, not a focus listener. Any edit made outside setContent() to text
   * containing "*" clears the whole field, so the user cannot partly edit a masked value and must
   * retype it in full.
   */
  private void setFocusChangeListener(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String stub = editText.getText().toString();
        if (!settingContent && stub.contains("*")) {
          // setText re-enters onTextChanged with empty text, which has no "*", so the clearing
          // stops after one pass.
          editText.setText("");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * 确定键监听器
   *
   * @param listener
   */
  public FactoringAnxinDialog setConfirm(final ConfirmOnListener listener) {
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With a null listener the confirm button does nothing, not even validation.
        if (listener != null) {
          String companyName = tvCompanyName.getText().toString().trim();
          String creditCode = tvCompanyLicense.getText().toString().trim();
          String angentName = tvAngentName.getText().toString().trim();
          String companyTel = tvCompanyTel.getText().toString().trim();
          // An empty stored value means nothing was pre-filled, so the typed text is used.
          // Otherwise the stored full number is kept while the field still shows its mask or
          // equals it, and is replaced only by new text. For example, a stored "13800001111" shown
          // as "138****1111" submits "13800001111".
          if (TextUtils.isEmpty(enterprisePhone)) {
            enterprisePhone = companyTel;
          } else {
            if (enterprisePhone.equals(companyTel) || companyTel.contains("****")) {
            } else {
              enterprisePhone = companyTel;
            }
          }
          String angentPhone = tvAngentPhone.getText().toString().trim();
          // The handler phone follows the same keep-or-replace rule as the enterprise phone.
          if (TextUtils.isEmpty(processorPhone)) {
            processorPhone = angentPhone;
          } else {
            if (processorPhone.equals(angentPhone) || angentPhone.contains("****")) {
            } else {
              processorPhone = angentPhone;
            }
          }

          String processorId = tvAngentId.getText().toString().trim();
          if (TextUtils.isEmpty(mProcessorId)) {
            mProcessorId = processorId;
          } else {
            if (processorPhone.equals(processorId) || processorId.contains("********")) {
            } else {
              mProcessorId = processorId;
            }
          }

          // The checks run in this order and only the first missing value is toasted. The dialog
          // stays open, and onConfirm is not called until all six values are present.
          if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShortToast(context, "请输入企业名称");
          } else if (TextUtils.isEmpty(creditCode)) {
            ToastUtils.showShortToast(context, "请输入企业证件号码");
          } else if (TextUtils.isEmpty(enterprisePhone)) {
            ToastUtils.showShortToast(context, "请输入企业联系电话");
          } else if (TextUtils.isEmpty(angentName)) {
            ToastUtils.showShortToast(context, "请输入经办人姓名");
          } else if (TextUtils.isEmpty(processorPhone)) {
            ToastUtils.showShortToast(context, "请输入经办人手机号");
          } else if (TextUtils.isEmpty(mProcessorId)) {
            ToastUtils.showShortToast(context, "请输入经办人身份证号码");
          } else {
            // businessType carries the current select value, whether it came from the model or
            // from the user's choice.
            Map<String, Object> map = new HashMap<>();
            map.put("acceptorName", companyName);
            map.put("businessType", select);
            map.put("creditCode", creditCode);
            map.put("acceptorPhone", enterprisePhone);
            map.put("processorName", angentName);
            map.put("processorPhone", processorPhone);
            map.put("processorId", mProcessorId);
            // The dialog stays open after onConfirm, so the caller decides when to hide it.
            listener.onConfirm(v, map);
          }
        }
      }
    });

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // onCancel runs before the dialog is dismissed.
          listener.onCancel(v);
        }
        hide();
      }
    });
    return this;
  }

  public FactoringAnxinDialog  setContent(FactorInfoModel factorInfoModel) {
    // Must be set before any field is written. On a second setContent() call the watchers from the
    // first call are live and would otherwise clear the masked text as soon as it is set.
    settingContent = true;

    // Draws the radio-style icons from select: "1" highlights the credit-code choice, and anything
    // else highlights the organization-code choice.
    ivUnifiedSocialCreditCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
    ivOrganizationCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_wxz : R.mipmap.dxxz_icon_yxz);

    // The name and credit-code fields are editable only when the model has no value for them, so
    // pre-filled values cannot be changed.
    tvCompanyName.setEnabled(TextUtils.isEmpty(factorInfoModel.getAcceptorName()));
    tvCompanyName.setText(factorInfoModel.getAcceptorName());
    tvCompanyLicense.setText(factorInfoModel.getCreditCode());
    tvCompanyLicense.setEnabled(TextUtils.isEmpty(factorInfoModel.getCreditCode()));

    enterprisePhone = factorInfoModel.getAcceptorPhone();
    // Values shorter than 7 characters are not masked and leave the field's text as it was. Longer
    // values show the first 3 and last 4 characters around "****", so "13800001111" becomes
    // "138****1111".
    if (!TextUtils.isEmpty(enterprisePhone) && enterprisePhone.length()>=7) {
      String stub = enterprisePhone.substring(0, 3) + "****" + enterprisePhone
          .substring(enterprisePhone.length() - 4, enterprisePhone.length());
      tvCompanyTel.setText(stub);
    }
    tvAngentName.setText(factorInfoModel.getProcessorName());
    processorPhone = factorInfoModel.getProcessorPhone();
    if (!TextUtils.isEmpty(processorPhone) && processorPhone.length()>=7) {
      String stub = processorPhone.substring(0, 3) + "****" + processorPhone
          .substring(processorPhone.length() - 4, processorPhone.length());
      tvAngentPhone.setText(stub);
    }
    // When the model already has a business type, the choice row is hidden and both select and the
    // label follow the model. Otherwise the user picks one through the two layouts below.
    layoutItem.setVisibility(TextUtils.isEmpty(factorInfoModel.getBusinessType()) ? View.VISIBLE:View.GONE);
    if (!TextUtils.isEmpty(factorInfoModel.getBusinessType())) {
      select = factorInfoModel.getBusinessType();
      tvEnterpriseCertificate.setText(
          "1".equals(select) ? "统一社会信用代码" : "组织机构代码"
      );
    }
    // The model's processorId is passed through AesUtils.decryptBase642String, and the result is
    // kept as the full ID that confirm submits.
    mProcessorId = AesUtils.decryptBase642String(factorInfoModel.getProcessorId());
    // IDs of 10 or more characters show the first 6 and last 4 characters around eight asterisks,
    // so "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF********OPQR".
    if (!TextUtils.isEmpty(mProcessorId)&&mProcessorId.length()>=10) {
      String s =mProcessorId.substring(0, 6) + "********" + mProcessorId.substring(mProcessorId.length()- 4, mProcessorId.length());
      tvAngentId.setText(s);
    }
    // The two layouts act as a pair of radio buttons: each one sets select and redraws both icons.
    // Each setContent() call sets these listeners again, replacing the previous ones.
    layoutOrganizationCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        select = "2";
        ivUnifiedSocialCreditCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        ivOrganizationCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_wxz : R.mipmap.dxxz_icon_yxz);
      }
    });
    layoutUnifiedSocialCreditCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        select = "1";
        ivUnifiedSocialCreditCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_yxz : R.mipmap.dxxz_icon_wxz);
        ivOrganizationCode.setImageResource("1".equals(select) ? R.mipmap.dxxz_icon_wxz : R.mipmap.dxxz_icon_yxz);
      }
    });
    // Watchers are added only on the first setContent() call and stay idle while it sets the
    // fields.
    if (!watchersAdded) {
      setFocusChangeListener(tvCompanyTel);
      setFocusChangeListener(tvAngentPhone);
      setFocusChangeListener(tvAngentId);
      watchersAdded = true;
    }
    settingContent = false;
    return this;
  }

  public void show() {
    dialog.show();
  }

  /**
   * 隐藏Dialog
   */
  public void hide() {
    dialog.dismiss();
  }
}
