/*
 * Shows a non-cancelable dialog that previews a chat image message and offers two send actions,
 * with a tip formatted from the diamond amount. newInstance puts the message and amount into the
 * fragment arguments and stores the fragment manager. show() then displays the dialog with that
 * manager, and onViewCreated reads the arguments back before building the view. The preview is
 * sized from the image entity's recorded width and height, and its bitmap arrives through
 * ImageCache. The two action buttons hand their clicks to listeners set by the caller, and
 * adjustWindow stretches the window over the whole screen.
 */
package com.quabeno.live.ui.message.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.PrivacySendBaseBinding;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;

public class PrivacyPicSendDialog extends BaseRatioDialogFragment<PrivacySendBaseBinding> {
    /**
     * Assigned only in onViewCreated from the "message" argument; the preview code reads its
     * extensionData right after.
     */
    private ChatMessage message;
    private int diamond;
    /**
     * Either listener may stay null, and then its button does nothing; neither click path
     * dismisses the dialog itself.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    /**
     * Entry point for the base class; it delegates to show(), so the same instance comes back.
     */
    @Override
    public BaseRatioDialogFragment showDialog() {
        return show();
    }

    /**
     * The keys "message" and "diamond" must match the ones onViewCreated reads, or the fields stay
     * unset.
     */
    public static PrivacyPicSendDialog newInstance(FragmentManager manager, ChatMessage message, int diamond) {
        PrivacyPicSendDialog dialog = new PrivacyPicSendDialog();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        args.putInt("diamond", diamond);

        dialog.setArguments(args);
        dialog.setFragmentManager(manager);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    // Shows the dialog with the fragment manager given to newInstance.
    public PrivacyPicSendDialog show() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            message = (ChatMessage) bundle.getSerializable("message");
            diamond = bundle.getInt("diamond");
            // Together with the touch-outside flag and the back-key handler, this means the close
            // icon is the only control in this class that dismisses the dialog.
            setCancelable(false);
            Dialog dialog = getDialog();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialogInterface, keycode, event) -> isBackKey(dialogInterface, keycode, event));
        }

        MessageExtension messageExtension = message.extensionData;
        if (messageExtension instanceof MsgImageEntity) {
            MsgImageEntity msgImageEntity = (MsgImageEntity) messageExtension;
            int width = msgImageEntity.width;
            int heigh = msgImageEntity.heigh;

            // Portrait or square images get a 180dp width, and landscape images get a 180dp
            // height, with the other side scaled and capped at 240dp. For example, width 300 and
            // heigh 600 gives 180*600/300 = 360dp for the height, which is cut to 240dp. Width 400
            // and heigh 300 gives 240dp for the width, which is just at the cap.
            if (width > 0 && heigh > 0) {
                final int mMaxSizeDP = 180;
                final int mMaxSizeDP_Other = 240;
                int mMaxSize = (int) ScreenUtil.dpToPx(mMaxSizeDP);
                int mMaxSize_Other = (int) ScreenUtil.dpToPx(mMaxSizeDP_Other);
                ViewGroup.LayoutParams params = binding.imMsgImage.getLayoutParams();
                if (heigh >= width) {
                    params.width = mMaxSize;
                    params.height = ((int) (mMaxSize * heigh * 1.0f / (float) width));
                    params.height = Math.min(params.height, mMaxSize_Other);
                } else {
                    params.height = mMaxSize;
                    params.width = ((int) (mMaxSize * width * 1.0f / (float) heigh));
                    params.width = Math.min(params.width, mMaxSize_Other);
                }
            } else {
                // If either dimension is zero or negative, the ratio cannot be computed (it would
                // divide by zero), so the view falls back to wrap-content and follows the loaded
                // bitmap.
                ViewGroup.LayoutParams params = binding.imMsgImage.getLayoutParams();
                params.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // True only for sent messages on Android 10 (Q) when ScreenUtil reports that software
            // rendering is required; received messages never set it.
            boolean fixForSoftRender = ScreenUtil.isSoftwareRenderRequired()
                    && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    && message.direction == ChatDirection.SEND;

            // The image is looked up by its local path and file id. Only onLoaded changes the
            // view, so on an error the preview keeps the size set above with no bitmap.
            ImageCache.getInstance().loadImage(
                    msgImageEntity.localPath, msgImageEntity.fileId,
                    fixForSoftRender,
                    new ImageLoadCallback() {
                        @Override
                        public void onLoadStart() {
                        }

                        @Override
                        public void onProgress(int progress, boolean isSuccess) {
                        }

                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            binding.imMsgImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(String error) {
                        }
                    }
            );
        }
        // The diamond amount is the only format argument, so the string resource must contain
        // exactly one integer placeholder.
        binding.tips.setText(String.format(getString(R.string.private_photo_tips), diamond));

        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        // The privacy button goes to the confirm listener and the free button goes to the cancel
        // listener.
        binding.sendPrivacy.setOnClickListener(v -> onConfirmClick(v));
        binding.sendFree.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null)
            confirmListener.onClick(v);
    }

    private void onCancelClick(View v) {
        if (cancelListener != null)
            cancelListener.onClick(v);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_privacy_pic_send_dialog;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null)
            return;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height = -1;
        configureWindow(window);
        window.setAttributes(lp);

        window.setBackgroundDrawable(new ColorDrawable());
    }

    // Consumes the back key so the dialog cannot be closed with it.
    private static boolean isBackKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
        // Both the press and release events of the back key are consumed; every other key returns
        // false and keeps its default handling.
        if (keycode == KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }
}
