/*
 * Turns the delegate mechanism of MultiItemTypeAdapter into a single-layout adapter by registering
 * one delegate that accepts every item and forwards binding to the abstract convert.
 */
package com.ralnefen.racechina.view.recycler;

import android.content.Context;

import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.List;

/**
 * A MultiItemTypeAdapter with a single row layout; subclasses only bind each item in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // The delegate accepts every item, so every row has view type 0 and uses layoutId. Adding
        // more delegates after it would never take effect, because this one is always found first.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The qualified CommonAdapter.this is needed because a bare convert inside the
                // anonymous class would call the delegate's own method and recurse.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * position is the item's index in the list.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
