/*
 * Opens a gift panel bound to one IM user. create stores the user, the request flag and the scene
 * as arguments, and onViewCreated reads them back, loads the full gift list in the background and
 * wires the panel's callbacks. Picking a gift hands it to GiftSender, whose listener dismisses the
 * dialog; the recharge entry opens PayActivity, and closing the panel dismisses it. The single
 * list subscription is kept in disposable and disposed after it answers or when the view goes
 * away.
 */
package com.quabeno.live.zego.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.ResponseUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.InputBinding;
import com.quabeno.live.helper.GiftSender;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The gift panel opened for a user outside a chat (gift wall, gift records, video call): sends the
 * picked gift to the user in the given scene, or, in request mode, asks the user for it.
 */
public class GiftDialog extends BaseDialogFragment<InputBinding> {

    private UserInfo imUser;
    private boolean request;
    private GiftScene scene;
    /**
     * The gift-list subscription, disposed on success, on error or in onDestroyView.
     */
    private Disposable disposable;

    /**
     * The arguments go in a Bundle so they survive the fragment being recreated; the scene is
     * stored as its int value.
     */
    public static GiftDialog create(FragmentManager fragmentManager, UserInfo imUser, boolean request, int scene) {
        GiftDialog dialog = new GiftDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putSerializable("im_user", imUser);
        bundle.putBoolean("request", request);
        bundle.putInt("scene", scene);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** The panel of a video call: gifts are sent in the media-call scene. */
    public static GiftDialog newInstance(FragmentManager fragmentManager, UserInfo imUser) {
        // Never opens in request mode.
        return create(fragmentManager, imUser, false, GiftScene.MEDIA_CALL.value());
    }

    public GiftDialog show() {
        // Shows through the manager stored by create.
        showSafely(fragmentManager);
        return this;
    }

    public GiftDialog display() {
        // Does the same as show and returns this dialog.
        return show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Precondition: the dialog was built through create, since getArguments() is read without
        // a null check.
        imUser = (UserInfo) bundle.getSerializable("im_user");
        request = bundle.getBoolean("request");
        scene = GiftScene.valueOf(bundle.getInt("scene"));
        // A random UUID and the current time go with each list request; the request runs on the io
        // scheduler and its result arrives on the main thread, where the panel is updated.
        disposable = ApiClient.getInstance().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftListLoaded, error -> RxUtils.disposeSafely(disposable));
        binding.inputView.setGiftCallback(new InputCallbacks.GiftPanelListener() {
            @Override
            public void onGiftSelect(int mode, IMGiftBean gift, int page) {
                sendGift(gift);
            }

            @Override
            public void onGiftAttach(View v) {
                PayActivity.start(getActivity());
            }

            @Override
            public void onGiftPanelClose() {
                dismissAllowingStateLoss();
            }
        });
        // The balance is read from AppPrefs when the panel opens; sendGift reads it again when a
        // gift is picked.
        binding.inputView.setGiftBalance(AppPrefs.getInstance().getUserInfo().getBalance());
        // Request mode shows the request panel; otherwise the panel uses GIFT_UN_RECHARGE.
        binding.inputView.setInputType(request ? IMInputView.IMInputType.GIFT_REQUEST : IMInputView.IMInputType.GIFT_UN_RECHARGE);
        binding.inputView.setUserInfo(imUser.getAvatar(), imUser.getNickname());
    }

    private void onGiftListLoaded(BaseResponse<?> response) {
        // Needs both a valid response and non-null data; otherwise the list stays empty, but the
        // subscription is still disposed.
        if (ResponseUtils.isValid(response) && response.getData() != null) {
            // The untyped data is cast to IMGiftList to get the list.
            binding.inputView.setGiftList(getChildFragmentManager(), ((IMGiftList) response.getData()).getGiftList());
        }
        RxUtils.disposeSafely(disposable);
    }

    private void sendGift(IMGiftBean gift) {
        GiftSender.setGiftBalance(AppPrefs.getInstance().getUserInfo().getBalance());
        GiftSender sender = GiftSender.create(getActivity(), binding.inputView, null, imUser.getUserId(), imUser,
                gift, request ? GiftScene.REQUEST : scene);
        // A null sender means nothing is sent and the dialog stays open.
        if (sender != null) {
            // The dialog closes once the sender reports back, whether it sent or requested the
            // gift.
            sender.setListener(isRequest -> dismissAllowingStateLoss());
            sender.onSendClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a list request still in flight, so its result does not reach the binding after the
        // view is gone.
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }
}
