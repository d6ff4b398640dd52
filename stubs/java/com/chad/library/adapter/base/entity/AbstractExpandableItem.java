package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem: keeps the sub items and
 * the expanded flag (initially collapsed). Both are transient, so Gson neither reads nor writes
 * them. Subclasses give the level.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    private transient boolean expanded;
    private transient List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
