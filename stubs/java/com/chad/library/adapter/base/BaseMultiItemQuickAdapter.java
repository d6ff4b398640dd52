package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter: each item's
 * getItemType picks the row layout registered with addItemType. Items that are IExpandable open
 * and close in place: expanding inserts their sub items (and the shown sub items of expanded
 * ones) right after them, collapsing removes those rows again.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /**
     * Returns the number of rows inserted.
     */
    public int expand(int position, boolean animate) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        ((IExpandable) item).setExpanded(true);
        List<T> rows = shownRows((IExpandable) item);
        mData.addAll(position + 1, rows);
        notifyRows(position, rows.size(), animate, true);
        return rows.size();
    }

    /**
     * Returns the number of rows removed.
     */
    public int collapse(int position, boolean animate) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        int count = shownRows((IExpandable) item).size();
        ((IExpandable) item).setExpanded(false);
        mData.subList(position + 1, position + 1 + count).clear();
        notifyRows(position, count, animate, false);
        return count;
    }

    /**
     * Expands every level. Rows inserted for an item come right after it and are expanded in turn.
     */
    public void expandAll() {
        for (int i = 0; i < mData.size(); i++) {
            T item = mData.get(i);
            if (item instanceof IExpandable && !((IExpandable) item).isExpanded()) {
                ((IExpandable) item).setExpanded(true);
                mData.addAll(i + 1, shownRows((IExpandable) item));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The rows an expanded item shows below itself: its sub items, each followed by its own shown
     * rows when it is expanded.
     */
    @SuppressWarnings("unchecked")
    private List<T> shownRows(IExpandable item) {
        List<T> rows = new ArrayList<>();
        List<?> subItems = item.getSubItems();
        if (subItems != null) {
            for (Object sub : subItems) {
                rows.add((T) sub);
                if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                    rows.addAll(shownRows((IExpandable) sub));
                }
            }
        }
        return rows;
    }

    private void notifyRows(int position, int count, boolean animate, boolean inserted) {
        if (!animate) {
            notifyDataSetChanged();
        } else if (inserted) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
    }
}
