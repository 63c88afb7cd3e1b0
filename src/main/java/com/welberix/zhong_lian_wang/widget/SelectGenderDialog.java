/*
 * Shows a bottom-anchored dialog that lists StyleListBean items in a vertical RecyclerView and
 * reports the tapped item to an OnGenderListener. Callers must call builder() first, because it
 * inflates the layout and creates the Dialog and RecyclerView that setData(), show() and hide()
 * use. A tap marks the row as selected in the adapter, notifies the listener if one is set, and
 * dismisses the dialog, which show() can display again.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.StyleListAdapter;
import com.welberix.zhong_lian_wang.bean.UserXTBeans;

import java.util.List;

public class SelectGenderDialog {

    private Context context;
    private TextView tvCancel;
    private RecyclerView reycycler;
    private Dialog dialog;


    public SelectGenderDialog(Context mContext) {
        this.context = mContext;
    }

    /**
     * Inflates dialog_gender_select and wraps it in a cancelable Dialog. It must run before
     * setData() or show(), whose fields are null until then. It returns this so calls can be
     * chained.
     */
    public SelectGenderDialog builder() {
        LayoutInflater from = LayoutInflater.from(context);//get the context's LayoutInflater
        View inflate = from.inflate(R.layout.dialog_gender_select, null);

        reycycler = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(inflate);//添加到Dialog中
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and is
        // as tall as its content.
        window.setLayout(-1, -2);
        initView();
        return this;
    }

    private void initView() {
        reycycler.setLayoutManager(new LinearLayoutManager(context));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });


    }

    StyleListAdapter genderAdapter;

    /**
     * Replaces any earlier adapter with a new one over mData. The item listener is attached here,
     * so rows react to taps only after this call.
     */
    public SelectGenderDialog setData(List<UserXTBeans.StyleListBean> mData) {
        genderAdapter = new StyleListAdapter(R.layout.item_gender, mData, 0);
        reycycler.setAdapter(genderAdapter);
        genderAdapter.setOnItemClickListener(mItemClickListener);
        return this;

    }

    /**
     * The position is stored in the adapter before the listener runs, so the listener can read the
     * selection. The dialog is dismissed whether or not a listener is set.
     */
    private BaseQuickAdapter.OnItemClickListener mItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            UserXTBeans.StyleListBean item = (UserXTBeans.StyleListBean) adapter.getItem(position);
            genderAdapter.setSelectedPosition(position);
            if (onGenderListener != null) {
                onGenderListener.setGender(view, item, position);
            }
            hide();
        }
    };

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }


    OnGenderListener onGenderListener;


    public SelectGenderDialog setGenderListener(OnGenderListener onGenderListener) {
        this.onGenderListener = onGenderListener;
        return this;
    }


    public interface OnGenderListener {

        void setGender(View view, UserXTBeans.StyleListBean item, int position);
    }


}
