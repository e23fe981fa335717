/*
 * Shifts an inner adapter down by the number of headers: positions below headerViews.size() are
 * headers, and every later position goes to the inner adapter minus that count. Each header gets
 * its own view type, which onCreateViewHolder turns back into the header index to wrap the stored
 * view; all other types go to the inner adapter. Headers are bound only when they are created and
 * are never rebound.
 */
package com.ralnefen.racechina.view.recycler.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views above the rows of an inner adapter. Counts are read from the inner adapter
 * every time, so the wrapper (or the adapter around it) is the one to notify.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header n has view type BASE_ITEM_TYPE_HEADER + n, far above the inner adapters' types.
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    /**
     * With two headers, positions 0 and 1 are headers and position 2 is inner row 0.
     */
    private boolean isHeaderViewPos(int position) {
        return position < headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: view type 100001 gives header 1. Any type outside [100000, 100000 + header
        // count) falls through to the inner adapter.
        int header = viewType - BASE_ITEM_TYPE_HEADER;
        if (header >= 0 && header < headerViews.size()) {
            View view = headerViews.get(header);
            // A header inflated without a parent has no layout params; it should span the list.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return ViewHolder.createViewHolder(view);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views carry their own content, so there is nothing to bind.
        if (isHeaderViewPos(position)) {
            return;
        }
        // The holder cast to the inner adapter's holder type is unchecked. It holds because the
        // inner adapter created that holder for this same view type.
        innerAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount();
    }
}
