/*
 * Shows a partial-shadow popup that lists the given items in a RecyclerView through
 * BillAccountSelectAdapter, routing item clicks to a HomeSelectItemClickListener built with this
 * popup. When a Dialog is supplied, show() attaches the popup to the dialog window's decor view
 * and registers a soft-input listener itself; without one it defers to the library's show(). The
 * presence of the dialog also picks the list background.
 */
package com.welberix.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.BillAccountSelectAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class HomeSelectPop<T> extends PartShadowPopupView {

    private List<T> items;
    private Context context;
    /**
     * Package-private so same-package code can read it; setSelectListener returns this for
     * chaining.
     */
    HomeSelectPop.SelectListener selectListener;
    private String title;
    private final Dialog dialog;

    public HomeSelectPop(@NonNull Context context, List<T> items, String title, Dialog dialog) {
        super(context);
        this.context=context;
        this.items = items;
        this.title = title;
        this.dialog=dialog;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_account_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView= findViewById(R.id.recycler_view);
        LinearLayout layoutItem= findViewById(R.id.layout_item);

        // No dialog gives bg_buttom_white; with a dialog, bg_top_round_white is used.
        layoutItem.setBackgroundResource( dialog==null?R.drawable.bg_buttom_white:R.drawable.bg_top_round_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BillAccountSelectAdapter adapter=new BillAccountSelectAdapter(items,title);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeSelectItemClickListener( this ));
    }

    public HomeSelectPop setSelectListener(HomeSelectPop.SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public BasePopupView show() {
        if (dialog == null) return super.show();

        // Once attached, the popup has a parent, so further show() calls return this without
        // attaching again.
        if (getParent() == null) {
            // Throws ClassCastException if the popup was created with a Context that is not an
            // Activity.
            Activity context = (Activity) getContext();
            // attach the popup to the dialog's window instead of the activity's
            popupInfo.decorView = (ViewGroup) dialog.getWindow().getDecorView();
            com.lxj.xpopup.util.KeyboardUtils.registerSoftInputChangedListener(context, new HomeSelectCallback(this));

            // Posting defers the show task until the dialog's decor view runs its queued work.
            popupInfo.decorView.post(new ShowPopupTask(this));
        }

        return this;
    }

    /**
     * Receives the clicked view, the item object and its position.
     */
    public interface SelectListener {
        void onSelect(View v, Object o, int index);
    }

}
