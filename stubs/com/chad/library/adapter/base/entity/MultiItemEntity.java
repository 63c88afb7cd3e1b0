// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that says which of a multi-type adapter's layouts it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
