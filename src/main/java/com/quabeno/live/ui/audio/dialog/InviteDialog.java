/*
 * Shows an incoming room invitation carried by a LiveMsg as a bottom dialog. newInstance keeps the
 * message in a field and sets an empty argument Bundle. onViewCreated uses that Bundle to make the
 * dialog impossible to cancel, then fills in the sender. When the message's extData is a
 * RoomInviteData with room info, it also fills in the owner, the member count and a background
 * picked from the sender's uin. Close dismisses the dialog, while OK only forwards the tap to the
 * listener given to setClickListener.
 */
package com.quabeno.live.ui.audio.dialog;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.UserCardBaseBinding2;
import com.quabeno.live.util.DisplayUtils;
import com.cloud.im.model.IMUserInfo;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.LiveRoomInfo;
import com.cloud.im.model.live.RoomInviteData;

import java.util.Locale;

public class InviteDialog extends BaseRatioDialogFragment<UserCardBaseBinding2> {
    /**
     * Set only by newInstance and read in onViewCreated; when it is null, no content is bound and
     * only the button handlers are attached.
     */
    private LiveMsg invitation;
    /**
     * Handler for the OK button; while it is null, tapping OK does nothing.
     */
    private View.OnClickListener clickListener;

    public static InviteDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager, LiveMsg liveMsg) {
        InviteDialog inviteDialog = new InviteDialog();
        // The empty Bundle makes getArguments() non-null in onViewCreated, which is what switches
        // on the cancel and back-key blocking.
        inviteDialog.setArguments(new Bundle());
        inviteDialog.setFragmentManager(fragmentManager);
        inviteDialog.invitation = liveMsg;
        return inviteDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the bottom-dialog theme.
        setStyle(1, R.style.BottomDialog_In);
    }

    public InviteDialog showDialog2() {
        showSafely(this.fragmentManager);
        return this;
    }


    /**
     * Delegates to showDialog2 so callers that hold the base type still show this dialog through
     * the fragment manager given to newInstance.
     */
    @Override
    public BaseRatioDialogFragment showDialog() {
        return showDialog2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_invite_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Arguments are always set by newInstance, so a dialog built that way cannot be dismissed
        // by touching outside or by the back key.
        if (getArguments() != null) {
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> isBackKey(dialogInterface, keyCode, keyEvent));
        }
        if (this.invitation != null) {
            // The placeholder is whatever imgHeaderIcon currently shows, so the sender avatar
            // displays that drawable until Glide finishes loading.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(this.binding.imgHeaderIcon.getDrawable()).skipMemoryCache(false);
            Glide.with(this.binding.fromHead).load(this.invitation.fromAvatar).apply(options).into(this.binding.fromHead);
            this.binding.formNick.setText(this.invitation.fromNick);
            // Only room invitations get the room section; any other extData type, or null, leaves
            // just the sender avatar and nickname filled.
            if (this.invitation.extData instanceof RoomInviteData) {
                RoomInviteData extData = (RoomInviteData) this.invitation.extData;
                if (extData.roomInfo != null) {
                    LiveRoomInfo roomInfo = extData.roomInfo;
                    if (roomInfo.owner != null) {
                        IMUserInfo userInfo = roomInfo.owner;
                        // The options are rebuilt for the owner avatar, again taking
                        // imgHeaderIcon's drawable as the placeholder.
                        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(this.binding.imgHeaderIcon.getDrawable()).skipMemoryCache(false);
                        Glide.with(this.binding.imgHeaderIcon).load(userInfo.getAvatar()).apply(options).into(this.binding.imgHeaderIcon);
                        // The country icon is clipped to 4dp rounded corners and uses automatic
                        // disk caching instead of caching everything.
                        Glide.with(this.binding.imgLocation).load(userInfo.getCountryIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(this.binding.imgLocation);
                        // Gender 1 picks the "his" texts, and any other value picks the "her"
                        // texts for both the tip and the OK button.
                        if (userInfo.getGender() == 1) {
                            this.binding.formTips.setText(getString(R.string.invite_to_his_room));
                            this.binding.tvOk.setText(getString(R.string.enter_his_room));
                        } else {
                            this.binding.formTips.setText(getString(R.string.invite_to_her_room));
                            this.binding.tvOk.setText(getString(R.string.enter_her_room));
                        }
                    }
                    // Locale.ENGLISH keeps the member count in ASCII digits whatever the device
                    // locale is.
                    this.binding.tvPeopleNum.setText(String.format(Locale.ENGLISH, "%d", new Object[]{Integer.valueOf(roomInfo.memberCount)}));
                    // The background is picked by the last digit of the sender's uin.
                    String uinText = String.valueOf(this.invitation.fromUin);
                    // Example: fromUin 1234 becomes "1234", and this keeps "4".
                    uinText = uinText.substring(uinText.length() - 1);
                    // The ten-entry table maps a digit to its value mod 3. For example, "4" gives
                    // audio_item_bg_1, "5" gives audio_item_bg_2 and "9" gives audio_item_bg_0.
                    this.binding.imgIcon.setImageResource(new int[]{R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1, R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1, R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0, R.drawable.audio_item_bg_1, R.drawable.audio_item_bg_2, R.drawable.audio_item_bg_0}[Integer.parseInt(uinText)]);
                }
            }
        }
        // Both handlers are attached even when no invitation was given.
        this.binding.ivClose.setOnClickListener(clicked -> onCloseClick(clicked));
        this.binding.tvOk.setOnClickListener(clicked -> onOkClick(clicked));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The dialog is not dismissed here; the listener decides what follows, and it receives the OK
     * view itself.
     */
    private void onOkClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. Together with the zeroed decor
        // padding, the dialog spans the full screen width.
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            configureWindow(window);
            window.setAttributes(attributes);
            // A ColorDrawable with no color set is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    // Consumes the back key so the dialog cannot be closed with it.
    private static boolean isBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true swallows it, and any other key
        // returns false and gets default handling.
        if (keyCode != 4) {
            return false;
        }
        return true;
    }
}
