/*
 * Supplies ViewPager pages that each show one image URL, loaded through Glide with a placeholder
 * and the CircleCrop transform. instantiateItem takes a pooled holder or inflates one, stores it
 * as the view's tag, binds the URL and adds the view. destroyItem reads the holder back from that
 * tag, clears its request and pools it. The page view is the key ViewPager tracks, so
 * isViewFromObject compares identity.
 */
package com.quabeno.live.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.BannerHomeBinding;
import com.quabeno.live.util.glide.CircleCrop;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> images;
    /**
     * Filled by destroyItem and drained by instantiateItem, so new holders are made only when
     * every existing one is on screen.
     */
    private Queue<PagerViewHolder> recycledViews;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImagePagerAdapter(List<String> images) {
        this.images = images;
        recycledViews = new ArrayDeque<>();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuse a holder released from an earlier page when one is available
        PagerViewHolder holder = recycledViews.poll();
        if (holder == null) {
            holder = new PagerViewHolder(BannerHomeBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // destroyItem finds the holder through this tag, since ViewPager only hands back the
        // returned view.
        holder.itemView.setTag(holder);
        // getCount is images.size(), so position stays below the size and is unchanged (2 % 3 =
        // 2); an empty list gives a count of 0.
        final int finalPosition = position % images.size();
        holder.bindImage(images.get(finalPosition));
        // The index is captured on each bind, so a reused view reports its current page.
        holder.itemView.setOnClickListener(v -> onItemClicked(finalPosition, v));
        container.addView(holder.itemView);
        return holder.itemView;
    }

    private void onItemClicked(int position, View view) {
        // Clicks before setListener is called are dropped.
        if (listener != null) listener.onClick(position);
    }

    // Removes the page view, clears its image and keeps the holder for reuse
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            PagerViewHolder holder = (PagerViewHolder) view.getTag();
            // Clearing stops a late load from landing in a pooled view.
            holder.recycle();
            recycledViews.add(holder);
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public class PagerViewHolder extends BindingViewHolder {

        @Override
        public void setItem(Object item) {
            bindImage((String) item);
        }

        public PagerViewHolder(final BannerHomeBinding binding) {
            super(binding);
        }

        public void bindImage(String img) {
            // Calls the base holder's setItem; this class's override would recurse into bindImage.
            super.setItem(img);

            RequestOptions myOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.pla_home2)
                    .transform(new CircleCrop());
          Glide.with(((BannerHomeBinding) binding).imgIcon).asDrawable()
                    .load(img)
                    .apply(myOptions)
                    .into(((BannerHomeBinding) binding).imgIcon);
        }

        public void recycle() {
            Glide.with(((BannerHomeBinding) binding).imgIcon).clear(((BannerHomeBinding) binding).imgIcon);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
