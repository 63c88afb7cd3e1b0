/*
 * Maps item classes to view holder classes for a list adapter. The position at which an item class
 * is registered becomes its view type. getItemType looks up that index from an item's exact class,
 * so unregistered classes and subclasses of registered ones yield -1. createViewHolder then builds
 * the matching holder reflectively.
 */
package com.welberix.common.base;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewHolderFactory {
    private Map<Class, Class<? extends BaseViewHolder>> holderClasses = new HashMap<>();
    private List<Class> itemClasses = new ArrayList<>();
    protected Context context;

    public ViewHolderFactory(Context context) {
        this.context = context;
    }
    /**
     * Any reflective failure, including an exception thrown by the holder's (Context, ViewGroup)
     * constructor, is rethrown as RuntimeException carrying the cause's message. A viewType of -1
     * fails earlier, at the list lookup, with IndexOutOfBoundsException.
     */
    public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
        Class beanCls = itemClasses.get(viewType);
        try {
            Class<? extends BaseViewHolder> holderClass = holderClasses.get(beanCls);
            Constructor<? extends BaseViewHolder> constructor = holderClass.getDeclaredConstructor(Context.class, ViewGroup.class);
            BaseViewHolder baseViewHolder = constructor.newInstance(context,parent);
            return baseViewHolder;
        } catch (Throwable e) {
            throw new RuntimeException("Unable to create ViewHolder for " + beanCls +"."
                    + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), e);
        }
    }

    /**
     * Registering A then B gives A type 0 and B type 1. Registering A again appends a duplicate
     * whose type is never returned, and the map keeps the last holder.
     */
    void registerItem(Class itemClass, Class<? extends BaseViewHolder> holderClass) {
        itemClasses.add(itemClass);
        holderClasses.put(itemClass, holderClass);
    }

    public int getItemType(Object object) {
        return itemClasses.indexOf(object.getClass());
    }

    public List<Class> getItemClasses() {
        return itemClasses;
    }

    public Map<Class, Class<? extends BaseViewHolder>> getHolderClasses() {
        return holderClasses;
    }
}
