/*
 * Dialog listing violation types for reporting one user. Each of the four fixed options submits a
 * report straight to the API with its own reason code, while the other option only forwards its
 * click to a listener set by the caller. A status 200 response closes the dialog and shows a
 * toast; any other status or an error leaves the dialog open.
 */
package com.quabeno.live.ui.details.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.ResponseUtils;
import com.quabeno.live.databinding.ViolationTypeBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.IconToastUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报 违规类型表单弹窗
 */
public class ReportSelectDialog extends BaseDialogFragment<ViolationTypeBinding> {

    /**
     * Report subscription; each new tap overwrites it, and it is released after a response, on
     * error and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Target of the report, read from "USER_ID"; it is 0 if the arguments are absent.
     */
    private long userId;
    private View.OnClickListener listener;

    public static ReportSelectDialog newInstance(FragmentManager fragmentManager, long userId) {
        ReportSelectDialog dialog = new ReportSelectDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putLong("USER_ID", userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 展示弹窗
     */
    public ReportSelectDialog display() {
        showSafely(fragmentManager);
        return this;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("USER_ID");
        }
        // Options map to reason codes in order: pornography 0, violence 1, advertising 2, underage
        // 3; the other option goes to the listener instead.
        binding.tvPornography.setOnClickListener(this::onOption0Click);
        binding.tvViolence.setOnClickListener(this::onOption1Click);
        binding.tvAdvertising.setOnClickListener(this::onOption2Click);
        binding.tvUnderage.setOnClickListener(this::onOption3Click);
        binding.tvOther.setOnClickListener(this::onCustomOptionClick);
    }

    private void onOption0Click(View view) {
        submitReport(userId, 0);
    }

    private void onOption1Click(View view) {
        submitReport(userId, 1);
    }

    private void onOption2Click(View view) {
        submitReport(userId, 2);
    }

    private void onOption3Click(View view) {
        submitReport(userId, 3);
    }

    /**
     * No request is sent here; with no listener set, the tap does nothing.
     */
    private void onCustomOptionClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * 提交举报
     */
    private void submitReport(long targetId, int reason) {
        // The second argument is passed as null, and a random UUID string and the current time in
        // milliseconds go with each report. Example: tapping violence sends reason 1 for userId.
        disposable = ApiClient.getInstance()
                .addReport(targetId, null, reason,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReportResponse, this::onRequestError);
    }

    private void onReportResponse(BaseResponse<?> response) throws Exception {
        if (ResponseUtils.isValid(response)) {
            // Only status 200 closes the dialog and shows the completion toast; any other status
            // is logged and the dialog stays open for another choice.
            if (response.getStatus() == 200) {
                dismissAllowingStateLoss();
                IconToastUtils.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_report_completed), R.drawable.icon_new_correct);
            } else {
                LogUtils.e("error", "" + response.toString());
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onRequestError(Throwable error) throws Exception {
        // Errors only release the subscription; the dialog stays open and nothing is shown.
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal here is tied to destruction of the fragment rather than to dismissal.
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report_select;
    }
}
