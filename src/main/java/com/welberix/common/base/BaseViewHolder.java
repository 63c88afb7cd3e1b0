/*
 * Base for the RecyclerView holders used by BaseAdapter2. Each constructor binds ButterKnife
 * fields and makes the whole item view clickable, forwarding each click with the adapter position
 * to the ItemClickListener the adapter set. Subclasses implement bindItem and can use helpers that
 * start activities from the holder's context.
 */
package com.welberix.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welberix.common.widget.ViewHolderCallback;

public abstract class BaseViewHolder<V> extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    protected ViewHolderCallback stateListener;

    private ItemClickListener clickListener;

    public Context context;

    public BaseViewHolder(Context context, ViewGroup parent, int layout) {
        // Inflates against parent without attaching, so RecyclerView can add the view itself;
        // context is assigned after the delegated constructor has run.
        this(LayoutInflater.from(context).inflate(layout, parent, false));
        this.context = context;
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initClickListener();
        ButterKnife.bind(this, itemView);
    }
    /**
     * This constructor leaves context null, so the openActivity helpers need another constructor
     * or a call to openActivityWithContext first.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        initClickListener();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getAdapterPosition can be NO_POSITION (-1) while an item is being removed or right
            // after the data changed; the listener receives that value unchanged.
            int position = getAdapterPosition();
            clickListener.onItemClick(position, v);
        }
    }

    /**
     * The adapter passes its raw item, so a holder registered for the wrong item class fails with
     * ClassCastException at bind time.
     */
    public abstract void bindItem(int position, V item, BaseAdapter2 adapter);

    public void onAttached() {

    }

    public void onDetached() {

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setStateListener(ViewHolderCallback listener) {
        this.stateListener = listener;
    }

    protected void initClickListener() {
        itemView.setOnClickListener(this);
    }

    /**
     * Same as onClick, for subclasses to call from clicks on child views.
     */
    public void onViewClick(View v) {
        if (clickListener != null) {
            int position = getAdapterPosition();
            clickListener.onItemClick(position, v);
        }
    }

    protected void openActivity(Class pClass) {
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }
    protected void openActivityWithContext(Context ctx,Class pClass) {
        // Replaces the stored context, so later helper calls also use ctx.
        this.context=ctx;
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }
    public void openActivityWithBundle(Class pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }
}
