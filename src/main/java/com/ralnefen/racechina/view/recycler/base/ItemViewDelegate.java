/*
 * Each implementation handles one row type: which layout it inflates, which items it accepts, and
 * how it binds an item into a ViewHolder for that layout.
 */
package com.ralnefen.racechina.view.recycler.base;

/**
 * One row type of a MultiItemTypeAdapter: the layout it inflates, the items it takes and how it
 * binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * The adapter gives each item to the first delegate, in the order they were added, that
     * answers true.
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
