/*
 * Settings for a RecyclerView page: layout manager, decoration, animator, an enabled flag, a
 * view-holder factory, and a map from item class to BaseViewHolder subclass. Instances are meant
 * to be built through Builder, which sets every field; a PageConfig made with new has null members
 * and enabled set to true.
 */
package com.welberix.common.widget;

import android.support.v7.widget.RecyclerView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.ViewHolderFactory;

import java.util.HashMap;
import java.util.Map;

public class PageConfig {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemAnimator itemAnimator;
    private boolean enabled;
    /**
     * Maps a data item's class to the view-holder class that displays it.
     */
    private Map<Class, Class<? extends BaseViewHolder>> holderMap;
    private ViewHolderFactory presenter;

    {
        // Instance initializer; defaults enabled to true for configs created with new.
        enabled = true;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public Map<Class, Class<? extends BaseViewHolder>> getHolderMap() {
        return holderMap;
    }

    public ViewHolderFactory getPresenter() {
        return presenter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Collects settings and copies them into a new PageConfig on build(). Unset members stay null,
     * except the holder map, which starts empty.
     */
    public static class Builder {
        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.ItemDecoration itemDecoration;
        private RecyclerView.ItemAnimator itemAnimator;
        private Map<Class, Class<? extends BaseViewHolder>> holderMap;
        private ViewHolderFactory presenter;
        private boolean enabled;

        {
            // Starting with an empty map lets putHolder work without any earlier setup.
            holderMap = new HashMap<>();
            enabled = true;
        }

        public PageConfig build() {
            PageConfig config = new PageConfig();
            config.layoutManager = this.layoutManager;
            config.itemDecoration = this.itemDecoration;
            config.itemAnimator = this.itemAnimator;
            // The map is passed by reference, so putHolder calls on this builder after build()
            // also change configs it has already built.
            config.holderMap = this.holderMap;
            config.enabled = this.enabled;
            config.presenter = this.presenter;
            return config;
        }

        public Builder setPresenter(ViewHolderFactory presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

        public Builder setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
            this.itemAnimator = itemAnimator;
            return this;
        }

        /**
         * A second put with the same key replaces the earlier holder class.
         */
        public Builder putHolder(Class key, Class<? extends BaseViewHolder> holder) {
            holderMap.put(key, holder);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
