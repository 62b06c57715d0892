/*
 * Supplies the pages of an endlessly scrolling banner pager and pauses or resumes its auto-scroll
 * timer through bus events when a page is touched. getCount reports Integer.MAX_VALUE so the pager
 * can keep advancing, and instantiateItem maps each position onto the image list with a modulo.
 * Page views are recycled: destroyItem detaches a view and queues its holder, and instantiateItem
 * takes a queued holder before it inflates a new one. Each page's touch listener flips running and
 * posts the stop or start string that a bus subscriber reacts to.
 */
package com.quabeno.live.ui.pay.adapter;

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

public class PayBannerAdapter extends PagerAdapter implements View.OnTouchListener {

    /**
     * bindImage uses each entry as an index into PayConfig.bannerImages, not as a resource id.
     */
    private List<Integer> images;
    /**
     * Holders of pages removed by destroyItem, handed back first-in first-out by instantiateItem.
     */
    private Queue<BannerHolder> recycled;

    private boolean running = true;

    public PayBannerAdapter(List<Integer> images) {
        this.images = images;
        this.recycled = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerHolder holder = recycled.poll();
        if (holder == null) {
            holder = new BannerHolder(SubscriptionNewBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // The tag lets destroyItem get from the view back to its holder so the holder can be
        // recycled.
        holder.itemView.setTag(holder);

        // E.g. with three images, position 7 shows entry 1; an empty list throws
        // ArithmeticException here.
        int realPosition = position % images.size();
        holder.bindImage(images.get(realPosition));

        container.addView(holder.itemView);
        holder.itemView.setOnTouchListener(this);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            BannerHolder holder = (BannerHolder) view.getTag();
            recycled.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes a third of the pager width, so about three pages are visible at once.
        return 0.33f;
    }

    public boolean isRunning() {
        return running;
    }

    public class BannerHolder extends BindingViewHolder {

        @Override
        public void setItem(Object o) {
            bindImage((Integer) o);
        }

        public BannerHolder(SubscriptionNewBinding binding) {
            super(binding);
        }

        public void bindImage(Integer position) {
            super.setItem(position);
            ((SubscriptionNewBinding) binding).icon.setImageResource(PayConfig.bannerImages[position]);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only down, up and cancel change state; move events leave the timer as it was, stopped
        // since the last down.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                running = false;
                EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                running = true;
                break;
        }
        // Returning true marks every event as handled by this listener.
        return true;
    }
}
