/*
 * Gift picker dialog for sending a gift to one chat user, who is passed in as a serializable
 * UserInfo argument. When its view is created it reads that user, starts an asynchronous fetch of
 * the full gift list for the input view, and sets up the gift panel callbacks, balance and panel
 * style. Picking a gift hands it to GiftSender, whose completion callback either shows a toast or
 * refreshes the local profile and may play an animation, then closes the dialog. One disposable
 * field holds the list request and is released on load, on error and on dismiss.
 */
package com.quabeno.live.ui.details.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.ResponseUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.InputBinding;
import com.quabeno.live.helper.GiftSender;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils;
import com.cloud.im.util.FileUtil;
import com.cloud.im.util.StringUtils;
import com.cloud.im.util.ZipUtils;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks;
import com.umeng.analytics.MobclickAgent;
import com.quabeno.live.zego.ui.dialog.GiftAnimationDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GiftDialog extends BaseDialogFragment<InputBinding> {

    /**
     * Id of the recipient, copied from imUser; it stays 0 when no user argument is present.
     */
    private long userId;

    /**
     * Subscription of the gift list request; it is disposed after either outcome and again on
     * dismiss, so a response arriving after dismissal is not delivered.
     */
    private Disposable disposable;

    private UserInfo imUser;

    /**
     * Balance read from the stored logged-in user and shown in the panel; it stays 0 when no
     * stored user exists.
     */
    private int giftBalance;

    /**
     * The fragment manager is kept for display(), while the recipient travels in the arguments
     * bundle under "im_user" so it survives fragment recreation.
     */
    public static GiftDialog newInstance(FragmentManager fragmentManager,
                                                   UserInfo imUser) {
        GiftDialog dialog = new GiftDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putSerializable("im_user", imUser);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 展示弹窗
     */
    public GiftDialog display() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imUser = (UserInfo) bundle.getSerializable("im_user");
            if (imUser != null){
                userId = imUser.getUserId();
            }
        }
        // Loading of the list starts before the panel is configured; the list arrives later on the
        // main thread.
        loadGiftList();
        setupGiftPanel();
    }

    /**
     * 加载礼物列表
     */
    private void loadGiftList() {
        // Each call sends a fresh random UUID string and the current time in milliseconds; the
        // request runs on the io scheduler and results come back on the main thread, where the
        // binding can be touched.
        disposable = ApiClient.getInstance().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftListLoaded, this::onLoadError);
    }

    /**
     * Only a response that ResponseUtils accepts fills the panel, with its data read as
     * IMGiftList; in either case the subscription is then released.
     */
    private void onGiftListLoaded(BaseResponse<?> response) throws Exception {
        if (ResponseUtils.isValid(response)) {
            binding.inputView.setGiftList(getChildFragmentManager(), ((IMGiftList) response.getData()).getGiftList());
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Failures are only printed, and the panel is left without a gift list.
     */
    private void onLoadError(Throwable error) throws Exception {
        error.printStackTrace();
        RxUtils.disposeSafely(disposable);
    }

    /**
     * 礼物面板交互
     */
    private void setupGiftPanel() {
        binding.inputView.setGiftCallback(
                new InputCallbacks.GiftPanelListener() {
                    @Override
                    public void onGiftAttach(View view) {
                        // The attach action opens the payment screen using the application
                        // context.
                        PayActivity.start(SocialApplication.getInstance());
                    }

                    // Selecting a gift starts sending it, then records an analytics event keyed by
                    // the gift id.
                    @Override
                    public void onGiftSelect(int position, IMGiftBean gift, int count) {
                        // 赠送礼物
                        sendGift(gift);
                        // 礼物点击事件
                        HashMap<String, String> homeItemHashMap = new HashMap<>();
                        homeItemHashMap.put("giftItemId", gift.getId());
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_message_gift", homeItemHashMap);
                    }

                    @Override
                    public void onGiftPanelClose() {

                    }
                }
        );
        // Balance is shown only when a stored user exists; the style choice after it uses the
        // anchor gift panel when that user's type equals 5 and the un-recharged style otherwise.
        if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo())){
            giftBalance = AppPrefs.getInstance().getUserInfo().getBalance();
            binding.inputView.setGiftBalance(giftBalance);
        }
        // 用户类型 5 使用主播礼物面板样式
        binding.inputView.setInputType(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ?
                IMInputView.IMInputType.GIFT_ANCHOR : IMInputView.IMInputType.GIFT_UN_RECHARGE);
        // Passes the recipient's avatar and nickname to the panel.
        binding.inputView.setUserInfo(imUser.getAvatar(), imUser.getNickname());
    }

    /**
     * 赠送礼物
     */
    private void sendGift(IMGiftBean gift) {
        // The gift scene follows the same user type check as the panel style: type 5 sends as
        // ANCHOR_SEND_GIFT, any other type as NORMAL; nothing is sent when create returns null.
        GiftSender sender = GiftSender.create(getActivity(),
                binding.inputView, null, userId, imUser,
                gift, AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? GiftScene.ANCHOR_SEND_GIFT : GiftScene.NORMAL);
        if (sender != null) {
            // The listener passes the send outcome back together with the same gift, so onGiftSent
            // can choose its feedback.
            sender.setListener(isGiftServer -> onGiftSent(gift, isGiftServer));
            sender.onSendClick();
        }
    }

    /**
     * 礼物赠送结果回调
     */
    private void onGiftSent(IMGiftBean gift, boolean isGiftServer) {
        // When isGiftServer is true, only a success toast with duration 500 is shown. Otherwise an
        // EventBus string event asks for the user info to be refreshed, and the static image
        // animation plays only if the gift has no effect name or that effect's file is not yet in
        // the download dir, and only while the host activity is alive. Example: a gift whose
        // effect file already exists in the download dir gets no animation here.
        if (isGiftServer) {
            // 赠送成功提示
            ToastUtils.makeText(SocialApplication.getInstance(), SocialApplication.getInstance().getString(R.string.request_gift_send_success), 500).show();
        } else {
            // 刷新用户信息
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            if ((StringUtils.isEmpty(gift.getEffect())
                    || !FileUtil.exists(FileUtil.getDownloadDir() + ZipUtils.getFileName(gift.getEffect())))
                    && getActivity() != null && !getActivity().isDestroyed()
                    && !getActivity().isFinishing()) {
                // 显示礼物动画
                GiftAnimationDialog.newInstance(getActivity().getSupportFragmentManager(),
                                gift.getImage(), 1000)
                        .showDialog();
            }
        }
        // The dialog closes after every send outcome, whichever branch ran.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposes the list request in case the dialog closes before the request completes.
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }
}
