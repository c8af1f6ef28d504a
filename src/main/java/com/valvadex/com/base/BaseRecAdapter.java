/*
 * The adapter keeps the caller's list itself, so changes to it show after a notify call.
 * getViewByRes inflates into the parent of the latest onCreateViewHolder, so it belongs inside
 * onCreateHolder.
 */
package com.valvadex.com.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a shared list: subclasses make the holder and fill it for each item.
 */
public abstract class BaseRecAdapter<T, V extends BaseRecViewHolder> extends RecyclerView.Adapter<V> {
    public List<T> list;
    public Activity activity;
    /**
     * Recorded on each onCreateViewHolder; null before the first.
     */
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public abstract V onCreateHolder();

    public abstract void onHolder(V holder, T item, int position);

    /**
     * Uses the parent for layout params without attaching, since RecyclerView attaches the view
     * itself.
     */
    protected View getViewByRes(int layoutRes) {
        return LayoutInflater.from(activity).inflate(layoutRes, parent, false);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
