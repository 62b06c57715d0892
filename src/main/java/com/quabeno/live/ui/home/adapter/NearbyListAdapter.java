/*
 * Binds the nearby list: each UserDetail row shows a round avatar, age, distance and online dot, a
 * say-hi button and a boost button. When the user has a voice URL, the row also gets a voice
 * button that plays the clip through the MediaPlayer from MediaPlayerHelper. The adapter forwards
 * each item to the holder's bindNearbyItem, which resets the voice views and reattaches every
 * listener for the current item. Playback state lives on the adapter in playingPosition and
 * playingUserId, so a tap on any row can stop the same user's clip or report through
 * MediaChangedEvent that another clip took over.
 */
package com.quabeno.live.ui.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.GlideApp;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.LocationItemBinding;
import com.quabeno.live.helper.MediaPlayerHelper;
import com.quabeno.live.helper.VipLimitHelper;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.ui.boost.BoostNavigator;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.MediaChangedEvent;
import com.quabeno.live.ui.home.UserEvent;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.RecordAnimHelper;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.util.transform.CircleTransform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.manager.IMManager;
import com.opensource.svgaplayer.SVGACallback;
import com.umeng.analytics.MobclickAgent;

public class NearbyListAdapter extends BaseQuickAdapter<UserDetail, NearbyListAdapter.NearbyListHolder> {

    public NearbyListAdapter() {
        super(null);
    }

    @Override
    protected NearbyListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new NearbyListHolder(LocationItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    protected void convert(NearbyListHolder holder, UserDetail item) {
        holder.bindNearbyItem(item);
    }

    /**
     * Adapter position of the row that last started a clip. It is sent in MediaChangedEvent when a
     * later tap interrupts that clip.
     */
    private int playingPosition;
    // 0 when no voice is playing
    private long playingUserId;

    class NearbyListHolder extends BindingViewHolder<Object, LocationItemBinding> {
        /**
         * Kept per holder, so an animation on one row does not block say-hi on other rows.
         */
        private boolean sayHiBusy = false;

        /**
         * Recreated on every bind with the row's time text and voice icon. onPrepared starts it
         * and stopVoice stops it.
         */
        private RecordAnimHelper recordAnimHelper;

        public NearbyListHolder(LocationItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(@Nullable Object item) {
            bindNearbyItem((UserDetail) item);
        }

        public void bindNearbyItem(final UserDetail user) {
            super.setItem(user);
            recordAnimHelper=new RecordAnimHelper(binding.voiceTimeText, binding.voiceIcon);
            GlideApp.with(binding.iconImage).asBitmap().load(user.getRealPic())
                    .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pla_home1)).into(binding.iconImage);
            // The same string names contentView for the transition and is passed to
            // makeSceneTransitionAnimation in the click below; the two must match for the
            // shared-element animation.
            String imgId = "image_" + getAdapterPosition();
            binding.contentView.setTransitionName(imgId);
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the age label as the common_separate string followed by the age number.
            String age = stringBuilder.append(ResourceUtils.getResources2().getString(R.string.common_separate))
                    .append(user.getAge()).toString();
            binding.nameText.setText(user.getUserName());
            binding.ageText.setText(age);
            // The distance is formatted into the common_distance string resource.
            String distanceString = ResourceUtils.getString2(R.string.common_distance, user.getDistance());
            binding.locationText.setText(distanceString);
            if (user.getIsOnLine()) {
                ResourceUtils.setDrawableEnd(binding.ageText, R.drawable.line_state_bg);
            } else {
                ResourceUtils.setDrawableEnd(binding.ageText, R.drawable.unline_state_bg);
            }
            itemView.setOnClickListener(v -> {
            // With a top activity, details open with a shared-element transition and an album,
            // falling back to a one-image array of the avatar. Without one, details open from the
            // application context with only id, position and distance.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if(activity != null) {
                MobclickAgent.onEvent(SocialApplication.getContext(), "nearby_profile");
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, binding.contentView, imgId);
                String[] imgs = user.getAlbum();
                if (null == imgs) {
                    imgs = new String[]{user.getRealPic()};
                }
                DetailsActivity.startDetailsWithDistanceAlbum(activity, user.getUserId(),
                        getAdapterPosition(), user.getDistance(), options, imgs, 1001);
            }else {
                DetailsActivity.startDetailsWithDistance(SocialApplication.getContext(), user.getUserId(),
                        getAdapterPosition(), user.getDistance(), 1001);
            }
            });
            if (user.getIsSayHi() == 1) {
                binding.hiIcon.setImageResource(R.drawable.icon_side_hi_s);
            } else {
                binding.hiIcon.setImageResource(R.drawable.icon_side_hi_n);
            }
            binding.hiIcon.setOnClickListener(v -> onSayHiClick(user,false, v));
            // With no voice URL the voice area is hidden with INVISIBLE, so the row keeps its
            // layout, and no voice listener is attached on this bind.
            if (TextUtils.isEmpty(user.getVoiceUrl())) {
                binding.voiceLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.voiceLayout.setVisibility(View.VISIBLE);
                // Hidden on bind; onPrepared writes the duration into it once a clip is ready.
                binding.voiceTimeText.setVisibility(View.GONE);
                binding.voiceLayout.setOnClickListener(v -> onVoiceClick(user, v));
            }
            // Runs on every bind, so a recycled row never keeps a playing animation from its
            // previous user.
            resetPlayerView();
            binding.boostIcon.setVisibility(View.VISIBLE);
            binding.boostIcon.setOnClickListener(v -> openBoost(v));
        }

        private void onSayHiClick(final UserDetail user, boolean isFromBoost, final View view) {
            // Drops taps while this row's pulse runs. A greeted user opens the chat; otherwise the
            // greeting is sent and UserEvent posted only when checkVipLimit returns true.
            if(sayHiBusy) return;
            if (user.getIsSayHi() == 1) {
                IMChatActivity.start(SocialApplication.getContext(), user.getUserId(), ImUserConverter.toImUser(user));
            } else {
                if (VipLimitHelper.checkVipLimit()) {
                    MobclickAgent.onEvent(SocialApplication.getContext(),"nearby_sayhi");
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_say_hi", 1001, user.getUserId());
                    IMManager.getInstance().sendMessage(user.getUserId(), ImUserConverter.toImUser(user));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(getAdapterPosition(), user.getUserId(), ImUserConverter.toImUser(user)));
                    if(isFromBoost) {
                        playSayHiEffect(isFromBoost);
                    }else {
                        animateSayHi();
                    }
                }
            }
        }

        private void onVoiceClick(final UserDetail user, final View view) {
            MobclickAgent.onEvent(SocialApplication.getContext(),"nearby_voice");
            playVoice(user);
        }

        private void openBoost(View view) {
            BoostNavigator.openBoostIfNeeded();
        }

        private void animateSayHi() {
            // Same 1, 0, 1.3, 1 scale pulse over 700 ms; sayHiBusy is raised on start and cleared
            // on end.
            ValueAnimator va = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
            va.addUpdateListener(animation -> onSayHiAnimUpdate(animation));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sayHiBusy = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    sayHiBusy = true;
                }
            });
            va.setDuration(700);
            va.start();
        }

        private void onSayHiAnimUpdate(ValueAnimator animation) {
            float currentScale = (Float) animation.getAnimatedValue();
            binding.hiIcon.setScaleX(currentScale);
            binding.hiIcon.setScaleY(currentScale);
            // The greeted icon is swapped in below 0.1 scale, while the icon is nearly invisible.
            if (currentScale < 0.1f) {
                binding.hiIcon.setImageResource(R.drawable.icon_side_hi_s);
            }
        }

        /**
         * Hides the hi icon and loads the boost SVGA into hiSvga for one loop. When it finishes,
         * the icon returns in its greeted state and the voice animation view is hidden too.
         */
        private void playSayHiEffect(boolean isFromBoost) {
            binding.hiIcon.setVisibility(View.INVISIBLE);
            SvgaLoader.loadSvgaFromAssets("boost_hi.svga", binding.hiSvga);
            binding.hiSvga.setLoops(1);
            binding.hiSvga.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    binding.hiIcon.setImageResource(R.drawable.icon_side_hi_s);
                    binding.hiIcon.setVisibility(View.VISIBLE);
                    binding.voiceSvga.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStep(int frameIndex, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }

        private void playVoice(UserDetail user) {
            try {
               final MediaPlayer player = MediaPlayerHelper.getInstance().getPlayer();
               // Without a shared player the tap changes no state.
               if (player == null) return;
                // A clip that is already playing is reset, and MediaChangedEvent reports the old
                // position with the tapped user's id. A tap on the playing user stops here, as a
                // toggle: with playingUserId 42, a tap on user 42 ends playback, while a tap on
                // user 7 falls through and starts user 7.
                if(player.isPlaying()) {
                    player.reset();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MediaChangedEvent(playingPosition, user.getUserId()));
                    if(playingUserId != 0L && playingUserId == user.getUserId()) {
                        stopVoice();
                        return;
                    }
                }
                // The new clip is recorded before preparing, so later taps and the completion
                // handler see it.
                playingPosition = getAdapterPosition();
                playingUserId = user.getUserId();
                player.reset();
                player.setDataSource(user.getVoiceUrl());
                // prepareAsync returns at once; playback starts only from the prepared listener
                // set below.
                player.prepareAsync();
               player.setOnPreparedListener(mp -> onPrepared(player, mp));
               player.setOnCompletionListener(mp -> onCompletion(mp));
               player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onPrepared(MediaPlayer player, MediaPlayer mp) {
            // The duration is in milliseconds. Zero makes the method return before playback
            // starts.
            int audioSpan = player.getDuration();
            if (audioSpan == 0) return;
            // Shown as whole seconds modulo 60 followed by two apostrophes: 75000 ms gives 75 s,
            // which becomes 15''.
            String timeSpan = (audioSpan /1000)%60 + "\'\'";
            // The animation, label and SVGA are set up before player.start, so the row shows its
            // playing state as the audio begins.
            recordAnimHelper.start();
            binding.voiceTimeText.setText(timeSpan);
            binding.voiceSvga.setVisibility(View.VISIBLE);
            SvgaLoader.loadSvgaFromAssets("record_play.svga",binding.voiceSvga);
            binding.voiceIcon.setVisibility(View.INVISIBLE);
            player.start();
        }

        private void onCompletion(MediaPlayer mp) {
            // Clearing playingUserId means the next tap on this user starts the clip again instead
            // of being treated as a stop.
            playingUserId = 0L;
            stopVoice();
        }

        private boolean onError(MediaPlayer mp, int what, int extra) {
            playingUserId = 0L;
            stopVoice();
            // Returning false makes MediaPlayer also call the completion listener, so onCompletion
            // runs stopVoice once more.
            return false;
        }

        private void stopVoice() {
            // Puts the row back in its idle look: animation stopped, icon shown and helper
            // stopped. It leaves playingUserId as it is.
            binding.voiceSvga.stopAnimation();
            binding.voiceSvga.setVisibility(View.INVISIBLE);
            binding.voiceIcon.setVisibility(View.VISIBLE);
            recordAnimHelper.stop();
        }

        private void resetPlayerView() {
            binding.voiceSvga.stopAnimation();
            binding.voiceSvga.setVisibility(View.INVISIBLE);
            binding.voiceIcon.setVisibility(View.VISIBLE);
            // The voice area is shrunk to the icon's width; before the first layout that width is
            // 0, so the area wraps its content instead.
            ViewGroup.LayoutParams lp = binding.voiceLayout.getLayoutParams();
            int iconWidth = binding.voiceIcon.getWidth();
            lp.width = iconWidth > 0 ? iconWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.voiceLayout.setLayoutParams(lp);
        }
    }
}
