/*
 * Feeds a ViewPager with banner images that appear to loop without end: getCount reports
 * Integer.MAX_VALUE whenever any banner exists, and instantiateItem maps each page index back into
 * the list with a modulo. setBanners must run before pages are built, because it supplies both the
 * data and the Context used to inflate each page. Each page loads its picture with Glide and
 * passes taps to the listener set through setOnBannerClickListener.
 */
package com.quabeno.live.ui.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.network.bean.PopupInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The adapter keeps its own list, and setBanners copies the caller's entries into it, so later
     * changes to the caller's list reach the pager only through another setBanners call.
     */
    private List<PopupInfo> banners = new ArrayList<>();


    /**
     * Replaces the whole data set and stores the Context for inflation, then notifies the pager so
     * existing pages are rebuilt.
     */
    public void setBanners(Context context, List<PopupInfo> banners) {
        this.context = context;
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page View itself as its key, so an identity comparison is
        // enough here.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the virtual page index into the list; with 3 banners, page 7 shows banner 7 % 3 =
        // 1.
        position = position % banners.size();
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_banner_item3_layout, null);
        PopupInfo banner = banners.get(position);
        ImageView picture = (ImageView) itemView.findViewById(R.id.picture);

        if (itemView.getParent() == container) {
            container.removeView(itemView);
        }
        if (banners.size() > 0) {
            position %= banners.size();
            Glide.with(picture).load(banner.getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.audio_banner)).into(picture);
            // The click listener captures the wrapped list index rather than the virtual page
            // index, so handlers receive a value from 0 to size - 1.
            picture.setOnClickListener(new BannerClickListener(context, banners.get(position), position));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The huge count lets the user keep swiping; with no banners the pager shows no pages at
        // all.
        return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    OnBannerClickListener listener;

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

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
        public void onClick(View view) {
            // Hands the tap to the adapter-level listener together with the banner and its list
            // index.
            listener.onItemClick(view, banner, position);
        }
    }

    public interface OnBannerClickListener {
        void onItemClick(View view, PopupInfo banner, int position);
    }

}
