/*
 * Builds a tall filter dialog for order lists and returns the user's choices through an
 * OrderConditionModel. Calls must run in order: builder() inflates the views and creates the
 * Dialog, setData() fills the fields from a model and creates the bill-type adapter that the reset
 * button needs, and setConfirm() copies the fields back into that model before handing it to the
 * listener. The model object and companyId are shared by the reset button, the grid, the
 * enterprise picker and the confirm button.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.IndexFilterAdapter;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.bean.OrderConditionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单筛选弹窗
 */
public class OrderScreenDialog {
    Activity activity;
    Dialog dialog;
    EditText etAcceptorName;
    EditText etOrderNum,etPaperTail;
    EditText etMinAmount;
    EditText etMaxAmount;
    MediumBoldTextView tvReset;
    MediumBoldTextView tvConfirm;
    DemoGridView gvBillType;
    TextView tvEnterpriseName, tvEnterpriseNameTips;
    IndexFilterAdapter billTypeAdapter;
    /**
     * Working filter model; it is the object passed to setData until reset swaps in a new
     * instance, after which confirm fills and returns the new one.
     */
    OrderConditionModel mConditionModel;
    /**
     * Id of the chosen enterprise, kept apart from the displayed name so it can preselect the
     * picker and be written to the model on confirm.
     */
    String companyId;

    public OrderScreenDialog(Activity context) {
        this.activity = context;
    }

    public OrderScreenDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_order_screen, null);
        gvBillType = view.findViewById(R.id.gv_bill_type);
        etAcceptorName = view.findViewById(R.id.et_acceptor_name);
        etOrderNum = view.findViewById(R.id.et_order_num);
        etPaperTail = view.findViewById(R.id.et_paper_tail);
        etMinAmount = view.findViewById(R.id.et_min_amount);
        etMaxAmount = view.findViewById(R.id.et_max_amount);
        tvReset = view.findViewById(R.id.tv_reset);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvEnterpriseName = view.findViewById(R.id.tv_enterprise_name);
        tvEnterpriseNameTips = view.findViewById(R.id.tv_enterprise_name_tips);
        // Both amount fields get the six-decimal watcher before any text is set, so values put in
        // by setData pass through it too.
        setPricePoint(etMaxAmount);
        setPricePoint(etMinAmount);


        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗口顶部弹出
        dialogWindow.setGravity(Gravity.TOP);
        // 设置弹出动画
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogRight);
        // 设置Dialog布局
        dialogWindow.setContentView(view);
        // 获取屏幕高度
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 获取对话框当前的参数值
        ViewGroup.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Dialog height is 90% of the screen height; on a 2000 px display that is 1800 px.
        layoutParams.height = (int) (display.getHeight() * 0.9);
        dialogWindow.setLayout(layoutParams.width, layoutParams.height);

        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMaxAmount.setText("");
                etMinAmount.setText("");
                etAcceptorName.setText("");
                etOrderNum.setText("");
                etPaperTail.setText("");
                companyId="";
                tvEnterpriseName.setText("");
                // Replaces the model rather than clearing it, so the caller's original object
                // keeps its old values; billTypeAdapter is only created in setData, so reset
                // relies on setData having run.
                mConditionModel = new OrderConditionModel();
                billTypeAdapter.setSelectedIndex(mConditionModel.billTypePosition);
            }
        });


        return this;
    }

    // 限制最多输入六位小数
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text with more than six digits after the dot is cut to six: "12.1234567" has the
                // dot at index 2 and length 10, 10-1-2 = 7 > 6, so it becomes subSequence(0, 9) =
                // "12.123456".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 6 + 1);
                        // setText fires this watcher again; the cut text passes every check, so
                        // the nested call changes nothing.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so "05" is cut back to "0" and the
                // remaining checks are skipped.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

                // A second dot typed at the end is dropped: in "1.2." the part before the last
                // character, "1.2", already contains a dot, so the text becomes "1.2".
                if (s.toString().trim().length() > 1
                        && s.toString().endsWith(".")) {

                    if (s.toString().substring(0, s.toString().length() - 1)
                            .contains(".")) {
                        s = s.toString().substring(0, s.toString().length() - 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Must run after builder() and before the reset or confirm buttons are used, since it sets
     * mConditionModel and the adapter that those handlers read.
     */
    public OrderScreenDialog setData(int type, OrderConditionModel model, List<EnterpriseModel> enterpriseModels) {
        mConditionModel = model;
        etMaxAmount.setText(model.billAmountMax);
        etMinAmount.setText(model.billAmountMin);
        etAcceptorName.setText(model.acceptorName);
        etOrderNum.setText(model.orderNumber);
        etPaperTail.setText(model.billNumberTail);
        tvEnterpriseName.setText(model.companyName);
        companyId = model.companyId;
        tvEnterpriseNameTips.setText("发布企业");
        tvEnterpriseName.setHint("发布企业名称");
        List<ListByTypeModel.OptionBean> billTypeList = new ArrayList<>();

        // Types 1 and 2 list the same three bill types, and type 1 also switches the enterprise
        // label to the receiving side; any other type keeps the publishing label and renames codes
        // 2 and 1.
        if (type == 1) {
            billTypeList.add(new ListByTypeModel.OptionBean("全部", "0"));
            billTypeList.add(new ListByTypeModel.OptionBean("银票", "2"));
            billTypeList.add(new ListByTypeModel.OptionBean("商票", "1"));
            tvEnterpriseNameTips.setText("接单企业");
            tvEnterpriseName.setHint("接单企业名称");
        } else if (type == 2) {
            billTypeList.add(new ListByTypeModel.OptionBean("全部", "0"));
            billTypeList.add(new ListByTypeModel.OptionBean("银票", "2"));
            billTypeList.add(new ListByTypeModel.OptionBean("商票", "1"));
        } else {
            billTypeList.add(new ListByTypeModel.OptionBean("全部", "0"));
            billTypeList.add(new ListByTypeModel.OptionBean("标票", "2"));
            billTypeList.add(new ListByTypeModel.OptionBean("附票云", "1"));
        }
        billTypeAdapter = new IndexFilterAdapter(activity, billTypeList);
        gvBillType.setAdapter(billTypeAdapter);
        gvBillType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // billTypePosition stores the grid index, not the option code, so index 1 maps to
                // code "2" and index 2 maps to code "1".
                mConditionModel.billTypePosition = position;
                billTypeAdapter.setSelectedIndex(position);
            }
        });
        //默认票类型
        billTypeAdapter.setSelectedIndex(mConditionModel.billTypePosition);
        tvEnterpriseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every tap and preselected with the current companyId;
                // enterpriseModels is the list that was given to setData.
                BillPurchaseSelectDialog<EnterpriseModel> billPurchaseSelectDialog = new BillPurchaseSelectDialog<>(activity);
                billPurchaseSelectDialog.builder()
                        .initView(enterpriseModels, companyId)
                        .setOnSelectListener(new HomeSelectPop.SelectListener() {
                            @Override
                            public void onSelect(View view, Object object, int position) {
                                // Only EnterpriseModel selections are applied; anything else
                                // leaves the id and name unchanged.
                                if (object instanceof EnterpriseModel) {
                                    EnterpriseModel model = (EnterpriseModel) object;
                                    companyId = model.getCompanyId();
                                    tvEnterpriseName.setText(model.getCompanyName());
                                }
                            }
                        }).show();
            }
        });
        return this;
    }

    public OrderScreenDialog setCancelable(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        return this;
    }

    // 获取输入框的内容
    public OrderScreenDialog setConfirm(final ConfirmOnListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.closeKeyboard(activity);
                // Only the amount fields are trimmed; the acceptor name, order number and tail
                // keep any spaces the user typed.
                mConditionModel.billAmountMin = etMinAmount.getText().toString().trim();
                mConditionModel.billAmountMax = etMaxAmount.getText().toString().trim();
                mConditionModel.acceptorName = etAcceptorName.getText().toString();
                mConditionModel.orderNumber = etOrderNum.getText().toString();
                mConditionModel.billNumberTail = etPaperTail.getText().toString();
                mConditionModel.companyId = companyId;
                mConditionModel.companyName = tvEnterpriseName.getText().toString();
                // The listener may be null, in which case the model is still updated and the
                // dialog still closes.
                if (listener != null) {
                    listener.onClick(mConditionModel, v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the same model instance this dialog holds, so later edits in this dialog change the
     * object the caller received.
     */
    public interface ConfirmOnListener {
        void onClick(OrderConditionModel mConditionModel, View view);
    }

    public void hide() {
        dialog.dismiss();
    }

}
