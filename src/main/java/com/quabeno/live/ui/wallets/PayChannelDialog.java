/*
 * Full-screen dialog that lists the payment channels it is given and lets the user pick one or
 * close it. newInstance stores the list in the fragment arguments, and onViewCreated reads it back
 * into a single-column list. Tapping a row marks only that channel as selected, posts a
 * ChannelSelectEvent with its position over EventBus, and closes the dialog. showDialog displays
 * it through the fragment manager handed to newInstance.
 */
package com.quabeno.live.ui.wallets;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.databinding.RecyclerDialogBinding;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.ui.wallets.adapter.TabAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayChannelDialog extends BaseRatioDialogFragment<RecyclerDialogBinding> {

    private TabAdapter channelAdapter;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return attachPresenter();
    }

    /**
     * The list goes into the arguments Bundle so the dialog can read it again if the fragment is
     * recreated; the fragment manager is kept separately for showing.
     */
    public static PayChannelDialog newInstance(FragmentManager fragmentManager, ArrayList<PaymentConfigResponse.PaymentConfig> data) {
        PayChannelDialog fragment = new PayChannelDialog();
        fragment.setFragmentManager(fragmentManager);
        Bundle args = new Bundle();
        args.putSerializable("list", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows through the stored fragment manager and returns this so calls can be chained.
     */
    public PayChannelDialog attachPresenter() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustWindow(getDialog());
        Bundle bd = getArguments();
        // Without arguments no adapter is created, and only the close button works.
        if (bd != null) {
            ArrayList<PaymentConfigResponse.PaymentConfig> list = (ArrayList<PaymentConfigResponse.PaymentConfig>) bd.getSerializable("list");
            channelAdapter = new TabAdapter();
            binding.recycler.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
            channelAdapter.bindToRecyclerView(binding.recycler);
            channelAdapter.setNewData(list);
            channelAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onChannelClick);
        }
        binding.imgClose.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * The selection is applied and broadcast before the dialog closes.
     */
    private void onChannelClick(BaseQuickAdapter adapter, View view, int position) {
        selectChannel(position);
        dismissAllowingStateLoss();
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Clears every channel's flag and sets the one at index, so at most one stays selected. An
     * empty list posts nothing, while an index past the end clears all flags and still posts the
     * event.
     */
    private void selectChannel(int index) {
        List<PaymentConfigResponse.PaymentConfig> data = channelAdapter.getData();
        if (data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(false);
            if (index == i) {
                data.get(i).setSelected(true);
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChannelSelectEvent(index));
        // Redraws every row so the previous selection mark goes away.
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_channel;
    }

    @Override
    public void adjustWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions match the parent and the decor padding is removed, so the dialog covers
        // the screen; the attributes take effect only when setAttributes runs after
        // configureWindow.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        configureWindow(window);
        window.setAttributes(lp);
        // A ColorDrawable with no color set is transparent, so it replaces the default dialog
        // background.
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
