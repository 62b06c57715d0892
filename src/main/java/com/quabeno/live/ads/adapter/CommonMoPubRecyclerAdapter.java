/*
 * Wraps MoPub's recycler adapter inside an ordinary RecyclerView adapter. Every adapter callback
 * and ad call goes to the inner adapter, which owns the positions of both feed rows and ads.
 * Changes it announces are replayed as this adapter's notifications, so the RecyclerView sees
 * positions that already include ad rows. Callers must map positions back with getOriginalPosition
 * before reading the wrapped adapter's data, and call destroy when the feed goes away.
 */
package com.quabeno.live.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.RequestParameters;

/**
 * A feed adapter that places MoPub native ads between the rows of the wrapped adapter. It hands
 * everything to MoPub's own (final) MoPubRecyclerAdapter and passes its changes on, so feeds show
 * their rows unchanged while no ad is loaded.
 */
public class CommonMoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once per wrapper around the original adapter, and the only source of counts, view
     * types, ids and holders.
     */
    private final MoPubRecyclerAdapter mopub;

    /** fullSpan: ad rows take the whole width of a grid (the fragments' span lookups do it). */
    public CommonMoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<?> original, boolean fullSpan) {
        mopub = new MoPubRecyclerAdapter(activity, original);
        // Copies the inner stable id setting once, while no observer is attached yet, because
        // RecyclerView rejects the change after that.
        setHasStableIds(mopub.hasStableIds());
        // The RecyclerView observes only this outer adapter. Without this bridge it would never
        // hear of ad rows being inserted or of changes to the wrapped data.
        mopub.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // notifyItemMoved moves a single item only, so a move of count rows becomes a full
                // refresh that rebinds every visible row.
                notifyDataSetChanged();
            }
        });
    }

    public void setAdLoadedListener(MoPubNativeAdLoadedListener listener) {
        mopub.setAdLoadedListener(listener);
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        mopub.registerAdRenderer(renderer);
    }

    public void registerFacebookAdRenderer(MyFacebookAdRenderer renderer) {
        // Goes through the same registration as other renderers, since the Facebook renderer is
        // passed as a MoPub renderer.
        mopub.registerAdRenderer(renderer);
    }

    public void loadAds(String adUnitId, RequestParameters parameters) {
        mopub.loadAds(adUnitId, parameters);
    }

    public void refreshAds(String adUnitId, RequestParameters parameters) {
        mopub.refreshAds(adUnitId, parameters);
    }

    /**
     * Maps a position that counts ad rows to the wrapped adapter's index. For example, with an ad
     * at row 2, row 3 maps to 2.
     */
    public int getOriginalPosition(int position) {
        return mopub.getOriginalPosition(position);
    }

    /** The ad placement of the rows: getAdData answers non-null for a row holding an ad. */
    public AdPlacement getStreamAdPlacer() {
        // The lambda reads ad positions live, so its answers follow later ad loads. Rows without
        // an ad get null.
        return position -> mopub.isAd(position) ? Boolean.TRUE : null;
    }

    /**
     * Releases the inner adapter's ad placement; call it when the feed's screen is torn down.
     */
    public void destroy() {
        mopub.destroy();
    }

    @Override
    public int getItemCount() {
        // Counts feed rows plus placed ads, so it can exceed the wrapped adapter's count.
        return mopub.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mopub.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mopub.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creates holders for both ad and feed view types through the inner adapter, so ad rows
        // get their own holders.
        return mopub.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mopub.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Forwarding attach and detach lets the inner adapter track the RecyclerView it serves.
        mopub.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mopub.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mopub.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        mopub.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        mopub.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return mopub.onFailedToRecycleView(holder);
    }

    public interface AdPlacement {
        Object getAdData(int position);
    }
}
