/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so getView calls
 * findViewById once per id and every setter reuses that lookup. The static factories either
 * inflate a layout against the parent without attaching it, or wrap a view built elsewhere, such
 * as a header.
 */
package com.ralnefen.racechina.view.recycler.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnefen.racechina.util.ImageLoader;

/**
 * A row holder that finds child views by id once and keeps them, with setters for the common
 * bindings.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent supplies the layout params and RecyclerView adds
        // the row itself later.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view class fails with ClassCastException at the
     * caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A miss also caches a null result, so an id that is not in this row is searched again on
        // every call, and the setters then throw NullPointerException.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * A null url leaves the image view as it is; any other url or local path goes to ImageLoader.
     */
    public void setImageURL(Context context, int viewId, String url) {
        if (url == null) {
            return;
        }
        ImageView imageView = getView(viewId);
        ImageLoader.with(context, url, imageView);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    /**
     * false hides the view with GONE, so it takes no space.
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
