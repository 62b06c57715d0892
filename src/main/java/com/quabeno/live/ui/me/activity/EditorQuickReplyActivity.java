/*
 * Lets the user write one quick reply of at most 50 characters and submit it. A TextWatcher keeps
 * a live character count, trims anything past 50, and enables the submit button only while text is
 * present; the latest text is kept in replyText. Submitting shows a loading dialog and sends
 * replyText through addQuickReply. On the main thread the screen then closes on status 200 or
 * shows a toast for a known rejection code, and the dialog is dismissed in every outcome.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.SubmitFormAltBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.live.widget.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class EditorQuickReplyActivity extends BaseActivity<SubmitFormAltBaseBinding> {
    private Disposable submitDisposable;
    /**
     * Latest editor text, updated on every change; it is null until the user first types, which
     * onSubmitClick treats as empty.
     */
    private String replyText;
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, EditorQuickReplyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editor_quick_reply_activity;
    }

    @Override
    protected void initView() {
        // Created once here and reused for every submit; onDestroy dismisses it if it is still
        // showing.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        setTransparentStatusBar();
        updateSecureFlag();
        addTextWatcher();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {

    }


    /**
     * Only wires the back and submit buttons.
     */
    private void updateSecureFlag() {
        binding.imgBack.setOnClickListener(this::onCloseClick);
        binding.tvFz.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(replyText)) {
            return;
        }
        submitQuickReply();
    }

    private void addTextWatcher() {
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is shown before trimming. The nested change fired by setText below
                // runs this method again with 50 characters, so both the counter and replyText end
                // up holding the trimmed text.
                updateSubmitButton(s.toString());
                Editable text = binding.edit.getText();
                int editorLength = text.length();
                binding.tvFm.setText(String.valueOf(editorLength));
                // Example: pasting to reach 55 characters with the cursor at the end shows the
                // limit toast, keeps the first 50 characters and moves the cursor from 55 to 50. A
                // cursor already within 50 stays where it was.
                if (editorLength > 50) {
                    ToastHelper.show(getString(R.string.out_limit));
                    int selEndIndex = Selection.getSelectionEnd(text);
                    String str = text.toString();
                    String newStr = str.substring(0, 50);
                    binding.edit.setText(newStr);
                    text = binding.edit.getText();
                    int newLen = text.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = text.length();
                    }
                    Selection.setSelection(text, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void updateSubmitButton(String temp) {
        replyText = temp;
        // The enabled state picks the background: voice_bg while there is text, voice_bg_n when
        // the editor is empty.
        binding.tvFz.setEnabled(!TextUtils.isEmpty(temp));
        if (binding.tvFz.isEnabled()) {
            binding.tvFz.setBackgroundResource(R.drawable.voice_bg);
        } else {
            binding.tvFz.setBackgroundResource(R.drawable.voice_bg_n);
        }

    }

    /**
     * Sends a fresh random UUID, the current time and replyText; the response is handled on the
     * main thread, where the dialog and toasts live.
     */
    private void submitQuickReply() {
        loadingDialog.showDialog();
        this.submitDisposable =
                ApiClient.getApi()
                        .addQuickReply(UUID.randomUUID().toString(), System.currentTimeMillis(),
                                replyText)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubmitResult, this::onSubmitError);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissAllowingStateLoss is used because by now the activity may already have saved its
        // state.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Status 200 records the event and closes the screen, and 60001 to 60004 each show their own
     * failure toast. Any other status shows nothing, but every path still dismisses the dialog.
     */
    private void onSubmitResult(BaseResponse baseResponse) throws Exception {
        if (baseResponse.getStatus() == 200) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "qucik_reply_add_confirm_click");
            finish();
        } else if (baseResponse.getStatus() == 60001) {
            ToastUtils2.show(false, getString(R.string.input_exceeded),
                    R.drawable.icon_new_fault);
        } else if (baseResponse.getStatus() == 60002) {
            ToastUtils2.show(false, getString(R.string.not_allowed),
                    R.drawable.icon_new_fault);
        } else if (baseResponse.getStatus() == 60003) {
            ToastUtils2.show(false, getString(R.string.over_limit),
                    R.drawable.icon_new_fault);
        } else if (baseResponse.getStatus() == 60004) {
            ToastUtils2.show(false, getString(R.string.repeated_content),
                    R.drawable.icon_new_fault);
        }
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(this.submitDisposable);
    }

    /**
     * Errors are silent apart from dismissing the dialog, leaving the text in place for another
     * try.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(this.submitDisposable);
    }

}
