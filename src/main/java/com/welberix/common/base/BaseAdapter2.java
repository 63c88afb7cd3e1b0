/*
 * RecyclerView adapter over a mixed list of item objects, where ViewHolderFactory picks a view
 * type for each item and builds the matching BaseViewHolder. Each created holder gets the
 * adapter's current item click listener and has the adapter set as its ViewHolderCallback. Through
 * onBound, a holder can hand the whole item list to the data changed listener. A string-keyed tag
 * map lets callers and holders share extra objects through putTag and getTag.
 */
package com.welberix.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welberix.common.widget.DataCallback;
import com.welberix.common.widget.ViewHolderCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAdapter2 extends RecyclerView.Adapter implements ViewHolderCallback {
    /**
     * Backing list; appendItems replaces it with a new list, so a reference obtained from getItems
     * can go stale after an append.
     */
    private List<Object> items = new ArrayList<>();
    private Map<String, Object> tags = new HashMap<>();
    private ViewHolderFactory factory;

    private BaseViewHolder.ItemClickListener itemClickListener;
    private DataCallback dataChangedListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come from createHolder through onCreateViewHolder, so the cast matches what the
        // factory built.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onHolderAttached((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((BaseViewHolder) holder);
    }

    public BaseAdapter2(ViewHolderFactory factory) {
        this.factory = factory;
    }

    public BaseAdapter2(Context context){

        this(new ViewHolderFactory(context));
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Listeners are attached at creation, so setItemClickListener affects only holders created
        // after it is called.
        BaseViewHolder holder = factory.createViewHolder(viewType, parent);
        bindItemClick(holder);
        bindHolderListener(holder);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Passes this adapter so the holder can read tags or other items while binding.
        holder.bindItem(position, items.get(position), this);
    }

    @Override
    public int getItemViewType(int position) {
        // The factory derives the view type from the item object, and onCreateViewHolder later
        // receives that same type to build the holder.
        return factory.getItemType(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onHolderAttached(BaseViewHolder holder) {
        holder.onAttached();
    }

    public void onHolderDetached(BaseViewHolder holder) {
        holder.onDetached();
    }

    @Override
    public void onBound(BaseViewHolder holder) {
        // Reached when a holder calls its ViewHolderCallback, and passes the adapter's live item
        // list, not a copy, to the listener if one is set.
        if (dataChangedListener != null) {
            dataChangedListener.onData(items);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setDataChangedListener(DataCallback listener) {
        this.dataChangedListener = listener;
    }

    public void putTag(String tag, Object obj) {
        tags.put(tag, obj);
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String tag) {
        // Unchecked cast, so a wrong T surfaces as ClassCastException only where the caller uses
        // the value; a missing tag gives null.
        return (T) tags.get(tag);
    }

    public void registerHolder(Class itemClass, Class<? extends BaseViewHolder> holderClass) {
        factory.registerItem(itemClass, holderClass);
    }

    protected void bindItemClick(BaseViewHolder holder) {
        if (holder != null) {
            holder.setOnItemClickListener(itemClickListener);
        }
    }

    protected void bindHolderListener(BaseViewHolder holder) {
        if (holder != null) {
            holder.setStateListener(this);
        }
    }

    public void setItemClickListener(BaseViewHolder.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

//////////////////////////////////////////////////////////////////////////////////////
//  数据更新

    /**
     * 添加数据
     *
     * @param object 添加单条item
     */
    public void addItem(Object object) {
        items.add(object);
        // The new item sits at the last index, for example index 3 after adding to a list of
        // three.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 重新设置数据
     *
     * @param models 数据源
     */
    public void setItems(List<?> models) {
        items.clear();
        // Null or empty input leaves the list empty rather than failing.
        if (models != null && models.size() > 0) {
            items.addAll(models);
        }
        notifyDataSetChanged();
    }

    /**
     * 重新设置数据
     *
     * @param models 数据源
     */
    public void setItemsOrClear(List<?> models, boolean clear) {
        // With clear false the models are appended, yet the whole list is still redrawn.
        if (clear) {
            items.clear();
        }

        if (models != null && !models.isEmpty()) {
            items.addAll(models);
        }

        notifyDataSetChanged();
    }

    /**
     * 删除item
     *
     * @param position 位置
     */
    public void removeItem(int position) {
        items.remove(position);
        // Items behind the removed one shift down, so the range from position to the end is
        // rebound to refresh their positions; removing index 2 of 5 leaves 4 items and rebinds
        // positions 2 and 3.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * 删除全部
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param list 新数据源
     */
    @SuppressWarnings("unchecked")
    public void appendItems(List<?> list) {
        // Null or empty input returns without any notify call.
        if (list == null || list.size() == 0) {
            return;
        }
        final int oldSize = items.size();

        int addSize = list.size();
        int newSize = oldSize + addSize;

        List<Object> newList = new ArrayList<>(newSize);
        //noinspection unchecked
        newList.addAll(items);
        //noinspection unchecked
        newList.addAll((List<Object>) list);
        //update data source
        items = newList;

        // Only the appended range is announced: with 4 old and 3 new items, positions 4 to 6 are
        // inserted.
        notifyItemRangeInserted(oldSize, addSize);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @SuppressWarnings("unchecked")
    public void setItem(int position, Object newItem) {
        items.set(position, newItem);
    }
}
