/*
 * Lets the user write a report about another user and submit it through a ReportPresenter. start
 * passes the user id as an extra, initData reads it, and initView wires back, submit and the text
 * field. The text watcher keeps the latest text and enables submit only while it is non-empty; a
 * response with status 200 shows a toast whose dismissal closes the screen.
 */
package com.quabeno.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.databinding.BaseEditSearchBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.contract.ReportContract;
import com.quabeno.live.ui.details.presenter.ReportPresenter;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.widget.ToastDialog;

public class ReportDetailsActivity extends BaseMvpActivity implements ReportContract.View2 {

    /**
     * Falls back to 0 when the intent carries no USER_ID.
     */
    private long reportedUserId;
    private String reportContent;

    public static void start(Context context, long uid) {
        Intent starter = new Intent(context, ReportDetailsActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("USER_ID", uid);
        context.startActivity(starter);
    }


    @Override
    protected void initData() {
        super.initData();
        try {
            reportedUserId = getIntent().getLongExtra("USER_ID", 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details;
    }

    /**
     * Returns a ReportPresenter; onSubmitClick casts the base presenter field to
     * ReportContract.Presenter.
     */
    @Override
    protected ReportContract.Presenter updateSecureFlag() {
        return new ReportPresenter();
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        ((BaseEditSearchBinding) binding).imgBack.setOnClickListener(this::onCancelClick);
        ((BaseEditSearchBinding) binding).tvSubmit.setOnClickListener(this::onSubmitClick);
        bindInput();
        // A toast made again with the screen (after a turn of the device) closes it as well.
        ToastDialog toast = (ToastDialog) getSupportFragmentManager().findFragmentByTag(ToastDialog.TAG);
        if (toast != null) {
            toast.setOnDismissListener(this::onToastDismissed);
        }
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Sends the stored user id, the constant 4 and the last text seen by the watcher.
     */
    private void onSubmitClick(View view) {
        ((ReportContract.Presenter) presenter).submitReport(reportedUserId,4,reportContent);
    }

    private void bindInput() {
        ((BaseEditSearchBinding) binding).editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires on every edit, so reportContent tracks the full current text.
                        onContentChanged(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
        });
    }

    /**
     * Left empty, so no loading state is shown while the report is sent.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    private void onContentChanged(String content) {
        reportContent = content;
        ((BaseEditSearchBinding) binding).tvSubmit.setEnabled(!TextUtils.isEmpty(content));
    }

    @Override
    public void showResult(BaseResponse<String> repsone) {
        // A null response or any status other than 200 leaves the screen open; a non-200 response
        // is only logged.
        if(repsone!=null){
            if(repsone.getStatus()==200){
                showSuccessToast();
            }else{
                LogUtils.e("error",repsone.toString());
            }
        }
    }

    private void showSuccessToast() {
        ToastDialog dialog = ToastDialog.create(getSupportFragmentManager(), false,
                ResourceUtils.getResources2().getString(R.string.toast_report_completed), R.drawable.icon_new_correct);
        // Closing the screen waits for the toast to be dismissed rather than happening as soon as
        // it shows.
        dialog.setOnDismissListener(this::onToastDismissed);
        dialog.show();
    }

    private void onToastDismissed(DialogInterface dialog) {
        finish();
    }
    @Override
    public Context getContext2() {
        // Gives the presenter the activity as its context.
        return activity;
    }
}
