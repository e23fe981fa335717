/*
 * Holds the item list and an ordered list of delegates. getItemViewType picks a delegate for each
 * item and returns its index as the view type, onCreateViewHolder inflates that delegate's layout
 * and wires click handlers, and onBindViewHolder looks the delegate up again to bind. Delegates
 * must be added before rows are drawn, and their order must not change afterwards, or stored view
 * types would point at other layouts.
 */
package com.ralnefen.racechina.view.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list whose rows may differ. Each item is drawn by the first added delegate
 * that takes it, and the delegate's index is the row's view type. The list is kept by reference,
 * so callers change it in place and then notify.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final List<T> datas;
    /**
     * The index here is the view type; with [header delegate, default delegate], header items get
     * type 0 and all others type 1.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    /**
     * Read each time a row is clicked, so it can be set or replaced after rows exist.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * datas may be null; getItemCount then reports 0, so nothing is ever looked up in it.
     */
    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // The first matching delegate wins, so a delegate that accepts everything must be
            // added last.
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Thrown while RecyclerView lays out rows, for an item no delegate accepts.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index returned by getItemViewType, so it always names an added delegate.
        final ViewHolder holder = ViewHolder.createViewHolder(context, parent,
                delegates.get(viewType).getItemViewLayoutId());
        // getAdapterPosition is the position in the adapter set on the RecyclerView, so rows of a
        // wrapping HeaderAndFooterWrapper are counted in it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION while the row is being removed or the data changed before layout
                // caught up; such clicks are ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener's return value decides whether the long press is consumed.
                    return onItemClickListener.onItemLongClick(v, holder, position);
                }
                // Without a listener the long press is not consumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The delegate is chosen again by the current item, so it matches the one that created the
        // holder as long as the item's type has not changed since.
        delegates.get(getItemViewType(position)).convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so changes made in place show after the next notify call.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the row's position in the outermost adapter, header rows included.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
