/*
 * Shows the current translation language and app language, and sends taps to the matching picker
 * screen or closes the screen. Both labels are read again on every resume, so a choice made in
 * either picker shows as soon as the user returns here.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.TranslateSettingsBinding;
import com.quabeno.live.util.LocaleUtils;

/**
 * 语言设置界面
 */
public class LanguageSettingActivity extends BaseActivity<TranslateSettingsBinding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as an application
     * context, without startActivity throwing.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, LanguageSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language_setting_activity;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.imgBack.setOnClickListener(v -> onClick(v));
        binding.translateLayout.setOnClickListener(v -> onClick(v));
        binding.appLayout.setOnClickListener(v -> onClick(v));
    }
    @Override
    protected void initData() {
    }
    @Override
    public void onResume(){
        super.onResume();
        // Done in onResume rather than initView so values changed by LanguageTranslateActivity or
        // LanguageClickActivity appear on return.
        binding.translateLanguage.setText(LocaleUtils.getDisplayLanguage(this));
        binding.appLanguage.setText(LocaleUtils.getLanguageName(this));
    }

    /**
     * Shared dispatcher for the three click listeners; it branches on the view id.
     */
    private void onClick(View view){
        switch (view.getId()){
            case R.id.translate_layout:
                LanguageTranslateActivity.start(this);
                break;
            case  R.id.app_layout:
                LanguageClickActivity.start(this);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
