/*
 * Shows a full-screen reward dialog that cannot be cancelled, with a gem amount, an optional
 * remaining-times line and one confirm button whose click goes to a caller-set listener.
 * newInstance packs award and leftCount into the arguments and stores the FragmentManager.
 * showDialog or initButtons then displays it, and onViewCreated reads the values back and fills
 * the texts.
 */
package com.quabeno.live.ui.message.dialog2;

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

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.RewardDialogBaseBinding;

import java.util.Locale;

public class VideoRewardDialog extends BaseRatioDialogFragment<RewardDialogBaseBinding> {
    private View.OnClickListener rewardListener;
    /**
     * Both stay 0 unless the arguments hold them, and Bundle.getInt also yields 0 for a missing
     * key.
     */
    private int award;
    private int leftCount;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return initButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_video_reward_dialog;
    }

    public static VideoRewardDialog newInstance(FragmentManager fragmentManager, int award, int leftCount) {
        VideoRewardDialog fragment = new VideoRewardDialog();
        Bundle args = new Bundle();
        args.putInt("award", award);
        args.putInt("leftCount", leftCount);
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_In);
    }

    public VideoRewardDialog initButtons() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            award = arguments.getInt("award");
            leftCount = arguments.getInt("leftCount");
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
        }
        // Locale.ENGLISH keeps Latin digits whatever the device locale, and Math.max clamps
        // negatives, so an award of -5 is shown as 0.
        binding.reward.setText(String.format(Locale.ENGLISH, getString(R.string.reward_gems), Math.max(award, 0)));
        binding.times.setText(String.format(Locale.ENGLISH, getString(R.string.reward_times), Math.max(leftCount, 0)));
        binding.tvOk.setOnClickListener(this::onRewardClick);
        // A negative leftCount hides the times line: -1 is formatted as 0 above but never seen,
        // while 3 is shown as 3.
        if(leftCount < 0) {
            binding.times.setVisibility(View.GONE);
        } else {
            binding.times.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does not dismiss; the listener must close the dialog if that is wanted.
     */
    private void onRewardClick(View v) {
        if(rewardListener != null) {
            rewardListener.onClick(v);
        }
    }

    public void setRewardListener(View.OnClickListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = getDialog().getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT, so the window spans the full screen in both directions once
            // configureWindow and setAttributes apply it.
            lp.width = -1;
            lp.height = -1;

            configureWindow(dialogWindow);

            dialogWindow.setAttributes(lp);
            // A default ColorDrawable is transparent, hiding the platform's window background.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());


        }
    }


    /**
     * Returning true swallows the back key, so together with setCancelable(false) the dialog
     * closes only through code.
     */
    private static boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
