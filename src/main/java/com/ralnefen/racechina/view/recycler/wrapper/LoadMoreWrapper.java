/*
 * Passes every position and view type to the inner adapter, except for one extra last position
 * whose presence showLoadMore decides afresh on each call. That row is either the supplied view or
 * the layout inflated at creation. Binding it sets a one-shot request flag and posts the listener
 * call to the main looper. The flag clears only through setHasLoadMore, so the caller must report
 * every answer there, or no further page is requested.
 */
package com.ralnefen.racechina.view.recycler.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnefen.racechina.view.recycler.base.ViewHolder;

/**
 * Adds a load-more row below the rows of an inner adapter. The row is there while hasLoadMore is
 * true and the inner adapter holds at least a page (pageNumber rows; 0 by default). Binding it
 * asks the OnLoadMoreListener for the next page, once per setHasLoadMore call.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set near Integer.MAX_VALUE so that it does not collide with the inner adapter's own view
     * types.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View loadMoreView;
    private int loadMoreLayoutId;
    private int pageNumber;
    private boolean hasLoadMore = true;
    private boolean requested;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * A supplied view takes precedence over a layout id in onCreateViewHolder.
     */
    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
    }

    /**
     * The page size: with fewer inner rows than this, there is no further page to ask for.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Also allows the next request, so callers set this after each answer, whatever it was.
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        this.requested = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Example: with pageNumber 8, eight or more inner rows show the row and two do not. With the
     * default 0, any count, including 0, shows it. A layout id of 0 means no layout was set.
     */
    private boolean showLoadMore() {
        return hasLoadMore && (loadMoreView != null || loadMoreLayoutId != 0)
                && innerAdapter.getItemCount() >= pageNumber;
    }

    private boolean isLoadMorePos(int position) {
        // Only position innerAdapter.getItemCount() can reach this check as a load-more position,
        // since getItemCount adds just one row.
        return showLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePos(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            if (loadMoreView != null) {
                return ViewHolder.createViewHolder(loadMoreView);
            }
            return ViewHolder.createViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMorePos(position)) {
            innerAdapter.onBindViewHolder(holder, position);
            return;
        }
        // Repeated binds of the row, for example on each scroll past it, ask only once until
        // setHasLoadMore resets requested.
        if (!requested && onLoadMoreListener != null) {
            requested = true;
            // Posted, because the listener may notify this adapter, which RecyclerView forbids
            // while it lays out.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // hasLoadMore is read again when the post runs, so a setHasLoadMore(false)
                    // between the bind and the run drops the request.
                    if (hasLoadMore) {
                        onLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The +1 follows showLoadMore, so a change to hasLoadMore or to the inner count adds or
        // removes the row without the inner adapter knowing. The caller still has to notify this
        // adapter.
        return innerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
