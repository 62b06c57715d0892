/*
 * Dialog offering report and block actions for one user, using the report dialog layout. The block
 * label and request both depend on the pull_black argument: true means the user is treated as
 * blocked, so the action unblocks, and false means it blocks. The report button only forwards
 * clicks to a listener set by the caller. The block button sends a request, and on success shows a
 * toast and updates MessageManager; the dialog closes after any response or error.
 */
package com.quabeno.live.ui.details.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.ResponseUtils;
import com.quabeno.live.databinding.ReportDialogBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.IconToastUtils;
import com.cloud.im.MessageManager;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报表单弹窗
 */
public class PullBlackDialog extends BaseDialogFragment<ReportDialogBinding> {

    /**
     * Block request subscription; it is released in both callbacks and on dismiss.
     */
    private Disposable disposable;
    private long userId;
    /**
     * Read once from the arguments; it selects the label text, the request flag, the toast text
     * and the MessageManager call.
     */
    private boolean pullBlack;//是否拉黑
    private View.OnClickListener confirmListener;

    /**
     * With this factory there are no arguments, so userId stays 0 and pullBlack stays false, and
     * the dialog shows the block label.
     */
    public static PullBlackDialog newInstance(FragmentManager fragmentManager) {
        PullBlackDialog dialog = new PullBlackDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public static PullBlackDialog newInstance(FragmentManager fragmentManager, long userId, boolean pullBlack) {
        PullBlackDialog dialog = new PullBlackDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        bundle.putBoolean("pull_black", pullBlack);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 展示弹窗
     */
    public PullBlackDialog display() {
        showSafely(fragmentManager);
        return this;
    }

    /**
     * Must be set before the report button is tapped for that tap to do anything; the dialog does
     * not dismiss itself on that click.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvReport.setOnClickListener(this::onConfirmClick);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("user_id");
            pullBlack = bundle.getBoolean("pull_black");
        }
        // The label follows pullBlack: true shows the unblock text and false shows the block text.
        binding.tvPullBlack.setText(pullBlack ? R.string.tv_unpull_black : R.string.tv_pull_black);
        binding.tvPullBlack.setOnClickListener(this::onPullBlackClick);
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定点击
     */
    private void onConfirmClick(View view) {
        // The click is forwarded with the tapped view; with no listener set, the tap does nothing.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * 拉黑点击
     */
    private void onPullBlackClick(View view) {
        sendPullBlackRequest();
    }

    /**
     * 拉黑/解除拉黑
     */
    private void sendPullBlackRequest() {
        // The flag argument is 1 when pullBlack is true and 0 otherwise, sent together with a
        // random UUID string and the current time in milliseconds.
        disposable = ApiClient.getInstance()
                .pullBlack(UUID.randomUUID().toString(), System.currentTimeMillis(), userId, pullBlack ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPullBlackResponse, this::onRequestError);
    }

    private void onPullBlackResponse(BaseResponse<?> response) throws Exception {
        // Local block state changes only for an accepted response with status 200; any other
        // status is only logged.
        if (ResponseUtils.isValid(response)) {
            if (response.getStatus() == 200) {
                // The toast text and the MessageManager call both follow pullBlack: true shows the
                // unblock message and unblocks, false shows the block message and blocks.
                IconToastUtils.showToast(false, ResourceUtils.getResources2().getString(pullBlack ? R.string.toast_unpull_black_completed : R.string.toast_pull_black_completed), R.drawable.icon_new_correct);
                if (pullBlack) {
                    //解除拉黑
                    MessageManager.getInstance().unblockUser(userId);
                } else {
                    //拉黑
                    MessageManager.getInstance().blockUser(userId);
                }
            } else {
                LogUtils.e("error", "" + response.toString());
            }
        }
        RxUtils.disposeSafely(disposable);
        // dismissAllowingStateLoss lets the dialog close even when the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    private void onRequestError(Throwable error) throws Exception {
        // Errors close the dialog without showing any message.
        RxUtils.disposeSafely(disposable);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops a pending block request when the dialog closes first.
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }
}
