/*
 * Binds the hot feed: each FeedUserInfo row shows a round avatar, a name with an online dot, and
 * video, like and say-hi buttons. Their clicks record analytics and then hand the action on
 * through EventBus events, IMManager or DetailsActivity. The adapter forwards each item to the
 * holder's bindHotItem, which reattaches every listener with the current item on each bind. Like
 * and say-hi taps are gated by adapter-wide busy flags that the scale animations raise on start
 * and clear on end. sourceType, fixed at construction, travels with like, say-hi and detail
 * events.
 */
package com.quabeno.live.ui.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.HomeDefaultItemBinding;
import com.quabeno.live.helper.VipLimitHelper;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.home.ImMessageEvent;
import com.quabeno.live.ui.home.LikeEvent;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.util.transform.CircleTransform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.manager.IMManager;
import com.opensource.svgaplayer.SVGACallback;
import com.umeng.analytics.MobclickAgent;

public class HotListAdapter extends BaseQuickAdapter<FeedUserInfo, HotListAdapter.HotListHolder> {

    // shared by all items: blocks say-hi / like clicks while an animation runs
    private boolean sayHiBusy;
    private boolean likeBusy;
    /**
     * Origin tag given by the caller. It is copied into LikeEvent, ImMessageEvent and the
     * transition start of DetailsActivity, but the plain start does not receive it.
     */
    private int sourceType = 0;
    public HotListAdapter(int sourceType) {
        super(null);
        this.sourceType = sourceType;
    }

    @Override
    protected HotListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      return new HotListHolder(HomeDefaultItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    protected void convert(HotListHolder holder, FeedUserInfo item) {
        holder.bindHotItem(item);
    }

    class HotListHolder extends BindingViewHolder<Object, HomeDefaultItemBinding>{

        public HotListHolder(HomeDefaultItemBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(@Nullable Object item) {
            bindHotItem((FeedUserInfo) item);
        }

        public void bindHotItem(final FeedUserInfo user) {
            super.setItem(user);
            // Header rows are subtracted first, so only the first two data rows keep the top
            // margin. With one header, adapter position 2 is data index 1 and shows the margin,
            // while position 3 is index 2 and hides it.
            if (getAdapterPosition() - HotListAdapter.this.getHeaderLayoutCount() > 1 ) {
                binding.topMargin.setVisibility(View.GONE);
            }else {
                binding.topMargin.setVisibility(View.VISIBLE);
            }
            // Loads the avatar with a circle transform and full disk caching; the placeholder
            // shows until the picture arrives.
            Glide.with(binding.imgIcon).asDrawable()
                    .load(user.getRealPic())
                    .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pla_home1))
                    .into(binding.imgIcon);
            binding.tvName.setText(user.getUserName());
            if (user.getIsOnLine()) {
                ResourceUtils.setDrawableEnd(binding.tvName, R.drawable.line_state_bg);
            } else {
                ResourceUtils.setDrawableEnd(binding.tvName, R.drawable.unline_state_bg);
            }
            // Counted on every bind, so a row scrolled back into view is counted again.
            MobclickAgent.onEvent(SocialApplication.getContext(),"Hot_video_button_show");
            binding.imgVideo.setOnClickListener(v -> {
                MobclickAgent.onEvent(SocialApplication.getContext(),"Hot_video_button_click");
                MobclickAgent.onEvent(SocialApplication.getContext(), "hot_list_video_call");
                EventReporter.getInstance().reportClick("t_user_behavior", "e_call_video", 1000, user.getUserId());
                NavigationStacks.getInstance().pushPage("vip_hot_video");
                NavigationStacks.getInstance().pushPath("hot");
                // The static tag must already be set when the ImCallEvent is handled, so it is
                // written before the post.
                ImCallEvent.TAG = "user_home_default";
                org.greenrobot.eventbus.EventBus.getDefault().post(new ImCallEvent(user.getUserId(), 2, ImUserConverter.toImUser(user)));
            });

            // The transition name comes from the position at bind time. It must be the same string
            // later passed to makeSceneTransitionAnimation, or the shared-element animation finds
            // no matching view.
            String imgId = "image_" + getAdapterPosition();
            binding.imgIcon.setTransitionName(imgId);
            itemView.setOnClickListener(v -> {

                MobclickAgent.onEvent(SocialApplication.getContext(), "hot_list_profile");
                // A shared-element start needs an Activity. With no top activity it falls back to
                // a plain start from the application context, without album or sourceType.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(activity != null) {
                    String[] imgs = user.getAlbum();
                    // A user with no album still gets a one-image array holding the avatar URL, so
                    // details always receives at least one image.
                    if (null == imgs) {
                        imgs = new String[]{user.getRealPic()};
                    }
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, binding.imgIcon, imgId);
                    DetailsActivity.startDetailsWithTransition(activity, user.getUserId(), getAdapterPosition(), options, imgs, 1000,sourceType);
                }else {
                    DetailsActivity.startDetails(SocialApplication.getContext(), user.getUserId(),
                            getAdapterPosition(), 1000);
                }
            });

            // Captured at bind time; the like click keeps using this value until the row is bound
            // again.
            final boolean isLiked = user.getIsLiked();
            if (isLiked) {
                binding.imgLike.setImageResource(R.drawable.icon_side_like_s);
            } else {
                binding.imgLike.setImageResource(R.drawable.icon_side_unlike_s);
            }
            binding.imgLike.setVisibility(View.VISIBLE);
            binding.imgLike.setOnClickListener(v -> onLikeClick(isLiked, user, v));
            if (user.getIsSayHi() == 1) {
                binding.imgHi.setImageResource(R.drawable.icon_side_hi_s);
            } else {
                binding.imgHi.setImageResource(R.drawable.icon_side_hi_n);
                MobclickAgent.onEvent(SocialApplication.getContext(),"Hot_Say_Hi_button_show");
            }
            binding.imgHi.setOnClickListener(v -> onSayHiClick(user,false,v));
        }

        private void onLikeClick(boolean isLiked, final FeedUserInfo user, final View view) {
            if(likeBusy) {
                return;
            }
            // Posted for both liking and unliking and carries the old state. Only a new like also
            // reports the click and starts the animation.
            org.greenrobot.eventbus.EventBus.getDefault().post(new LikeEvent(getAdapterPosition(), isLiked, user.getUserId(), true,sourceType));
            if (!isLiked) {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_like", 1009, user.getUserId());
                MobclickAgent.onEvent(SocialApplication.getContext(),"hot_full_like");
                animateLike(isLiked);
            }
        }

        private void onSayHiClick(final FeedUserInfo user, boolean isFromBoost, final View view) {
            if(sayHiBusy) return;
            // A user already greeted opens the chat directly. Otherwise the greeting is sent only
            // when checkVipLimit returns true, and nothing happens when it returns false.
            if (user.getIsSayHi() == 1) {
                IMChatActivity.start(SocialApplication.getContext(), user.getUserId(), ImUserConverter.toImUser(user));
            } else {
                if (VipLimitHelper.checkVipLimit()) {
                    MobclickAgent.onEvent(SocialApplication.getContext(),"hot_list_sayhi");
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_say_hi", 1000, user.getUserId());
                    // Sends the greeting through IMManager, then posts ImMessageEvent with the row
                    // position, user id, IM user and sourceType.
                    IMManager.getInstance().sendMessage(user.getUserId(), ImUserConverter.toImUser(user), 1);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ImMessageEvent(getAdapterPosition(), user.getUserId(), ImUserConverter.toImUser(user), 1000,sourceType));
                    if(isFromBoost) {
                        MobclickAgent.onEvent(SocialApplication.getContext(),"Hot_Say_Hi_button_click");
                        playSayHiEffect(isFromBoost);
                    }else {
                        animateSayHi();
                    }
                }
            }
        }

        /**
         * Hides the static hi icon and loads the boost SVGA into svgHi for a single loop. When the
         * SVGA finishes, the icon comes back in its greeted state.
         */
        private void playSayHiEffect(boolean isFromBoost) {

            binding.imgHi.setVisibility(View.INVISIBLE);
             SvgaLoader.loadSvgaFromAssets("boost_hi.svga", binding.svgHi);
            binding.svgHi.setLoops(1);
            binding.svgHi.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    binding.imgHi.setImageResource(R.drawable.icon_side_hi_s);
                    binding.imgHi.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStep(int frameIndex, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }

        private void animateLike(boolean isLiked) {
            if(isLiked) {
                binding.imgLike.setImageResource(R.drawable.icon_side_unlike_s);
            }else {
                // Keyframes 1, 0, 1.3, 1 are spread evenly over 700 ms. The icon shrinks to
                // nothing, overshoots to 130% and settles, each stage taking about 233 ms.
                ValueAnimator va = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
                va.addUpdateListener(animation -> onLikeAnimUpdate(animation));
                va.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The flag is cleared only when the animation ends, not in onLikeClick, so
                        // like taps stay blocked for the full 700 ms. The liked icon appears only
                        // after the pulse is over.
                        likeBusy = false;
                        binding.imgLike.setImageResource(R.drawable.icon_side_like_s);
                        binding.imgLike.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Raised when the animator actually starts rather than at tap time.
                        likeBusy = true;
                    }
                });
                va.setDuration(700);
                va.start();
            }
        }

        private void  onLikeAnimUpdate(ValueAnimator animator) {
            // getAnimatedValue yields the boxed Float produced by ofFloat. Both axes get the same
            // value, so the icon scales evenly.
            float currentScale = (Float) animator.getAnimatedValue();
            binding.imgLike.setScaleX(currentScale);
            binding.imgLike.setScaleY(currentScale);
        }

        private void animateSayHi() {
            ValueAnimator va = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
            va.addUpdateListener(animation -> onSayHiAnimUpdate(animation));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Unlike animateLike, the end listener only clears the flag, because the icon
                    // was already swapped during the updates.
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
            binding.imgHi.setScaleX(currentScale);
            binding.imgHi.setScaleY(currentScale);
            // The swap happens below 0.1, near the bottom of the shrink, so the change to the
            // greeted image is hidden while the icon is almost invisible.
            if (currentScale < 0.1f) {
                binding.imgHi.setImageResource(R.drawable.icon_side_hi_s);
            }
        }
    }
}
