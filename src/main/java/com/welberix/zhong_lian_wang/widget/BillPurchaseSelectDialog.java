/*
 * Builds a Dialog at the bottom of the screen around a RecyclerView, whose
 * BillAccountSelectAdapter gets the items and the id of the current pick. Tapping a row passes the
 * item and its position to the HomeSelectPop.SelectListener and then dismisses. Cancel or a touch
 * outside dismisses with no callback. BillPurchaseDialog makes a new instance each time it opens a
 * list.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.BillAccountSelectAdapter;

import java.util.List;

/**
 * 底部弹出的单选列表（票据账户 BillAccountModel 或企业 EnterpriseModel）。选中一项即回调并关闭。
 * 先 builder()，再 initView()，最后 show()。
 */
public class BillPurchaseSelectDialog<T> {

    private Activity activity;
    private Dialog dialog;
    private RecyclerView recyclerView;
    /**
     * Generic over the item type, but the listener receives a plain Object that the caller casts
     * back to its own type.
     */
    private BillAccountSelectAdapter<T> adapter;
    private HomeSelectPop.SelectListener selectListener;

    public BillPurchaseSelectDialog(Activity activity) {
        this.activity = activity;
    }

    public BillPurchaseSelectDialog<T> builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bill_purchase_select, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Built the same way as BillPurchaseDialog's window, so this list slides up over the
        // purchase dialog from the bottom.
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * @param selectedId 已选项的 billAccount 或 companyId，空表示未选
     */
    public BillPurchaseSelectDialog<T> initView(List<T> data, String selectedId) {
        // A new adapter per call, so calling initView again replaces the list and the marked id.
        adapter = new BillAccountSelectAdapter<>(data, selectedId);
        recyclerView.setAdapter(adapter);
        // The listener is read at tap time, so setOnSelectListener can come after initView, as
        // BillPurchaseDialog does it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (selectListener != null) {
                    selectListener.onSelect(view, baseQuickAdapter.getItem(position), position);
                }
                // Dismisses after every tap, even when no listener is set.
                hide();
            }
        });
        return this;
    }

    public BillPurchaseSelectDialog<T> setOnSelectListener(HomeSelectPop.SelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
