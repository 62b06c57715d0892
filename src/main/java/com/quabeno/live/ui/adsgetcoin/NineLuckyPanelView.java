/*
 * Draws a 3x3 lucky-draw grid. Its eight outer cells hold rewards arranged as a clockwise ring,
 * and its center cell shows the remaining plays and asks the host for an ad through onWatchAd.
 * setData must run first, because building the cells, applyResult and the center counter all read
 * data. startSpin moves a highlight around the ring on the UI thread through spinTask, speeding
 * up; applyResult then sets a target, the highlight slows back to 150 ms per step and stops on it,
 * and onSpinEnd follows 300 ms later. A background thread blinks the background image while the
 * view is attached, and detaching stops both loops.
 */
package com.quabeno.live.ui.adsgetcoin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.NineLuckyActionBinding;
import com.quabeno.live.databinding.NineLuckyPanelBinding;
import com.quabeno.live.network.bean.NineLuckyPanelInfo;
import com.quabeno.live.network.bean.NineLuckyPanelReward;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinPanelItem;
import com.quabeno.live.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class NineLuckyPanelView extends FrameLayout {
    private GameCallback gameListener;
    private ImageView backgroundView;
    private NineLuckyAdapter adapter;
    /**
     * Panel state from setData; read by spins, the center counter and taps, and updated in place
     * by applyResult.
     */
    private NineLuckyPanelInfo data;
    /**
     * True from startSpin until the highlight lands on its target; while true, further startSpin
     * calls are ignored.
     */
    private boolean spinning;
    private boolean loadingAd;
    /**
     * Ring index of the highlighted cell, 0 to 7; -1 until the first spin step, which reward cells
     * treat as no highlight.
     */
    private int currentIndex = -1;
    /**
     * Counts spin steps across all spins and is only incremented, so once it reaches 8 the
     * no-target speed-up applies from a spin's first step.
     */
    private int tickCount = 0;
    private int targetIndex = 0;
    /**
     * Keeps the background ticker thread looping; cleared on detach.
     */
    private boolean attached = false;
    /**
     * Whether spinTask keeps stepping; a queued spinTask call does nothing once this is false.
     */
    private boolean running = false;
    /**
     * Set by setTarget; switches getInterruptTime from speeding up to slowing down and lets
     * spinTask stop.
     */
    private boolean hasTarget = false;
    /**
     * Delay in ms before the next spin step, kept between 50 and 150 by getInterruptTime.
     */
    private int tickInterval=150;
    public NineLuckyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.nine_lucky_panel_layout, this);
        initViews();
    }

    public void setGameListener(GameCallback gameListener) {
        this.gameListener = gameListener;
    }

    public NineLuckyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public NineLuckyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new ticker thread; onDetachedFromWindow clears attached, so that
        // thread ends after its current sleep.
        startTicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing running also stops a spin in progress, since the next queued spinTask call sees
        // it false.
        reset();
        super.onDetachedFromWindow();
    }

    private void initViews() {
        this.backgroundView = (ImageView) findViewById(R.id.iv_bg);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Three columns give a 3x3 grid of nine cells, with position 4 at the center.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts empty; setData supplies the nine items.
        this.adapter = new NineLuckyAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        // Requests a video ad from AdManager2 while the panel is being built.
        AdManager2.getAdNetwork(getContext().getApplicationContext()).loadAd("UNIT_ID_VIDEO_1");
    }


    public void setData(NineLuckyPanelInfo nineLuckyPanelInfo) {
        this.data = nineLuckyPanelInfo;
        // Replaces all nine cells; the panel info must hold at least eight ring items.
        this.adapter.setNewData(buildItems(nineLuckyPanelInfo));
    }

    /**
     * Merges the reward into data, finds the cell whose getAmount equals the reward id, and
     * targets its ring index so the running spin slows and stops there. Returns that cell's item;
     * if several match the last one wins, and if none match it returns null and sets no target, so
     * the spin keeps going.
     */
    public AdsCoinPanelItem applyResult(NineLuckyPanelReward nineLuckyPanelReward) {
        data.updateFrom(nineLuckyPanelReward);
        List<AdsCoinPanelItem> items = adapter.getData();
        AdsCoinPanelItem item = null;
        for (int i = 0; i < items.size(); i++) {
            AdsCoinPanelItem current = items.get(i);
            if (current.getAmount() == nineLuckyPanelReward.getId()) {
                setTarget(toDataIndex(i));
                item = items.get(i);
            }
        }
        // Refreshes the center cell so its play counter reflects the updated data.
        adapter.notifyItemChanged(4);
        return item;
    }

    public void setLoadingAd(boolean loadingAd) {
        this.loadingAd = loadingAd;
        // Rebinds only the center cell, which swaps its counter for the loader and disables its
        // button while loading.
        adapter.notifyItemChanged(4);
    }

    private void reset() {
        attached = false;
        running = false;
        spinning = false;
        hasTarget = false;
    }

    private void startTicker() {
        attached = true;
        // The loop sleeps off the UI thread and posts each toggle back, because views may only be
        // changed on the main thread.
        new Thread(NineLuckyPanelView.this::runTickLoop).start();
    }

    private void runTickLoop() {
        while (attached) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps going until attached is false.
                e.printStackTrace();
            }
            // Every 250 ms the background image flips between its selected and unselected drawable
            // states.
            post(NineLuckyPanelView.this::toggleBackground);
        }
    }

    private void toggleBackground() {
        backgroundView.setSelected(!backgroundView.isSelected());
    }

    /**
     * Returns the delay before the next spin step. Without a target, once tickCount reaches 8 the
     * delay drops by 10 ms per step down to 50; with a target it rises by 10 ms per step up to
     * 150. Starting from 150 with tickCount at 0: steps 1 to 7 wait 150, step 8 waits 140, and
     * step 17 reaches 50; after a target is set, ten more steps bring it back to 150.
     */
    private long getInterruptTime() {
        tickCount++;
        if (hasTarget) {
            tickInterval += 10;
            if (tickInterval > 150) {
                tickInterval = 150;
            }
        } else {
            if (tickCount / 8 > 0) {
                tickInterval -= 10;
            }
            if (tickInterval < 50) {
                tickInterval = 50;
            }
        }
        return tickInterval;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Ignored without data, when no draws remain, or while a spin is already on; onStartSpin fires
     * before the spin state is reset.
     */
    public void startSpin() {
        if (data == null || !data.isEnableDraw()) {
            return;
        }
        if (spinning) {
            return;
        }
        if (gameListener != null) {
            gameListener.onStartSpin();
        }
        spinning = true;
        running = true;
        hasTarget = false;
        tickInterval = 150;
        // Rebinds every cell so the reward cells show their overlay now that running is true.
        adapter.notifyDataSetChanged();
        // Runs the first step right away; spinTask queues each later step itself.
        spinTask.run();
    }

    /**
     * Takes a ring index from 0 to 7, not a grid position.
     */
    public void setTarget(int targetIndex) {
        this.targetIndex = targetIndex;
        hasTarget = true;
    }

    /**
     * One spin step: move the highlight one cell clockwise, redraw the old and new cells, and stop
     * once fully slowed on the target.
     */
    private Runnable spinTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // The next step is queued before this step's checks, so getInterruptTime has
                // already updated tickInterval when the stop test reads it; once running turns
                // false, that queued call does nothing.
                NineLuckyPanelView.this.postDelayed(this, getInterruptTime());
                int previousIndex = currentIndex;
                currentIndex++;
                // Wraps the ring, so index 7 is followed by 0.
                if (currentIndex >= 8) {
                    currentIndex = 0;
                }
                // Ring indices are converted to grid positions for the adapter.
                adapter.notifyItemChanged(toVisualIndex(previousIndex));
                adapter.notifyItemChanged(toVisualIndex(currentIndex));
                // Stops only at full slowness: tickInterval must be back at 150, so starting from
                // 50 at least ten steps pass after setTarget before the highlight can land.
                if (hasTarget && tickInterval == 150) {
                    if (targetIndex == currentIndex) {
                        running = false;
                        if (gameListener != null) {
                            // onSpinEnd and a full rebind wait 300 ms after the highlight lands.
                            postDelayed(()->{
                               refreshAfterSpin();
                            },300);
                            spinning = false;
                        }
                    }
                }
            }
        }

        private void refreshAfterSpin() {
            gameListener.onSpinEnd();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Builds the nine items in grid order: each outer position takes the ring item at toDataIndex,
     * and position 4 gets the type-1 action item. Throws if the panel info has fewer than eight
     * items.
     */
    private ArrayList<AdsCoinPanelItem> buildItems(NineLuckyPanelInfo panelInfo) {
        ArrayList<AdsCoinPanelItem> items = new ArrayList();
        ArrayList<NineLuckyPanelInfo.NineItem> realItems = panelInfo.getItem();
        for (int i = 0; i < 9; i++) {
            if (i == 4) {
                // Four items exist at this point, so index 4 is also the end of the list.
                items.add(4, new AdsCoinPanelItem(1, 0, 0, 0));
            } else {
                NineLuckyPanelInfo.NineItem current = realItems.get(toDataIndex(i));
                items.add(new AdsCoinPanelItem(0, current.getId(), current.getReward(), current.getType()));
            }
        }
        return items;
    }

    // Maps a grid position to its index in the clockwise ring of rewards; the center cell has none.
    private int toDataIndex(int i) {
        // For example, grid 8 (bottom right) is ring 4, and grid 3 (middle left) is ring 7, the
        // last cell before the ring wraps to grid 0.
        switch (i) {
            case 4:
                return -1;
            case 3:
                return 7;
            case 5:
                return 3;
            case 7:
                return 5;
            case 8:
                return 4;
            default:
                return i;
        }
    }

    // Maps an index in the clockwise ring of rewards to its grid position.
    private int toVisualIndex(int i) {
        // Inverse of toDataIndex on 0 to 7; it never returns 4, and -1 passes through unchanged.
        switch (i) {
            case 3:
                return 5;
            case 4:
                return 8;
            case 5:
                return 7;
            case 7:
                return 3;
            default:
                return i;
        }
    }

    /**
     * Multi-type adapter: view type 1 is the center action cell, and any other type is a reward
     * cell.
     */
    private class NineLuckyAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {
        NineLuckyAdapter(@Nullable List<AdsCoinPanelItem> adsCoinPanelItems) {
            super(adsCoinPanelItems);
        }

        @NonNull
        protected BindingViewHolder<AdsCoinPanelItem, ? extends ViewDataBinding> createHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new AdViewHolder(NineLuckyActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new RewardViewHolder(NineLuckyPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object o) {
            // Every holder comes from createHolder as a BindingViewHolder, so these casts hold.
            bindItem((BindingViewHolder) holder ,(AdsCoinPanelItem) o);
        }

        @Override
        protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
            return createHolder (viewGroup,  i);
        }

        protected void bindItem(@NonNull BindingViewHolder<AdsCoinPanelItem, ? extends ViewDataBinding> holder, AdsCoinPanelItem item) {
            holder.setItem(item);
        }
    }

    private class RewardViewHolder extends BindingViewHolder<AdsCoinPanelItem, NineLuckyPanelBinding> {
        public RewardViewHolder(NineLuckyPanelBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(AdsCoinPanelItem item) {
            bindRewardItem(item);
        }

        public void bindRewardItem(AdsCoinPanelItem item) {
            super.setItem(item);
            int position = getAdapterPosition();
            // Extra 1 shows a diamond; extra 2 shows gems, using the huge icon from 50 coins up;
            // anything else shows the empty icon.
            if (item.getExtra() == 1) {
                binding.iconImage.setImageResource(R.drawable.icon_nine_lucky_diamond);
            } else if (item.getExtra() == 2) {
                binding.iconImage.setImageResource(item.getCoins() >= 50 ? R.drawable.icon_nine_lucky_gems_huge : R.drawable.icon_nine_lucky_gems);
            } else {
                binding.iconImage.setImageResource(R.drawable.icon_nine_lcuky_empty);
            }
            binding.titleText.setText(String.valueOf(item.getCoins()));
            // Compares this cell's grid position with the grid position of the highlighted ring
            // index.
            boolean selected = (position == toVisualIndex(currentIndex));
            itemView.setSelected(selected);
            // The overlay is hidden on every cell before the first spin, and after that only on
            // the highlighted cell.
            if ((currentIndex == -1 && !NineLuckyPanelView.this.running) || selected) {
                binding.photoImage.setVisibility(View.GONE);
            } else {
                binding.photoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private class AdViewHolder extends BindingViewHolder<AdsCoinPanelItem, NineLuckyActionBinding> {
        @Override
        public void setItem(AdsCoinPanelItem item) {
            bindAdItem(item);
        }

        public AdViewHolder(NineLuckyActionBinding binding) {
            super(binding);
        }

        public void bindAdItem(AdsCoinPanelItem item) {
            super.setItem(item);
            final int position = getAdapterPosition();
            itemView.setOnClickListener(this::onAdClick);
            updateCounter();
            // The center is position 4, which toVisualIndex never returns, so this is always
            // false.
            itemView.setSelected(position == toVisualIndex(currentIndex));
            // While an ad loads, the counter gives way to the loader and the button is disabled.
            if (loadingAd) {
                binding.freeLeftText.setVisibility(View.INVISIBLE);
                binding.aviLoader.setVisibility(View.VISIBLE);
                binding.freeButton.setEnabled(false);
            } else {
                binding.freeButton.setEnabled(true);
                binding.aviLoader.setVisibility(View.GONE);
                binding.freeLeftText.setVisibility(View.VISIBLE);
            }
        }

        private void onAdClick(View view) {
            // A tap asks the host for an ad only while draws remain; otherwise a toast says they
            // are used up.
            if (data.isEnableDraw()) {
                if (gameListener != null) {
                    gameListener.onWatchAd();
                }
            } else {
                ToastHelper.show(context.getString(R.string.nine_lucky_exhausted));
            }
        }

        private void updateCounter() {
            // Shows plays as count over maximum, for example 2/5.
            binding.freeLeftText.setText(data.getPlayCount() + "/" + data.getMaxPlayCount());
        }
    }
}
