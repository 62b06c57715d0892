/*
 * Binds RankList.RankItem rows into RankListItemBaseBinding views for a ranking list that shows a
 * heart icon, and wires each row's video and say-hi buttons. onCreateDefViewHolder inflates a
 * HeartRankHolder, and convert hands it each item through bindData. Which action area a row shows
 * depends on the user info held in AppPrefs. A video tap logs analytics and posts an ImCallEvent.
 * A first say-hi tap reports the tap, sends an IM message, posts a RankEntry tagged with rankType
 * and runs a scale animation; a tap on an already-greeted row opens IMChatActivity instead.
 */
package com.quabeno.live.ui.rank.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RankListItemBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.rank.entity.RankEntry;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.util.EventReporter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.core.IMManager;

import org.greenrobot.eventbus.EventBus;

public class HeartRankAdapter extends BaseQuickAdapter<RankList.RankItem, HeartRankAdapter.HeartRankHolder> {

    /**
     * Only read when a RankEntry is built after a say-hi tap.
     */
    private int rankType;

    public HeartRankAdapter(int rank_type) {
        // No initial data list is given to the base adapter.
        super(null);
        this.rankType = rank_type;
    }

    @Override
    public HeartRankHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since the RecyclerView adds the item view to the parent itself.
        return new HeartRankHolder(RankListItemBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(HeartRankHolder holder, RankList.RankItem item) {
        // Binding lives entirely in bindData, shared with the setItem override.
        holder
                .bindData(item);
    }

    class HeartRankHolder extends BindingViewHolder<Object, RankListItemBaseBinding> {

        /**
         * Set by the animator listener for the length of the scale animation; while it is true,
         * say-hi taps on this holder do nothing.
         */
        private boolean animating;

        public HeartRankHolder(RankListItemBaseBinding binding) {
            super(binding);
        }

        // An item set directly on the holder is bound in full as well
        @Override
        public void setItem(Object item) {
            // Throws ClassCastException if the item is not a RankList.RankItem.
            bindData((RankList.RankItem) item);
        }

        public void bindData(RankList.RankItem item) {
            // Calling super.setItem rather than setItem stores the item without re-entering
            // bindData.
            super.setItem(item);
            // The pla_hp placeholder covers the picture slot while Glide loads, so a reused row
            // does not keep the previous picture.
            Glide.with(binding.imgHead)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(binding.imgHead);
            // Converting to String keeps TextView.setText(int) from reading the rank as a resource
            // id.
            binding.tvRankNum.setText(item.getRank() + "");
            binding.tvName.setText(item.getUserName());
            // An age of 31 is shown as ", 31", right after the name.
            binding.tvAge.setText(", " + item.getAge());
            binding.tvMoney.setText(item.getScore() + "");
            binding.tvCoinItem.setText(item.getScore() + "");
            // This image is the only row content that sets this list apart from the coin list.
            binding.imgCoinType.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_head_hart));
            // User type 5 shows rlMoney and hides rlSiHi and llMoney; type 3, or any other type
            // with vipFlag 1, shows rlSiHi and llMoney instead. If none of the branches matches,
            // the three views keep the visibility left by the row's previous binding.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                binding.rlSiHi.setVisibility(View.GONE);
                binding.rlMoney.setVisibility(View.VISIBLE);
                binding.llMoney.setVisibility(View.GONE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
                binding.rlSiHi.setVisibility(View.VISIBLE);
                binding.rlMoney.setVisibility(View.GONE);
                binding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                    && AppPrefs.getInstance().getUserInfo().getUserType() != 3
                    && AppPrefs.getInstance().getUserInfo().getVipFlag() == 1) {
                binding.rlSiHi.setVisibility(View.VISIBLE);
                binding.rlMoney.setVisibility(View.GONE);
                binding.llMoney.setVisibility(View.VISIBLE);
            }
            // Rebinding installs a new listener, so the tap always uses the item currently bound.
            binding.imgVideo.setOnClickListener(view -> onCallClick(item, view));
            // Captured once per bind; sending a greeting does not change it until the row is bound
            // again.
            final boolean isSayHi = item.getIsSayHi() == 1;
            if (isSayHi) {
                binding.imgHi.setImageResource(R.drawable.icon_godgirl_hi_n);
            } else {
                binding.imgHi.setImageResource(R.drawable.icon_godgirl_hi_s);
            }
            binding.imgHi.setOnClickListener(view -> onSayHiClick(isSayHi, item, view));
        }

        private void onCallClick(RankList.RankItem item, View view) {
            FirebaseTracker.getInstance().trackEvent("call_video");//点击视频
            EventReporter
                    .getInstance()
                    .reportClick(
                            "t_user_behavior",
                            "e_call_video",
                            1012,
                            item.getUserId());

            // A shared static assigned right before the post; it stays "user_rank_list" until some
            // other caller overwrites it.
            ImCallEvent.TAG = "user_rank_list";
            EventBus.getDefault().post(new ImCallEvent(item.getUserId(),2, ImUserConverter.toImUser(item)));
        }

        private void onSayHiClick(boolean isSayHi, RankList.RankItem item, View view) {
            // Ignores taps while the scale animation is running.
            if (animating) return;
            if (isSayHi) {
                // Greeted rows go straight to the chat screen, using the application object as the
                // context.
                IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ImUserConverter.toImUser(item));
            } else {
                // Here the tap is reported before the message is sent, then Firebase tracking, the
                // RankEntry post and the animation follow.
                EventReporter
                        .getInstance()
                        .reportClick(
                                "t_user_behavior",
                                "e_say_hi",
                                1012,
                                item.getUserId());
                IMManager.getInstance().sendMessage(item.getUserId(), ImUserConverter.toImUser(item));
                FirebaseTracker.getInstance().trackEvent("sayhi");//点击Sayhi
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row's layout is
                // pending; the RankEntry receives it as it is.
                EventBus.getDefault().post(new RankEntry(getAdapterPosition(), item.getUserId(), ImUserConverter.toImUser(item), rankType));
                playScaleAnimation();
            }
        }

        private void playScaleAnimation() {
            // Four keyframes give three equal spans of the interpolated fraction: 1.0 to 0, 0 to
            // 1.3, then 1.3 to 1.0. At fraction 5/6 the value is 1.3 - 0.5 × 0.3 = 1.15.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0, 1.3f, 1.0f);
            animator.addUpdateListener(animation -> HeartRankHolder.this.onScaleUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Reset here so the button takes taps again after the animation.
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Raised as soon as the animator starts.
                    animating = true;
                }
            });
            // The 700 ms total is shared by all three spans.
            animator.setDuration(700L);
            animator.start();
        }

        private void onScaleUpdate(ValueAnimator animation) {
            // Values from an ofFloat animator are Floats, so the cast is valid.
            float value = (float) animation.getAnimatedValue();
            binding.imgHi.setScaleX(value);
            binding.imgHi.setScaleY(value);
            // The icon is swapped once the scale reaches its 0 keyframe, while the view is nearly
            // invisible.
            if (animation.getAnimatedFraction() >= 1f / 3) {
                // From the 1/3 point until the end, each update sets this resource again, so the
                // swapped icon remains.
                binding.imgHi.setImageResource(R.drawable.rank_side_hi_s);
            }
        }
    }
}
