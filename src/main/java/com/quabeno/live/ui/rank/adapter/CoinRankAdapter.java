/*
 * Binds RankList.RankItem rows into RankListItemBaseBinding views for a ranking list that shows a
 * coin icon, and handles each row's video and say-hi taps. BaseQuickAdapter creates a
 * CoinRankHolder in onCreateDefViewHolder and fills it through convert, which hands all work to
 * bindData. A video tap logs analytics and posts an ImCallEvent on the default EventBus. A say-hi
 * tap either opens IMChatActivity or sends a message, posts a RankEntry carrying this adapter's
 * rankType and plays a scale animation. While that animation runs, the holder ignores further
 * say-hi taps.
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

public class CoinRankAdapter extends BaseQuickAdapter<RankList.RankItem, CoinRankAdapter.CoinRankHolder> {

    /**
     * Passed unchanged into each RankEntry posted from a say-hi tap; nothing else in the adapter
     * reads it.
     */
    private int rankType;

    public CoinRankAdapter(int rank_type) {
        // The base adapter gets no initial data list here.
        super(null);
        this.rankType = rank_type;
    }

    @Override
    public CoinRankHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        return new CoinRankHolder(RankListItemBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(CoinRankHolder holder, RankList.RankItem item) {
        // All binding goes through bindData, so a row bound by the adapter ends up the same as one
        // set through setItem.
        holder
                .bindData(item);
    }

    class CoinRankHolder extends BindingViewHolder<Object, RankListItemBaseBinding> {

        /**
         * True from the scale animation's start to its end, and onSayHiClick returns early while
         * it is set. The flag belongs to the holder, not the item, so it carries over if the
         * holder is rebound during the animation.
         */
        private boolean animating;

        public CoinRankHolder(RankListItemBaseBinding binding) {
            super(binding);
        }

        // An item set directly on the holder is bound in full as well
        @Override
        public void setItem(Object item) {
            // The cast throws ClassCastException for anything that is not a RankList.RankItem.
            bindData((RankList.RankItem) item);
        }

        public void bindData(RankList.RankItem item) {
            // super.setItem stores the item without entering the overridden setItem, which would
            // call bindData again and recurse without end.
            super.setItem(item);
            // Glide shows the pla_hp placeholder while the head picture loads, so a recycled row
            // does not keep the previous user's picture.
            Glide.with(binding.imgHead)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(binding.imgHead);
            // The int is turned into a String first because TextView.setText(int) would treat it
            // as a string resource id; the score lines below do the same.
            binding.tvRankNum.setText(item.getRank() + "");
            binding.tvName.setText(item.getUserName());
            // Age follows the name with a leading comma, so 24 is shown as ", 24".
            binding.tvAge.setText(", " + item.getAge());
            binding.tvMoney.setText(item.getScore() + "");
            // The same score goes into two text views; the visibility rules below decide which one
            // the user sees.
            binding.tvCoinItem.setText(item.getScore() + "");
            binding.imgCoinType.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_coin));
            // Visibility depends only on the user info held in AppPrefs, not on the row: user
            // types 5 and 3 show rlSiHi and llMoney and hide rlMoney, and any other type with
            // vipFlag 1 does the reverse. In every other case none of the three views is touched,
            // so a recycled row keeps whatever visibility it last had.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                binding.rlSiHi.setVisibility(View.VISIBLE);
                binding.rlMoney.setVisibility(View.GONE);
                binding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
                binding.rlSiHi.setVisibility(View.VISIBLE);
                binding.rlMoney.setVisibility(View.GONE);
                binding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                    && AppPrefs.getInstance().getUserInfo().getUserType() != 3
                    && AppPrefs.getInstance().getUserInfo().getVipFlag() == 1) {
                binding.rlSiHi.setVisibility(View.GONE);
                binding.rlMoney.setVisibility(View.VISIBLE);
                binding.llMoney.setVisibility(View.GONE);
            }
            // The lambda captures this item, so each rebind replaces the listener and the tap acts
            // on the row's current data.
            binding.imgVideo.setOnClickListener(view -> onCallClick(item, view));
            // Fixed at bind time: the say-hi listener keeps this value until the row is bound
            // again, even after a greeting has been sent from it.
            final boolean isSayHi = item.getIsSayHi() == 1;
            if (isSayHi) {
                binding.imgHi.setImageResource(R.drawable.icon_godgirl_hi_n);
            } else {
                binding.imgHi.setImageResource(R.drawable.icon_godgirl_hi_s);
            }
            binding.imgHi.setOnClickListener(view -> onSayHiClick(isSayHi, item, view));
        }

        private void onCallClick(RankList.RankItem item, View view) {
            // Both FirebaseTracker and EventReporter record the tap before the call event is
            // posted.
            FirebaseTracker.getInstance().trackEvent("call_video");//点击视频
            EventReporter
                    .getInstance()
                    .reportClick(
                            "t_user_behavior",
                            "e_call_video",
                            1012,
                            item.getUserId());

            // TAG is a shared static on ImCallEvent; it is set just before posting and keeps this
            // value until another caller assigns it.
            ImCallEvent.TAG = "user_rank_hero";
            EventBus.getDefault().post(new ImCallEvent(item.getUserId(),2, ImUserConverter.toImUser(item)));
        }

        private void onSayHiClick(boolean isSayHi, RankList.RankItem item, View view) {
            // Taps are dropped while the scale animation runs.
            if (animating) return;
            if (isSayHi) {
                // A row already marked as greeted opens the chat screen, started from the
                // application object rather than from the view's context.
                IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ImUserConverter.toImUser(item));
            } else {
                // For a new greeting, the message is sent, the tap is reported and a RankEntry is
                // posted, all before the animation starts.
                IMManager.getInstance().sendMessage(item.getUserId(), ImUserConverter.toImUser(item));
                EventReporter
                        .getInstance()
                        .reportClick(
                                "t_user_behavior",
                                "e_say_hi",
                                1012,
                                item.getUserId());
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's layout
                // is pending, and that value then goes into the RankEntry unchanged.
                EventBus.getDefault().post(new RankEntry(getAdapterPosition(), item.getUserId(), ImUserConverter.toImUser(item), rankType));
                FirebaseTracker.getInstance().trackEvent("sayhi");//点击Sayhi
                playScaleAnimation();
            }
        }

        private void playScaleAnimation() {
            // The keyframes 1.0, 0, 1.3, 1.0 split the interpolated fraction into three equal
            // parts: the icon shrinks to nothing by 1/3, grows to 1.3 by 2/3 and settles at full
            // size. At fraction 0.5 the value is 0 + 0.5 × 1.3 = 0.65.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0, 1.3f, 1.0f);
            animator.addUpdateListener(animation -> CoinRankHolder.this.onScaleUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing the flag here lets say-hi taps through again.
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            // 700 ms covers all three segments together.
            animator.setDuration(700L);
            animator.start();
        }

        private void onScaleUpdate(ValueAnimator animation) {
            // ofFloat animators produce Float values, so this cast holds.
            float value = (float) animation.getAnimatedValue();
            binding.imgHi.setScaleX(value);
            binding.imgHi.setScaleY(value);
            // The icon is swapped once the scale reaches its 0 keyframe, while the view is nearly invisible.
            if (animation.getAnimatedFraction() >= 1f / 3) {
                // Every update from 1/3 on sets the same resource again, so the new icon stays
                // through the grow and settle phases.
                binding.imgHi.setImageResource(R.drawable.rank_side_hi_s);
            }
        }
    }
}
