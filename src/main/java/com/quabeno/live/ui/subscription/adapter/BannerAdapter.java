/*
 * Supplies a ViewPager with an endlessly repeating strip of banner images, each page a third of
 * the pager's width. instantiateItem takes a holder from a reuse queue that destroyItem refills,
 * so a view is inflated only when the queue is empty. The holder rides along with its view in the
 * view tag. Touching a page posts string events on the default EventBus to stop or restart a
 * timer, and flips the flag that isAutoScroll reports.
 */
package com.quabeno.live.ui.subscription.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.SubscriptionNewBinding;
import com.quabeno.live.ui.pay.PayConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerAdapter extends PagerAdapter implements View.OnTouchListener {
    /**
     * Holders of pages the pager has removed. destroyItem adds to this queue and instantiateItem
     * polls from it, so its size is the number of idle views.
     */
    private Queue<BannerHolder> recycled;
    private List<Integer> images;
    private boolean autoScroll = true;

    public BannerAdapter(List<Integer> images) {
        this.images = images;
        this.recycled = new ArrayDeque<>();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerHolder holder = recycled.poll();
        if (holder == null) {
            holder = new BannerHolder(SubscriptionNewBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // The pager returns only the view to destroyItem, and the holder has to be found from that
        // view through this tag.
        holder.itemView.setTag(holder);
        // getCount is Integer.MAX_VALUE, so the position is folded back into the list. With 4
        // images, position 9 maps to index 1. The list must not be empty, because a modulo by zero
        // throws.
        int realPosition = position % images.size();
        holder.bind(images.get(realPosition));
        container.addView(holder.itemView);
        holder.itemView.setOnTouchListener(this);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View itemView = (View) object;
            container.removeView(itemView);
            // The cast holds because every view returned by instantiateItem carries its
            // BannerHolder as its tag.
            BannerHolder holder = (BannerHolder) itemView.getTag();
            recycled.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A practically endless count is what lets the position modulo in instantiateItem loop the
        // images.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Auto-scroll stays off for as long as a finger is on a page. UP or CANCEL turns
                // it back on.
                autoScroll = false;
                EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            }

            default:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                autoScroll = true;
                break;
        }
        // Consuming every event keeps the later UP or CANCEL coming to this listener, so the timer
        // is always restarted.
        return true;
    }

    /**
     * 对应item的大小
     * @return 0 - 1
     */
    @Override
    public float getPageWidth(int position) {
        // With a third of the width per page, three pages are visible at once.
        return 0.33f;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public class BannerHolder extends BindingViewHolder {
        public BannerHolder(SubscriptionNewBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bind((Integer) item);
        }

        /**
         * The Integer is an index into PayConfig.bannerImages, not a drawable id, so it must stay
         * within that array's bounds.
         */
        public void bind(Integer imageRes) {
            super.setItem(imageRes); // 使用基类方法
            ((SubscriptionNewBinding) binding).icon.setImageResource(PayConfig.bannerImages[imageRes]);
        }
    }
}
