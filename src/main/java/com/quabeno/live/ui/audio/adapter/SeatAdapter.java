package com.quabeno.live.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.ItemSeatBinding;
import com.quabeno.live.network.bean.SeatInfo;
import com.quabeno.live.network.bean.UserInfo;
import com.quabeno.live.ui.audio.DurationCount;
import com.quabeno.live.ui.audio.manager.AudioCountdown;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.SvgaLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.cache.ImCacheManager;
import com.cloud.im.manager.LiveRoomManager;
import com.opensource.svgaplayer.SVGACallback;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Renders the audio room's seats, each empty, locked or occupied, with the occupant's avatar and
 * name, a mic icon, a one-shot emoji animation and a speaking indicator. Binds carrying the string
 * payload "payload" only refresh the speaking indicator through renderPayload, and all other binds
 * run the full render. For the seat held by the signed-in user, render also drives the shared
 * AudioCountdown singleton. It shows the remaining time as mm:ss during the last minute and posts
 * EventBus events for a one-time reminder and for expiry. Emoji playback state is kept per seat in
 * ImCacheManager, so repeated binds do not restart an animation that is already playing.
 */
public class SeatAdapter extends BaseQuickAdapter<SeatInfo, SeatAdapter.SeatViewHolder> {
    private static final String TAG = "SeatAdapter";

    public SeatAdapter() {
        super(null);
    }

    @Override
    protected SeatViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull SeatViewHolder holder, SeatInfo item) {
        // convert hands off to onBindSeat, which is empty here; the views are filled by
        // bindWithPayloads calling the holder's render methods instead.
        onBindSeat(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Overridden so each bind can choose between a partial and a full redraw based on its
        // payloads.
        bindWithPayloads(holder, position, payloads);
    }


    protected SeatViewHolder createHolder(ViewGroup parent, int viewType) {
        return new SeatViewHolder(ItemSeatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void onBindSeat(SeatViewHolder holder, SeatInfo seat) {
    }

    public void bindWithPayloads(@NonNull SeatViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base adapter's own payload handling runs first, and the holder's render methods then
        // overwrite the views for this position.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.size() > 0) {
            Object payload = payloads.get(0);
            if (payload instanceof String) {
                // Only the exact string "payload" takes the partial path; any other payload, or
                // none at all, redraws the whole seat.
                if (TextUtils.equals("payload", (String) payload)) {
                    holder.renderPayload(getItem(position), payloads);
                }else{
                    holder.render(getItem(position));
                }
            }else{
                holder.render(getItem(position));
            }

        } else {
            holder.render(getItem(position));
        }
    }

    static class SeatViewHolder extends BindingViewHolder {
        /**
         * Formats a millisecond count as minutes and seconds. The constructor sets UTC so the
         * device's zone offset does not shift the count, so 59000 always prints 00:59.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        /**
         * Reused on every tick instead of allocating a new Date.
         */
        private Date date = new Date();

        /**
         * Milliseconds still to show on this holder's timer; syncCountdown seeds it and each tick
         * lowers it by 1000.
         */
        private long remainingMillis;

        @Override
        public void bind(@NonNull Object item, List payloads) {
            renderPayload((SeatInfo) item, payloads);
        }

        @Override
        public void setItem(@NonNull Object item) {
            render((SeatInfo) item);
        }

        SeatViewHolder(@NonNull ItemSeatBinding binding) {
            super(binding);
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public void renderPayload(SeatInfo item, List<Object> payloads) {
            // A null payload list only stores the item on the base holder and changes no views.
            if (payloads == null) {
                super.setItem(item);
            } else {
                ItemSeatBinding binding = (ItemSeatBinding) this.binding;
                // Plays the speaking animation for one loop when the seat is flagged. This path
                // never hides it; the next full render resets it to invisible.
                if (item.isSoundMonitor()) {
                    binding.svgSoundMonitor.setVisibility(View.VISIBLE);
                    SvgaLoader.loadSvgaFromAssets("talking.svga", binding.svgSoundMonitor);
                    binding.svgSoundMonitor.setLoops(1);
                }
            }
        }

        public void render(SeatInfo item) {
            super.setItem(item);
            ItemSeatBinding binding = (ItemSeatBinding) this.binding;
            LogUtils.logMessage(SeatAdapter.TAG, "leftTime : convert: " + item.toString());

            // Holders are reused across seats, so every view is reset to its empty-seat state
            // before the status decides what to show.
            binding.imgMic.setVisibility(View.INVISIBLE);
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.svgEmoji.setVisibility(View.INVISIBLE);
            binding.imgHead.setImageResource(R.drawable.bg_room_seat);
            binding.imgAdd.setVisibility(View.VISIBLE);
            binding.svgSoundMonitor.setVisibility(View.INVISIBLE);
            // Stopping here ends any speaking loop left over from an earlier bind of this holder.
            binding.svgSoundMonitor.stopAnimation();
            switch (item.getStatus()) {
                case 0://空麦位
                    binding.imgAdd.setImageResource(R.drawable.icon_jia);
                    binding.tvName.setText(String.valueOf(item.getSeatId()));
                    break;
                case 1://关闭麦位
                    binding.imgAdd.setImageResource(R.drawable.icon_suo);
                    binding.tvName.setText(String.valueOf(item.getSeatId()));
                    break;
                case 2://有人麦位
                    binding.imgAdd.setVisibility(View.INVISIBLE);
                    UserInfo userInfo = item.getUserInfo();
                    // An occupied seat without user info keeps the reset head image and leaves the
                    // name text as it was.
                    if (userInfo != null) {
                        // Called before the views are filled; it returns at once unless this is
                        // the signed-in user's seat and no countdown is running.
                        syncCountdown(item);
                        binding.tvName.setText(userInfo.getUserName());
                        Glide.with(binding.imgHead)
                                .load(userInfo.getHeadPic())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .placeholder(R.drawable.pla_hp))
                                .into(binding.imgHead);
                        // A supportMic value of 0 shows the mic icon; any other value leaves it
                        // hidden from the reset above.
                        if (item.getSupportMic() == 0) {
                            binding.imgMic.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!TextUtils.isEmpty(item.getSvgUrl())) {
                        // The per-seat playing flag stops a rebind from restarting an animation
                        // that is still running, and only onFinished clears it.
                        if (!ImCacheManager.getInstance().isEmojiPlaying(item.getSeatId())) {
                            ImCacheManager.getInstance().setEmojiPlaying(item.getSeatId(), true);
                            binding.svgEmoji.setVisibility(View.VISIBLE);
                            SvgaLoader.loadSvgaFromAssets(item.getSvgUrl(), binding.svgEmoji);
                            binding.svgEmoji.setLoops(3);

                            binding.svgEmoji.setCallback(new SVGACallback() {
                                @Override
                                public void onFinished() {
                                    // Clearing the URL on the item means later full renders of
                                    // this same object do not replay the emoji.
                                    item.setSvgUrl(null);
                                    binding.svgEmoji.setVisibility(View.INVISIBLE);
                                    ImCacheManager.getInstance().setEmojiPlaying(item.getSeatId(), false);
                                    // Tells the room manager that the emoji on this seat has
                                    // finished.
                                    LiveRoomManager.getInstance().finishEmoji(item.getSeatId());
                                }

                                @Override
                                public void onStep(int i, double v) {

                                }

                                @Override
                                public void onRepeat() {

                                }
                            });
                        }
                    }
                    break;
            }
            // Runs for every status, so the head image is registered on empty, locked and occupied
            // seats alike.
            addOnClickListener(binding.imgHead.getId());
        }

        private void syncCountdown(SeatInfo item) {
            // AudioCountdown is a singleton shared by all holders, so only the first qualifying
            // bind starts the timer.
            if (AudioCountdown.getInstance().isRunning()) {//正在计时不再重复调用
                return;
            } else {
                // Only the signed-in user's own seat gets a timer; the label is hidden on other
                // occupied seats.
                if (item.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()) {
                    AudioCountdown.getInstance().begin();
                    // A left time already stored in AudioCountdown wins over the seat's value, so
                    // a rebind continues the earlier count.
                    if (AudioCountdown.getInstance().getLeftTime() > 0) {//正在倒计时中，不重新启动
                        remainingMillis = AudioCountdown.getInstance().getLeftTime();
                    } else {
                        remainingMillis = item.getLeftTime();
                    }
                    AudioCountdown.getInstance().setLeftTime(remainingMillis);
                    // No ticker starts when zero or negative time is left.
                    if (AudioCountdown.getInstance().getLeftTime() > 0) {
                        startCountdown(item);
                    }
                } else {
                    ((ItemSeatBinding) binding).tvTime.setVisibility(View.INVISIBLE);
                }
            }
        }

        private void startCountdown(SeatInfo item) {
            // Each tick from AudioCountdown is forwarded together with the seat that started it.
            AudioCountdown.getInstance().start(tick -> {
                onTick(item, tick);
            });
        }

        /**
         * At 1000 ms or less the label is hidden, the seat is posted on EventBus and the countdown
         * stops. Above 60000 ms the label stays hidden; otherwise it is shown and a DurationCount
         * is posted once. The label then shows remainingMillis, so 45000 prints 00:45, and both
         * the field and AudioCountdown drop by 1000.
         */
        private void onTick(SeatInfo item, Long tick) throws Exception {
            LogUtils.logValue("leftTime : ", AudioCountdown.getInstance().getLeftTime());
            if (AudioCountdown.getInstance().getLeftTime() <= 1 * 1000) {
                ((ItemSeatBinding) binding).tvTime.setVisibility(View.INVISIBLE);
                // Posting the seat object itself signals expiry to EventBus subscribers.
                EventBus.getDefault().post(item);
                AudioCountdown.getInstance().stop();
                return;
            }
            if (AudioCountdown.getInstance().getLeftTime() > 60 * 1000) {
                ((ItemSeatBinding) binding).tvTime.setVisibility(View.INVISIBLE);
            } else {
                // The reminded flag on the singleton makes DurationCount fire only at the first
                // tick at or under 60000 ms, until something resets the flag.
                if (!AudioCountdown.getInstance().isReminded()) {
                    EventBus.getDefault().post(new DurationCount(item.getRoomId(), item.getSeatId()));
                    AudioCountdown.getInstance().setReminded(true);
                }
                ((ItemSeatBinding) binding).tvTime.setVisibility(View.VISIBLE);
            }
            // The text comes from this holder's field while the checks above read AudioCountdown;
            // the setLeftTime call below keeps the two in step.
            date.setTime(remainingMillis);
            ((ItemSeatBinding) binding).tvTime.setText(timeFormat.format(date));
            remainingMillis -= 1000;
            AudioCountdown.getInstance().setLeftTime(remainingMillis);
        }
    }
}
