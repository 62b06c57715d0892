/*
 * Shows a profile card for one user in a room. The room and user ids come from the arguments, the
 * details are fetched from the server when the view is created, and bindDetails lays out and wires
 * the card from the response. Which buttons appear depends on the response's room type, whether
 * the user is the current account, whether they are seated and whether they are host. Seat, kick,
 * ban, mention, gift and confirm taps go to a UserDetailsListener and then dismiss the dialog;
 * say-hi and like are handled here through the IM manager and an EventBus event.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.UserCardBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RoomSeatUser;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.LikeEvent;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils2;
import com.cloud.im.manager.IMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

public class UserDetailsDialog extends BaseDialogFragment<UserCardBaseBinding> {
    /**
     * The details request; it is disposed after it succeeds or fails, and again on dismiss.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Starts from the response and turns true after the first hi tap, which makes later taps open
     * chat instead.
     */
    private boolean isHi;
    /**
     * Like state before the next tap; onLikeClick flips it at its end.
     */
    private boolean isLiked;
    private UserDetailsListener listener;
    /**
     * Copied from the response's room type in bindDetails; it stays 0 until then, so isHost is
     * false before the details load.
     */
    private int role;
    /**
     * Both ids are read from the arguments and stay 0 if arguments are missing; loadDetails sends
     * them as they are.
     */
    private long roomId;
    private long userId;

    public interface UserDetailsListener {
        void onGiftSend(long userId, String userName, String headPic);

        void onKickUser(long userId, int seatId);

        void onMentionUser(long userId, String userName);

        void onMuteUser(long userId, int seatId);

        void onSeatAction(long userId, int seatId);

        void onUserConfirmed(long userId);
    }

    /**
     * Registers the action callbacks. Without a listener, action taps neither call back nor
     * dismiss, though mention and gift still log analytics.
     */
    public void setDismissListener(UserDetailsListener listener) {
        this.listener = listener;
    }

    public static UserDetailsDialog newInstance(FragmentManager fragmentManager, long roomId, long userId) {
        UserDetailsDialog dialog = new UserDetailsDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putLong("intent_room_id", roomId);
        bundle.putLong("intent_user_id", userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public UserDetailsDialog show() {
        showSafely(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.roomId = bundle.getLong("intent_room_id");
            this.userId = bundle.getLong("intent_user_id");
        }
        // Confirm is wired before loading, so it works even if the request fails; it reports the
        // argument user id, not the one in the response.
        this.binding.confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        // Must run after the ids are read, because the request sends them.
        loadDetails();
    }

    private void onConfirmClick(View v) {
        if (this.listener != null) {
            this.listener.onUserConfirmed(this.userId);
            dismissAllowingStateLoss();
        }
    }

    private void loadDetails() {
        // Each request sends a fresh random UUID and the current time; the call runs on the io
        // scheduler and results are handled on the main thread, where the views are touched.
        this.disposable = ApiClient.getInstance().getDetailsInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), this.userId, this.roomId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
            onDetailsLoaded(response);
        }, throwable -> {
            onDetailsError(throwable);
        });
    }

    /**
     * A null response or null data shows the error toast instead of binding; the subscription is
     * disposed in either case.
     */
    private void onDetailsLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(response) && CommonUtils.isNotNull(response.getData())) {
            bindDetails((RoomSeatUser) response.getData());
        } else {
            showErrorToast();
        }
        RxUtils.disposeSafely(this.disposable);
    }

    private void onDetailsError(Throwable throwable) throws Exception {
        showErrorToast();
        RxUtils.disposeSafely(this.disposable);
    }

    private void showErrorToast() {
        ToastUtils2.showToast(1000);
    }

    private void bindDetails(RoomSeatUser details) {
        if (details != null) {
            boolean isUser;
            boolean isOwner;
            // The room type is kept as role so that analytics calls made after binding can read
            // it.
            this.role = details.getRoomType();
            // The avatar shows a placeholder while loading; the country icon gets 2 dp rounded
            // corners, converted to pixels.
            Glide.with(this).load(details.getHeadPic()).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.pla_hp)).into(this.binding.avatarImage);
            Glide.with(this).load(details.getCountryIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(2))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(this.binding.countryIcon);
            this.binding.nameText.setText(details.getUserName());
            this.binding.contributeText.setText(String.valueOf(details.getContribute()));
            // The host badge is visible for hosts and gone otherwise, since 0 is View.VISIBLE and
            // 8 is View.GONE.
            this.binding.hostBadge.setVisibility(details.isHost() ? 0 : 8);
            // User type 5 gets the charm background and icon; every other value gets the wealth
            // pair.
            if (details.getUserType() == 5) {
                this.binding.contributeText.setBackgroundResource(R.drawable.bg_charm);
                this.binding.rankIcon.setImageResource(R.drawable.icon_meili);
            } else {
                this.binding.contributeText.setBackgroundResource(R.drawable.bg_wealth);
                this.binding.rankIcon.setImageResource(R.drawable.icon_wealth);
            }
            // Precedence: room type 0 wins over the self check, and the host check below overrides
            // both. Example: a seated host viewed by someone else first gets the sit button shown
            // in the last branch, then the host block hides it again.
            if (details.getRoomType() == 0) {
                isUser = true;
            } else {
                isUser = false;
            }
            if (details.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()) {
                isOwner = true;
            } else {
                isOwner = false;
            }
            // These branches only set views visible or invisible; views they leave alone keep the
            // state set by the layout.
            if (isUser) {
                this.binding.confirmButton.setVisibility(0);
                this.binding.sitButton.setVisibility(4);
                this.binding.actionGroup.setVisibility(0);
            } else if (isOwner) {
                if (details.isSit()) {
                    this.binding.seatGroup.setVisibility(0);
                }
                this.binding.likeButton.setVisibility(4);
            } else {
                if (details.isSit()) {
                    this.binding.sitButton.setVisibility(0);
                }
                this.binding.confirmButton.setVisibility(0);
                this.binding.actionGroup.setVisibility(0);
            }
            // Host cards never show the seat group or the sit button, whatever the branches above
            // set.
            if (details.isHost()) {
                this.binding.seatGroup.setVisibility(8);
                this.binding.sitButton.setVisibility(4);
            }
            this.binding.moreInfoButton.setOnClickListener(v -> {
                onMoreInfoClick(details, v);
            });
            this.isHi = details.isSaiHi();
            if (this.isHi) {
                this.binding.hiButton.setImageResource(R.drawable.icon_room_hihi);
            } else {
                this.binding.hiButton.setImageResource(R.drawable.icon_room_hi);
            }
            this.binding.hiButton.setOnClickListener(v -> {
                onHiClick(details, v);
            });
            this.isLiked = details.isLike();
            this.binding.likeButton.setOnClickListener(v -> {
                onLikeClick(details, v);
            });
            // Only types 1 and 2 change the ban button, hiding and showing it respectively; any
            // other type keeps its current state.
            int roomType = details.getRoomType();
            if (roomType == 1) {
                this.binding.banButton.setVisibility(8);
            }
            if (roomType == 2) {
                this.binding.banButton.setVisibility(0);
            }
            if (this.isLiked) {
                this.binding.likeButton.setImageResource(R.drawable.icon_room_like);
            } else {
                this.binding.likeButton.setImageResource(R.drawable.icon_room_unlike);
            }
            // These listeners capture this response's details: the user id they report comes from
            // the arguments, while the seat id and name come from the response.
            this.binding.sitButton.setOnClickListener(v -> {
                onSeatClick(details, v);
            });
            this.binding.kickButton.setOnClickListener(v -> {
                onKickClick(details, v);
            });
            this.binding.banButton.setOnClickListener(v -> {
                onBanClick(details, v);
            });
            this.binding.mentionButton.setOnClickListener(v -> {
                onMentionClick(details, v);
            });
            this.binding.giftButton.setOnClickListener(v -> {
                onGiftClick(details, v);
            });
        }
    }

    /**
     * The event name depends on the stored role, and the profile opens by the response's user id.
     */
    private void onMoreInfoClick(RoomSeatUser detailsView, View view) {
        if (isHost()) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_host_profie_viewmore");
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_user_profie_viewmore");
        }
        DetailsActivity.startDetailsFromType(SocialApplication.getAppContext(), detailsView.getUserId(), -1);
    }

    /**
     * The first tap sends a hi through the IM manager, shows a toast whose action opens chat,
     * swaps the icon and sets isHi. Any later tap, or any tap on a card whose response already had
     * a hi, opens chat directly.
     */
    private void onHiClick(RoomSeatUser details, View v) {
        if (this.isHi) {
            IMChatActivity.start(SocialApplication.getAppContext(), details.getUserId(), ImUserConverter.toImUser(details));
            if (isHost()) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_host_profie_im");
            } else {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_user_profie_im");
            }
        } else {
            IMManager.getInstance().sendMessage(details.getUserId(), ImUserConverter.toImUser(details));
            ToastUtils2.showToastWithAction1(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1), ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, vz -> {
                onHiMessageClick(details, vz);
            });
            this.binding.hiButton.setImageResource(R.drawable.icon_room_hihi);
            this.isHi = true;
            if (isHost()) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_host_profie_hi");
            } else {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_user_profie_hi");
            }
        }
    }

    /**
     * Opens chat with the argument user id rather than the response's user id.
     */
    private void onHiMessageClick(RoomSeatUser details, View view) {
        IMChatActivity.start(SocialApplication.getAppContext(), this.userId, ImUserConverter.toImUser(details));
    }

    /**
     * Example: with isLiked false, the like button hides, the follow animation plays once and its
     * onFinished restores the button with the liked icon; isLiked then becomes true. Unliking
     * swaps the icon back at once.
     */
    private void onLikeClick(RoomSeatUser details, View v) {
        if (this.isLiked) {
            this.binding.followSvga.setVisibility(4);
            this.binding.likeButton.setVisibility(0);
            this.binding.likeButton.setImageResource(R.drawable.icon_room_unlike);
        } else {
            this.binding.likeButton.setVisibility(4);
            this.binding.followSvga.setVisibility(0);
            SvgaLoader.loadSvgaFromAssets("guanzhu.svga", this.binding.followSvga);
            this.binding.followSvga.setLoops(1);
            this.binding.followSvga.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onFinished() {
                    ((UserCardBaseBinding) UserDetailsDialog.this.binding).followSvga.setVisibility(4);
                    ((UserCardBaseBinding) UserDetailsDialog.this.binding).likeButton.setVisibility(0);
                    ((UserCardBaseBinding) UserDetailsDialog.this.binding).likeButton.setImageResource(R.drawable.icon_room_like);
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }
        // The event carries the state from before this tap, because isLiked is flipped only on the
        // next line.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LikeEvent(0, this.isLiked, details.getUserId(), true));
        this.isLiked = !this.isLiked;
    }

    /**
     * Sends the argument user id with the response's seat id, then dismisses.
     */
    private void onSeatClick(RoomSeatUser details, View view) {
        if (this.listener != null) {
            this.listener.onSeatAction(this.userId, details.getSeatId());
            dismissAllowingStateLoss();
        }
    }

    /**
     * The kick button reports through onMuteUser.
     */
    private void onKickClick(RoomSeatUser details, View view) {
        if (this.listener != null) {
            this.listener.onMuteUser(this.userId, details.getSeatId());
            dismissAllowingStateLoss();
        }
    }

    /**
     * The ban button reports through onKickUser.
     */
    private void onBanClick(RoomSeatUser details, View view) {
        if (this.listener != null) {
            this.listener.onKickUser(this.userId, details.getSeatId());
            dismissAllowingStateLoss();
        }
    }

    private void onMentionClick(RoomSeatUser details, View view) {
        if (this.listener != null) {
            this.listener.onMentionUser(this.userId, details.getUserName());
            dismissAllowingStateLoss();
        }
        // Analytics is logged even when no listener is set and the dialog stays open.
        if (isHost()) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_host_profie_at");
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_user_profie_at");
        }
    }

    private void onGiftClick(RoomSeatUser details, View view) {
        if (this.listener != null) {
            this.listener.onGiftSend(this.userId, details.getUserName(), details.getHeadPic());
            dismissAllowingStateLoss();
        }
        // As with mention, the event fires whether or not a listener handled the tap.
        if (isHost()) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_host_profie_gift");
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_user_profie_gift");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers the case where the card closes before the details request returns.
        RxUtils.disposeSafely(this.disposable);
    }

    // Room type 5 is reported as the host in analytics events.
    private boolean isHost() {
        return this.role == 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_details;
    }
}
