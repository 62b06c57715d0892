/*
 * Sends a gift or a gift request to a chat partner and plays the gift's downloaded animation and
 * sound. Instances come from create, and onSendClick chooses one of three paths: a rate-limited
 * gift request, a send that waits for the server to confirm it (for one user type), or a local
 * send that may require VIP, fits the count to the balance, may ask for confirmation in a dialog,
 * and then deducts. The fields giftBalance, lastSendTime and effectPlaying are static, so every
 * instance shares them. setGiftBalance must be called before sending for the balance check to mean
 * anything, and only one animation plays at a time.
 */
package com.quabeno.live.helper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.gift.GiftSendDialog;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.toast.ToastManager;
import com.cloud.im.core.IMManager;
import com.cloud.im.util.FileUtil;
import com.cloud.im.util.StringUtils;
import com.cloud.im.util.ZipUtils;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMUserInfo;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.ui.download.EffectDownloader;
import com.cloud.im.ui.effect.EffectPlayer;
import com.cloud.im.ui.effect.SoundPlayer;
import com.cloud.im.ui.widget.input.IMInputView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftSender {
    private FragmentActivity activity;
    private IMInputView inputView;
    private ImageView effectView;
    private long targetId;
    private IMUserInfo conversation;
    private IMGiftBean gift;
    private GiftScene scene;
    /**
     * Blocks a second server send while one is in flight; the response and error callbacks clear
     * it.
     */
    private boolean sending;
    private GiftSendListener listener;

    /**
     * Set just before an animation starts and cleared in its finish or error callback, so any
     * playEffect call made meanwhile skips the animation.
     */
    private static boolean effectPlaying;
    /**
     * Time of the last gift request, shared by every instance, so the request interval is counted
     * across all conversations. It starts at 0, so the first request of the process passes the
     * interval check.
     */
    private static long lastSendTime;

    /**
     * Sets the shared balance that onSendClick checks and deductAndSend reduces.
     */
    public static void setGiftBalance(int balance) {
        GiftSender.giftBalance = balance;
    }

    /**
     * Balance in diamonds. deductAndSend can push it below zero, which triggers a user-info
     * refresh event instead of a display update.
     */
    private static int giftBalance;

    /**
     * Starts a download of the effect zip when it is missing, but does not wait for it; the
     * animation plays on this call only if the second exists check finds the file.
     */
    public static void playEffect(FragmentActivity activity, ImageView effectView, IMGiftBean gift) {
        if (StringUtils.isNull(activity) || StringUtils.isNull(gift)) {
            return;
        }
        // With no effect URL, or a dead activity, nothing plays, not even sound.
        if (StringUtils.isNotEmpty(gift.getEffect()) && isActivityAlive(activity)) {
            String name = ZipUtils.getFileName(gift.getEffect());
            String zipPath = FileUtil.getEffectDir() + name;
            if (!FileUtil.exists(zipPath)) {
                EffectDownloader.getInstance().download(gift.getEffect(), gift.getEffectMd5(), null);
            }

            // The sound at the end is still played when this check skips the animation because
            // another one is running.
            if ((!effectPlaying) && FileUtil.exists(zipPath)) {
                if (StringUtils.isNotNull(effectView)) {
                    effectPlaying = true;
                    effectView.setVisibility(View.VISIBLE);
                    EffectPlayer.play(activity, effectView, FileUtil.getAnimationPath(zipPath),
                            new EffectPlayer.Callback() {
                                @Override
                                public void onFinish() {
                                    // The flag is cleared even when the activity is gone, so later
                                    // effects are not blocked.
                                    if (isActivityAlive(activity)) {
                                        effectView.setVisibility(View.GONE);
                                    }
                                    effectPlaying = false;
                                }

                                @Override
                                public void onError() {
                                    effectPlaying = false;
                                }
                            });
                } else {
                    // no effect view given: play over the whole content area
                    effectPlaying = true;
                    // With no effect view, a temporary full-screen ImageView is added to the
                    // content root and removed when the animation finishes.
                    View content = activity.findViewById(android.R.id.content);
                    if (content instanceof FrameLayout) {
                        FrameLayout rootView = (FrameLayout) content;
                        ImageView iv = new ImageView(activity);
                        // -1 is MATCH_PARENT, so the view covers the whole content area.
                        rootView.addView(iv, new FrameLayout.LayoutParams(-1, -1));
                        EffectPlayer.play(activity, iv, FileUtil.getAnimationPath(zipPath),
                                new EffectPlayer.Callback() {
                                    @Override
                                    public void onFinish() {
                                        if (isActivityAlive(activity)) {
                                            rootView.removeView(iv);
                                        }
                                        effectPlaying = false;
                                    }

                                    @Override
                                    public void onError() {
                                        effectPlaying = false;
                                    }
                                });
                    }
                }
            }
            // Plays whenever the downloaded zip holds a sound, whether or not an animation
            // started.
            if (FileUtil.hasSound(zipPath)) {
                SoundPlayer.getInstance().play(FileUtil.getSoundPath(zipPath));
            }
        }

    }

    /**
     * Returns null when the activity, gift, conversation or scene is null, so callers must check.
     * inputView and effectView may be null, and the rest of the class checks them before use.
     */
    @Nullable
    public static GiftSender create(FragmentActivity activity, IMInputView inputView, ImageView effectView, long targetId,
                                    IMUserInfo conversation, IMGiftBean gift, GiftScene scene) {
        if (activity == null || gift == null || conversation == null || scene == null) {
            return null;
        }
        return new GiftSender(activity, inputView, effectView, targetId, conversation, gift, scene);
    }

    /**
     * Private, so create and its null checks are the only way to build an instance.
     */
    private GiftSender(FragmentActivity activity, @NonNull IMInputView inputView, ImageView effectView,
                       long targetId, IMUserInfo conversation, IMGiftBean gift, GiftScene scene) {
        this.activity = activity;
        this.inputView = inputView;
        this.effectView = effectView;
        this.targetId = targetId;
        this.conversation = conversation;
        this.gift = gift;
        this.scene = scene;
    }

    /**
     * Branch order: the request path first, then the user type that needs server confirmation,
     * then the local balance path.
     */
    public void onSendClick() {
        // Takes the request path when the input view is in gift-request mode or the scene is
        // REQUEST.
        if ((inputView != null && inputView.getInputType() == IMInputView.IMInputType.GIFT_REQUEST)
                || scene == GiftScene.REQUEST) {
            if (IMManager.getInstance().isBlocked()) {
                return;
            }
            // For example, with a 3000 ms interval and the last request 2000 ms ago, the toast is
            // shown and nothing is sent.
            if (System.currentTimeMillis() - lastSendTime > AppPrefs.getInstance().getRequestGiftInterval()) {
                // A count of zero or less is sent as 1.
                gift.num = gift.num > 0 ? gift.num : 1;
                IMManager.getInstance().sendGiftRequest(targetId, conversation, gift, GiftScene.REQUEST);
                lastSendTime = System.currentTimeMillis();

                if (listener != null) {
                    listener.onGiftSend(true);
                }
            } else {
                ToastManager.getInstance().show(ToastUtils.makeText(SocialApplication.getContext(),
                        SocialApplication.getContext().getString(R.string.request_gift_too_frequent),
                        Toast.LENGTH_SHORT), 1000);
            }
        } else {

            // this user type sends gifts through the server first
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {

                // Repeated clicks are ignored until a callback clears sending.
                if (!sending) {
                    sending = true;

                    // Each call sends a fresh UUID and timestamp with the sender id, target, gift
                    // id and scene value. The request runs on the io scheduler and the result
                    // arrives on the main thread, so the callbacks can touch views and the sending
                    // flag.
                    ApiClient.getApi()
                            .sendGift(UUID.randomUUID().toString(),
                                    System.currentTimeMillis(),
                                    AppPrefs.getInstance().getUserInfo().getUserId(),
                                    targetId,
                                    gift.getId(),
                                    scene.value(),
                                    0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSendGiftResponse, this::onSendGiftError);
                }
            } else {

                // Without VIP (see canSendGift), the source and the page are recorded before the
                // subscription screen opens.
                if (!canSendGift(conversation)) {
                    ToastUtils2.setSource(1001);
                    NavigationStacks.getInstance().pushPage("vip_im_gift");
                    SubscriptionActivity.startAtPosition(activity, 1);
                    return;
                }

                // Fits the count to the balance by integer division. Example: diamond 10, count 5,
                // balance 32 gives 50 > 32, so the count becomes 3. With balance 5 the count
                // becomes 0; the next line raises it to 1, the check at 203 fails (10 > 5), and
                // the pay screen opens. Free gifts skip this step.
                if (gift.getDiamond() > 0 && gift.getDiamond() * gift.num > giftBalance) {
                    gift.num = giftBalance / gift.getDiamond();
                }
                gift.num = gift.num > 0 ? gift.num : 1;
                if (giftBalance >= gift.getDiamond() * gift.num) {
                    // Shows the confirmation dialog, with its total of diamond × count, only when
                    // the preference is on and the activity is alive; otherwise it sends at once.
                    if (AppPrefs.getInstance().isGiftDialog() && isActivityAlive(activity)) {
                        GiftSendDialog dialog = GiftSendDialog.newInstance(
                                activity.getSupportFragmentManager(),
                                gift.getImage(),
                                gift.getDiamond() * gift.num);
                        dialog.setupActions();
                        // Confirming sends first and then dismisses the dialog.
                        dialog.setOnConfirmListener((view) -> {
                            onGiftDialogConfirm(dialog, view);
                        });
                    } else {
                        deductAndSend();
                    }
                } else {
                    ToastUtils2.setSource(1002);
                    PayActivity.startWithNoBalanceFlag(activity, false);
                }
            }
        }
    }

    /**
     * On status 200 the gift is sent through IM as confirmed, the listener runs, the effect plays,
     * and the used count and page selection are updated. Status 40020 shows the limit toast, and
     * any other status is silent.
     */
    private void onSendGiftResponse(BaseResponse response) throws Exception {
        if (response.getStatus() == 200) {
            if (IMManager.getInstance().isBlocked()) {
                return;
            }
            gift.num = gift.num > 0 ? gift.num : 1;


            IMManager.getInstance().sendConfirmedGift(targetId, conversation, gift, scene, gift.num);

            if (listener != null) {
                listener.onGiftSend(false);
            }

            refreshEffect();

            if (inputView != null) {
                // The used count is updated only when an input view exists.
                gift.setUsed(gift.getUsed() + gift.num);
                inputView.setPageSelection(gift.page, gift.pos);
            }
        } else if (response.getStatus() == 40020) {
            ToastUtils.makeText(SocialApplication.getContext(),
                    SocialApplication.getInstance().getString(R.string.chat_gift_limit),
                    Toast.LENGTH_SHORT).show();
        }
        sending = false;
    }

    /**
     * Clearing sending lets the user try again after a failed request.
     */
    private void onSendGiftError(Throwable error) throws Exception {
        error.printStackTrace();
        sending = false;
    }


    private void onGiftDialogConfirm(GiftSendDialog dialog, View view) {
        deductAndSend();
        dialog.dismiss();
    }

    /**
     * Sends through IM and deducts the balance locally; unlike the server path, no server response
     * is awaited here.
     */
    private void deductAndSend() {
        if (IMManager.getInstance().isBlocked()) {
            return;
        }
        gift.num = gift.num > 0 ? gift.num : 1;


        IMManager.getInstance().sendGift(targetId, conversation, gift, scene, gift.num);

        if (listener != null) {
            listener.onGiftSend(false);
        }

        refreshEffect();

        // Subtracts diamond × count; for example, balance 32 minus 3 × 10 leaves 2, which is shown
        // in the input view.
        giftBalance -= gift.getDiamond() * gift.num;
        if (giftBalance >= 0) {
            if (inputView != null) {
                inputView.setGiftBalance(giftBalance);
            }
        } else {
            // A negative result posts this string event instead of showing the balance.
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        }

        // Logs the spend, with the total diamonds as a string value.
        Map<String, Object> map = new HashMap<>();
        map.put("item_name", "gift");
        map.put("virtual_currency_name", "gem");
        map.put("value", String.valueOf(gift.getDiamond() * gift.num));
        FirebaseTracker.getInstance().logEvent("spend_virtual_currency", map);

    }

    private void refreshEffect() {
        playEffect(activity, effectView, gift);
    }

    /**
     * True when the current user's VIP status is 1 or the conversation user's type is 2; false
     * when no user info is stored.
     */
    private boolean canSendGift(IMUserInfo user) {
        if (StringUtils.isNull(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                || (user != null && user.getUserType() == 2);
    }

    /**
     * Treats a null, destroyed or finishing activity as not alive, so no views are touched or
     * dialogs shown after teardown.
     */
    private static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Optional; with no listener set, sends run without callbacks.
     */
    public void setListener(GiftSender.GiftSendListener listener) {
        this.listener = listener;
    }

    /**
     * isRequestGift is true only for the request path and false for real sends.
     */
    public interface GiftSendListener {
        void onGiftSend(boolean isRequestGift);
    }
}
