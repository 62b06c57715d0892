/*
 * Shows an invitation card that cannot be cancelled, with avatar, name and age, country flag and
 * country name, plus close and confirm buttons. Content comes from the IM invite notification if
 * it is set. Otherwise it comes from the UserProfile given to newInstance, which also adds a price
 * and an SVGA animation. Confirm goes to a caller-set listener, close dismisses and logs an
 * analytics event, and every dismissal is forwarded to an optional dismiss listener.
 */
package com.quabeno.live.ui.message.invite;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.SvgaGiftBaseBinding;
import com.quabeno.live.network.bean.UserProfile;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.SvgaLoader;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.umeng.analytics.MobclickAgent;

public class LiveVideoInviteDialog extends BaseRatioDialogFragment<SvgaGiftBaseBinding> {

    private View.OnClickListener confirmListener;
    private IMLiveVideoInviteNotify inviteNotify;
    /**
     * Kept as a plain field rather than in the arguments Bundle.
     */
    private UserProfile inviteBean;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return initButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_invite_live_video_dialog;
    }

    public static LiveVideoInviteDialog newInstance(FragmentManager fragmentManager, UserProfile inviteBean) {
        LiveVideoInviteDialog fragment = new LiveVideoInviteDialog();
        Bundle args = new Bundle();
        // The empty Bundle is enough to enable the non-cancellable setup in onViewCreated, which
        // only checks that arguments exist.
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        fragment.inviteBean = inviteBean;
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    public LiveVideoInviteDialog initButtons() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
        }
        // inviteNotify wins when both sources are set; with neither, the layout's default content
        // stays and only the buttons are wired.
        if(inviteNotify != null) {
            RequestOptions mOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.head.getDrawable()).skipMemoryCache(false);
            Glide.with(binding.head).load(inviteNotify.avatar).apply(mOptions).into(binding.head);
            // Name and age are joined by one space, so age 24 appears as the nickname followed by
            // " 24".
            binding.nickAge.setText(String.format("%s %s", inviteNotify.fromNickname, inviteNotify.age));
            // The flag is drawn with rounded corners of dp2px(4) pixels.
            Glide.with(binding.countryIcon).load(inviteNotify.countryIcon).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.countryIcon);
            binding.countryText.setText(inviteNotify.country);
        } else if(inviteBean != null){
            RequestOptions mOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.head.getDrawable()).skipMemoryCache(false);
            Glide.with(binding.head).load(inviteBean.getHeadPic()).apply(mOptions).into(binding.head);
            binding.nickAge.setText(String.format("%s %s", inviteBean.getUserName(), inviteBean.getAge()));
            Glide.with(binding.countryIcon).load(inviteBean.getNationalFlag()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.countryIcon);
            binding.countryText.setText(inviteBean.getCountry());
            // Price and the SVGA asset appear only in this branch; the notification branch leaves
            // them at the layout's defaults.
            binding.price.setText(String.valueOf(inviteBean.getPrice()));
            SvgaLoader.loadSvgaFromAssets("playing.svga", binding.svga);

        }
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvOk.setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View v) {
        // Dismissal goes through onDismiss below, so the dismiss listener is notified on this path
        // too.
        dismiss();
        MobclickAgent.onEvent(getActivity(), "invite_close_click");
    }

    /**
     * Confirm does not dismiss by itself; the caller's listener decides whether to close.
     */
    private void onConfirmClick(View v) {
        if(confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    private DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base DialogFragment handling runs first, then the caller's listener, if one is set.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = getDialog().getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = -1;
            // Full width (-1, MATCH_PARENT) but wrap-content height (-2), so the card takes only
            // the height its layout needs.
            lp.height = -2;

            configureWindow(dialogWindow);

            dialogWindow.setAttributes(lp);
            // The transparent default ColorDrawable lets the card's own background show without a
            // window frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());

        }
    }


    /**
     * Returns true only for the back key, consuming it so the dialog cannot be closed that way.
     */
    private static boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
