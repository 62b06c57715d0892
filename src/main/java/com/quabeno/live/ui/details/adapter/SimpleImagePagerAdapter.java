/*
 * Supplies ViewPager pages that each show one image URL as a plain bitmap, loaded through the
 * GlideApp API with a placeholder. Page views are pooled. destroyItem puts the holder it finds in
 * the view's tag into recycledViews, and instantiateItem rebinds a holder from there before
 * inflating a new one. The key is the page view, so isViewFromObject checks identity. Clicks
 * report the image index to the listener if one is set.
 */
package com.quabeno.live.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.GlideApp;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.PhotoItemBinding;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class SimpleImagePagerAdapter extends PagerAdapter {
    private List<String> images;
    private Queue<ImageViewHolder> recycledViews;
    private SimpleOnItemClickListener listener;

    public void setListener(SimpleOnItemClickListener listener) {
        this.listener = listener;
    }

    public SimpleImagePagerAdapter(List<String> images) {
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
        ImageViewHolder holder = recycledViews.poll();
        if (holder == null) {
            holder = new ImageViewHolder(PhotoItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // Without this tag, destroyItem would find no holder to pool.
        holder.itemView.setTag(holder);
        // getCount is images.size(), so position stays below the size and is unchanged (1 % 4 =
        // 1).
        final int finalPosition = position % images.size();
        holder.bindImage(images.get(finalPosition));
        // Rebinding replaces the handler, so a reused view reports its new index.
        holder.itemView.setOnClickListener(v -> onItemClicked(finalPosition, v));
        container.addView(holder.itemView);
        return holder.itemView;
    }

    private void onItemClicked(int position, View view) {
        if (listener != null) listener.onClick(position);
    }

    // Removes the page view and keeps its holder for reuse
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            ImageViewHolder holder = (ImageViewHolder) view.getTag();
            // Unlike ImagePagerAdapter, the request is not cleared here; the next bindImage starts
            // a new load into the same view.
            recycledViews.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface SimpleOnItemClickListener {
        void onClick(int position);
    }

    public class ImageViewHolder extends BindingViewHolder {

        @Override
        public void setItem(Object item) {
            bindImage((String) item);
        }

        public ImageViewHolder(final PhotoItemBinding binding) {
            super(binding);
        }

        public void bindImage(String img) {
            // Uses the base holder's setItem; this class's override would recurse into bindImage.
            super.setItem(img);
            GlideApp.with(((PhotoItemBinding) binding).image)
                    .asBitmap()
                    .load(img)
                    .apply(
                            new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.drawable.pla_home2)
                    )
                    .into(((PhotoItemBinding) binding).image);
        }
    }
}
