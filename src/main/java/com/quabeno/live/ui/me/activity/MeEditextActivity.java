/*
 * One text editor serves two purposes, chosen by the startType extra. With 1 the text is posted as
 * an EvaluateEvent on EventBus and the screen closes. Any other value, including the default 0,
 * edits the about-me text, which is prefilled and sent with profileMeAbout. A text watcher caps
 * input at 500 characters, updates the counter and mirrors the text into content. Before either
 * submit, SensFilter masks sensitive words with "*".
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.SubmitFormBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SensitiveWordFilter;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.ToastHelper;
import com.quabeno.live.zego.ui.event.EvaluateEvent;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

//编辑界面
public class MeEditextActivity  extends BaseActivity<SubmitFormBaseBinding> {

    Disposable requestDisposable;

    /**
     * Set only through updateContent, so it stays null until the editor text first changes.
     */
    private String content;
    int startType;

    public static void start(Context from, int startType) {
        Intent intent = new Intent(from, MeEditextActivity.class);
        intent.putExtra("startType", startType);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editext_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        startType = getIntent().getIntExtra("startType",0);
        binding.imgBack.setOnClickListener(v -> onClick(v));
        binding.tvSubmit.setOnClickListener(v -> onClick(v));
        // The watcher is bound before the prefill below, so the stored about-me text also passes
        // through updateContent and sets content and the submit state.
        bindTextWatcher();
        if (startType != 1){
            binding.edit.setText(AppPrefs.getInstance().getUserInfo().getAboutMe());
            binding.tvTitle.setText(R.string.about_me);
            binding.edit.setHint(new SpannableString(getString(R.string.about_me_hint)));
        }else{
            binding.tvTitle.setText(R.string.edit_evaluation);
            binding.edit.setHint(new SpannableString(getString(R.string.auth_message_hint)));
        }
    }
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_submit://提交
                // Runs first so the event or request carries the masked text.
                SensFilter();
                if (startType != 1){
                    submitAboutMe();
                }else{
                    EvaluateEvent event = new EvaluateEvent();
                    event.setContent(content);
                    EventBus.getDefault().post(event);
                    finish();
                }
                break;
        }
    }


    private void submitAboutMe() {
        requestDisposable = ApiClient.getApi().profileMeAbout(UUID.randomUUID().toString(),
                System.currentTimeMillis(),content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateResponse, this::onUpdateError);

    }

    /**
     * Status 200 shows a success toast and closes the screen; any other status shows an error
     * toast and keeps the editor open.
     */
    private void onUpdateResponse(BaseResponse response)throws Exception {
        LogUtils.log("response ","updateInfo suc");
        if (response.getStatus() != 200){
            ToastUtils2.showToast(false, getString(R.string.update_userinfo_error), R.drawable.icon_new_error);
        }else{
            ToastUtils2.showToast(false, getString(R.string.update_userinof_suc), R.drawable.icon_new_correct);
            finish();
        }

        // Posted whatever the status, so listeners reload user info either way.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    private void onUpdateError(Throwable throwable)throws Exception {
        RxUtils.disposeSafely(requestDisposable);
    }


    private void bindTextWatcher() {
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content is updated before truncation; the setText below runs this watcher again
                // with the 500-character text, which updates content and the counter once more.
                updateContent(s.toString());
                Editable editable = binding.edit.getText();
                int len = editable.length();
                binding.tvFm.setText(String.valueOf(len));
                // For example, pasting to reach 520 characters with the cursor at 520 cuts the
                // text to its first 500 and moves the cursor to 500, while a cursor at 10 stays at
                // 10.
                if (len > 500) {
                    ToastHelper.show(getString(R.string.out_limit));
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 500);
                    binding.edit.setText(newStr);
                    editable = binding.edit.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateContent(String content){
        this.content=content;
        binding.tvSubmit.setEnabled(!TextUtils.isEmpty(content));
    }



    private void SensFilter() {
        // Runs on every submit. The check uses an upper-cased copy and the replacement uses the
        // original text, both with the same mode argument 2. When a match is found the masked text
        // replaces the editor text, the cursor moves to its end, and content is set to it.
        SensitiveWordFilter.init(this);
        boolean contains = SensitiveWordFilter.containsSensitiveWord(content.toUpperCase(), 2);
        if (contains) {
            String sens = SensitiveWordFilter.replaceSensitiveWords(content, "*", 2);
            binding.edit.setText(sens);
            binding.edit.setSelection(sens.length());
            content = sens;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
