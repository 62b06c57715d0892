/*
 * Shows the won reward in a full-screen dialog with an icon, amount text and an SVGA animation
 * that plays once. show builds the dialog and stores the item and FragmentManager without
 * displaying it; showDialog or configure then displays it through showSafely. A tap on either the
 * background or the image area dismisses it.
 */
package com.quabeno.live.ui.adsgetcoin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.RewardBinding;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinPanelItem;
import com.quabeno.live.util.SvgaLoader;

public class RewardDialog extends BaseRatioDialogFragment<RewardBinding> {
    private AdsCoinPanelItem item;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return configure();
    }

    /**
     * Only builds the dialog; call showDialog or configure on the result to display it.
     */
    public static RewardDialog show(FragmentManager fragmentManager, AdsCoinPanelItem item) {
        RewardDialog dialog = new RewardDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.setItem(item);
        return dialog;
    }

    private void setItem(AdsCoinPanelItem item) {
        this.item = item;
    }

    public RewardDialog configure() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the Transparent_Dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Transparent_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // item must be set before the view is created. Only dialogs built through show guarantee
        // that; a dialog recreated without its item is dismissed.
        if (item == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Uses the same icon rules as the panel's reward cells; the empty case also swaps the
        // picture in closeImage.
        if (item.getExtra() == 1) {
            binding.rewardImage.setImageResource(R.drawable.icon_nine_lucky_diamond);
        } else if (item.getExtra() == 2) {
            binding.rewardImage.setImageResource(item.getCoins() >= 50 ? R.drawable.icon_nine_lucky_gems_huge : R.drawable.icon_nine_lucky_gems);
        } else {
            binding.rewardImage.setImageResource(R.drawable.icon_nine_lcuky_empty);
            binding.closeImage.setImageResource(R.drawable.img_nine_lucky_panel_reward_empty_bg);
        }
        // A zero or negative amount leaves rewardText as the layout defines it.
        if (item.getCoins() > 0) {
            binding.rewardText.setText("+" + item.getCoins());
        }
        // Both tap targets do the same thing and simply dismiss the dialog.
        binding.background.setOnClickListener(this::onCloseClick);
        binding.bgImage.setOnClickListener(this::onOkClick);
        playRewardAnimation();
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onOkClick(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        // Stretches the window over the whole screen with no decor padding and with translucent
        // status and navigation bars.
        if (dialog != null){
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // width
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            //Translucent status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //Translucent navigation bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setAttributes(lp);
            // A ColorDrawable with no color is transparent, so nothing is drawn behind the layout.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    private void playRewardAnimation() {
        // Plays the asset animation once instead of looping it.
        binding.animView.setLoops(1);
        SvgaLoader.loadSvgaFromAssets("nine_lucky_reward_anim.svga", binding.animView);

    }

    @Override
    public int getLayoutId() {
        // Layout resource this dialog reports to BaseRatioDialogFragment.
        return R.layout.dialog_nine_lucky_panel_reward;
    }

}
