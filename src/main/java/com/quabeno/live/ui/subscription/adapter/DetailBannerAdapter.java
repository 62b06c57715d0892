/*
 * Feeds a ViewPager with an endlessly repeating set of banner pages, each showing a background
 * image and two lines of text. Pages keep the default full width because getPageWidth is not
 * overridden. instantiateItem reuses holders that destroyItem queues, and the view tag links each
 * view to its holder. Touching a page posts string events on the default EventBus to stop and
 * restart a timer, and sets the flag returned by isAutoScroll.
 */
package com.quabeno.live.ui.subscription.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.SubscriptionDialog2Binding;
import com.quabeno.live.ui.pay.PayConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class DetailBannerAdapter extends PagerAdapter implements View.OnTouchListener {
    /**
     * Idle holders of removed pages, filled by destroyItem and drained by instantiateItem before
     * any new inflation.
     */
    private Queue<DetailBannerHolder> recycled;
    private List<Integer> images;
    private boolean autoScroll = true;
    public DetailBannerAdapter(List<Integer> images) {
        this.images = images;
        this.recycled = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DetailBannerHolder holder = recycled.poll();
        if (holder == null) {
            holder = new DetailBannerHolder(SubscriptionDialog2Binding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // The tag lets destroyItem recover the holder from the view, which is the only object the
        // pager hands back.
        holder.itemView.setTag(holder);
        // The position is folded into the list because getCount is Integer.MAX_VALUE. With 3
        // images, position 7 maps to index 1. An empty list makes the modulo throw.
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
            // The cast holds because instantiateItem tags each view it returns with its
            // DetailBannerHolder.
            DetailBannerHolder holder = (DetailBannerHolder) itemView.getTag();
            recycled.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The huge count makes the pager seem endless. The real index comes from the modulo in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Auto-scroll is paused from finger down until UP or CANCEL arrives.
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
        // Returning true consumes the gesture, which keeps UP and CANCEL arriving here so the
        // timer restarts.
        return true;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public class DetailBannerHolder extends BindingViewHolder {
        public DetailBannerHolder(SubscriptionDialog2Binding binding) {
            super(binding);
        }

        @Override
        public void setItem(Object item) {
            bind((Integer) item);
        }

        /**
         * The Integer is one shared index into three PayConfig arrays: newBannerImages,
         * centerTitleRes and bottomTitleRes. It must be valid for all three.
         */
        public void bind(Integer imageRes) {
            super.setItem(imageRes); // 使用基类方法
            ((SubscriptionDialog2Binding) binding).imgBg.setImageResource(PayConfig.newBannerImages[imageRes]);
            ((SubscriptionDialog2Binding) binding).tvCenter.setText(PayConfig.centerTitleRes[imageRes]);
            ((SubscriptionDialog2Binding) binding).tvBottom.setText(PayConfig.bottomTitleRes[imageRes]);
        }
    }
}
