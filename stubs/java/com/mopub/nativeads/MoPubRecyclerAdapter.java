/*
 * Stand-in for the MoPub native ads SDK (com.mopub.nativeads): the adapter shows the wrapped
 * adapter's rows unchanged and places no ads.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView adapter. Rows, view types, ids and data-change notifications of the
 * original pass through unchanged; no ad is ever placed among them.
 */
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> originalAdapter;
    private FacebookAdRenderer adRenderer;

    @SuppressWarnings("unchecked")
    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<?> originalAdapter) {
        this.activity = activity;
        this.originalAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) originalAdapter;
        setHasStableIds(originalAdapter.hasStableIds());
        // Every change the original announces is announced again by the wrapper, at the same
        // positions, since no ads shift the rows.
        originalAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /** Keeps the renderer; nothing is ever rendered with it. */
    public void registerAdRenderer(FacebookAdRenderer adRenderer) {
        this.adRenderer = adRenderer;
    }

    /** Places no ads. */
    public void loadAds(String adUnitId) {
    }

    @Override
    public int getItemCount() {
        return originalAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return originalAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return originalAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return originalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        originalAdapter.onBindViewHolder(holder, position);
    }
}
