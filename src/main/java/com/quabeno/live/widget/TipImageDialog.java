/*
 * Shows a short tip banner pinned to the top of the screen, with an icon and one or two lines of
 * text, then dismisses itself. newInstance stores the layout choice, the title and the icon
 * resource in the arguments. onViewCreated reads them back, and bindContent fills the views,
 * schedules the auto-dismiss and wires the tap handler.
 */
package com.quabeno.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.MultiContentItemBinding;

/**
 * Top dialog with an image and text that dismisses itself after 2.5 seconds.
 */
public class TipImageDialog extends BaseRatioDialogFragment<MultiContentItemBinding> {
    private String title;
    private String content;
    private View.OnClickListener clickListener;
    private int imageRes;

    public static TipImageDialog newInstance(FragmentManager fm, boolean isSingle, String title, int img) {
        TipImageDialog dialog = new TipImageDialog();
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", isSingle);
        args.putString("TITLE", title);
        args.putInt("IMG_RES", img);
        dialog.setArguments(args);
        dialog.setFragmentManager(fm);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog_Top_In);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean isSingle = args.getBoolean("SINGLE");
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            imageRes = args.getInt("IMG_RES");

            bindContent(isSingle);
        }
    }

    private void bindContent(boolean isSingle) {
        // Single mode shows two text views, with title going to tvSingleContent and content to
        // tvSingleTitle; otherwise only tvMultiContent is shown, holding the title. All other
        // views keep the visibility set in the layout.
        if (isSingle) {
            binding.tvSingleContent.setVisibility(View.VISIBLE);
            binding.tvSingleTitle.setVisibility(View.VISIBLE);
            binding.tvSingleContent.setText(title);
            binding.tvSingleTitle.setText(content);
        } else {
            binding.tvMultiContent.setVisibility(View.VISIBLE);
            binding.tvMultiContent.setText(title);
        }

        // imageRes is 0 when IMG_RES is absent, because getInt defaults to 0.
        binding.imgIcon.setImageResource(imageRes);

        // The delayed dismiss is posted on the icon view; dismissAllowingStateLoss avoids an
        // exception if state has already been saved by the time it runs.
        binding.imgIcon.postDelayed(this::dismissAllowingStateLoss, 2500);

        // A tap anywhere on the root goes to clickListener; with no listener set it does nothing.
        binding.clParent.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public BaseRatioDialogFragment showDialog() {
        return showTip();
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null) return;
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT height with TOP gravity keeps the banner only as tall as its content at the
        // top, and dimAmount 0 leaves the rest of the screen undimmed.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0f;
        configureWindow(window);
        //设置dialog在顶部显示
        window.setGravity(Gravity.TOP);
        window.setAttributes(attributes);
    }

    public TipImageDialog showTip() {
        showSafely(fragmentManager);
        return this;
    }
}
