/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): only the members
 * this app calls. A BaseQuickAdapter whose rows take the layout registered with addItemType for the
 * item's getItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** Row type of a position that has no item (e.g. when a subclass shows more rows than items). */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the layout of the rows whose item has this type. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int index = layouts.indexOfKey(viewType);
        // An unregistered type throws IllegalStateException here; the library looks up a not-found
        // layout id (-404) instead and fails when it inflates it.
        if (index < 0) {
            throw new IllegalStateException("No layout registered with addItemType for item type " + viewType
                    + " in " + getClass().getName());
        }
        return createBaseViewHolder(parent, layouts.valueAt(index));
    }
}
