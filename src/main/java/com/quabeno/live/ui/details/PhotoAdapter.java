/*
 * Binds a list of photo URLs to image cells, loading each through Glide with rounded corners,
 * highlighting the cell at selectedPosition and showing edge spacers only on the first and last
 * cells. Binding happens in PhotoViewHolder.setItem, reached from onBindViewHolder, while convert
 * stays empty.
 */
package com.quabeno.live.ui.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.HomeImageItemBinding;
import com.quabeno.live.glide.ImageTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.ui.image.RoundedCornerTransformation;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.ImageUtils;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, PhotoAdapter.PhotoViewHolder> {

    /**
     * Compared with each holder's adapter position during binding; the setter alone does not
     * rebind rows already on screen.
     */
    private int selectedPosition;

    public PhotoAdapter() {
        super(null);
        // Paired with getItemId, which uses the position itself as the id.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    protected PhotoViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeImageItemBinding iconBinding = HomeImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(iconBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Runs after the base binding so the holder loads its image and sets its selection and
        // spacers here.
        holder.setItem(getItem(position));
    }


    @Override
    protected void convert(final PhotoViewHolder holder, String photo) {
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PhotoViewHolder extends BindingViewHolder<String, HomeImageItemBinding> {

        public PhotoViewHolder(@NonNull HomeImageItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(String item, List<Object> payloads) {
            super.setItem(item);
        }

        @Override
        public void setItem(String item) {
            super.setItem(item);
            // The tag holds the last URL loaded into this view, so a rebind with the same URL
            // skips a new Glide request; a null item always goes to Glide.
            if (item == null || !item.equals(binding.image.getTag())) {
                // DATA disk caching keeps the fetched source data, so a reload decodes from cache
                // rather than fetching again.
                Glide.with(binding.image)
                        .asDrawable()
                        .load(item)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(ImageUtils.setDefRequestOpt(binding.image, R.drawable.pla_home3))
                                .dontAnimate()
                                .centerCrop()
                                .transform(new ImageTransformation(), new RoundedCornerTransformation(binding.image.getContext(), 14)))
                        .into(binding.image);
                // Set only after the load is started, so the next bind sees this URL as current.
                binding.image.setTag(item);
            }
            binding.foreground.setSelected(getAdapterPosition() == selectedPosition);

            // Only the first cell shows the left spacer and only the last the right one, so a
            // single item shows both.
            if (getAdapterPosition() == 0) {
                binding.leftMargin.setVisibility(View.VISIBLE);
            } else {
                binding.leftMargin.setVisibility(View.GONE);
            }

            if (getAdapterPosition() == PhotoAdapter.this.getItemCount() - 1) {
                binding.rightMargin.setVisibility(View.VISIBLE);
            } else {
                binding.rightMargin.setVisibility(View.GONE);
            }
            ImLog.log("aaa","pp1 = "+getAdapterPosition());
            ImLog.log("aaa","pp2 = "+PhotoAdapter.this.getItemCount());
        }

    }

}
