/*
 * Feeds banner images to a ViewPager so that it appears to scroll endlessly. getCount reports
 * Integer.MAX_VALUE whenever there is at least one banner, and instantiateItem wraps each virtual
 * position onto the real list with a modulo. setData supplies both the list and the Context used
 * for inflating and for the image transform, so it must be called before pages are built. Each
 * page inflates a new view, loads its image with Glide and sends taps through an inner listener to
 * the registered OnBannerItemClickListener.
 */
package com.quabeno.live.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quabeno.live.R;
import com.quabeno.live.network.bean.PopupInfo;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.transform.CornerTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * me页面banner.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The adapter's own list: setData clears it and copies the caller's entries in, so later
     * changes to the caller's list do not show up here.
     */
    private List<PopupInfo> banners = new ArrayList<>();
    /**
     * Receives banner taps; BannerClickListener calls it directly, so it has to be set before any
     * banner is tapped.
     */
    OnBannerItemClickListener listener;

    /**
     * 设置banner图数据.
     *
     * @param banner   图片条目
     */
    public void setData(Context context, List<PopupInfo> banner) {
        this.context = context;
        banners.clear();
        banners.addAll(banner);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps the virtual position onto the real list, e.g. with 3 banners position 7 becomes 7 %
        // 3 = 1. This is only reached with a non-empty list, because getCount returns 0 otherwise.
        position = position % banners.size();
        // Inflated with a null parent, so every call creates a new detached view; it is attached
        // to the container further down.
        View item = LayoutInflater.from(context).inflate(R.layout.banner_me_item_layout, null);
        PopupInfo imageUrl = banners.get(position);

        ImageView picture = item.findViewById(R.id.picture);

        if (item.getParent() == container) { //避免重复设置条目.
            container.removeView(item);
        }
        if (banners.size() > 0) {
            setImage(imageUrl, container, position, item, picture);
        }
        container.addView(item);
        return item;
    }

    private void setImage(PopupInfo imageUrl, @NonNull ViewGroup container, int position, View item, ImageView picture) {
        // The position has already been wrapped in instantiateItem, so this second modulo leaves
        // it unchanged, e.g. 1 % 3 stays 1.
        int realPosition = position % banners.size();
        // The corner radius is 16 dp converted to pixels, and the four corner flags are then all
        // set to false.
        CornerTransform transformation = new CornerTransform(context,
                DisplayUtils.dpToPx(16));
        transformation.setCorners(false, false, false, false);
        // Loads the image as a bitmap, skips Glide's memory cache and lets Glide choose what to
        // keep in the disk cache.
        Glide.with(picture).asBitmap()
                .load(imageUrl.getImage())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(transformation)
                .into(picture);
        // The listener gets the wrapped index in the range 0..size-1, not the virtual pager
        // position.
        picture.setOnClickListener(new BannerClickListener(context, banners.get(realPosition), realPosition));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Returns zero when the list is empty, so the pager builds no pages and the modulo in
        // instantiateItem never divides by zero.
        return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the page's key object.
        return view == object;
    }

    /**
     * Created once per page and holds that page's banner and real index, so a tap reports the
     * banner that was bound.
     */
    private class BannerClickListener implements View.OnClickListener {
        private int position;
        private Context context;
        private PopupInfo banner;

        BannerClickListener(Context context, PopupInfo banner, int position) {
            this.position = position;
            this.context = context;
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, banner, position);
        }
    }


    public interface OnBannerItemClickListener {
        void onItemClick(View view, PopupInfo banner, int position);
    }
}
