/*
 * Lets the user pick one of two genders during registration and then moves on to the birthday
 * screen. Tapping either option sets gender to 1 or 2 and redraws both icons and check marks
 * through updateSecureFlag. Continue stores the choice as a string in the RegisterInfo singleton
 * and logs it to analytics. The progress bar is sized by the same config flag and stored email
 * that the name screen uses.
 */
package com.quabeno.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.GenderSelectBaseBinding;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RegisterGenderActivity extends BaseActivity<GenderSelectBaseBinding> {
    /**
     * Starts at 1, so continuing without tapping either option records "1"; only 1 and 2 are ever
     * assigned.
     */
    private int gender = 1;
    private RegisterInfo registerInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterGenderActivity.class));
    }

    @Override
    protected void initView() {
        registerInfo = RegisterInfo.getInstance();
        setTransparentStatusBar();
        binding.continueButton.setOnClickListener(this::onBtnClick);
        binding.manBackground.setOnClickListener(this::onBtnClick);
        binding.womanBackground.setOnClickListener(this::onBtnClick);
        binding.backImage.setOnClickListener(this::onBtnClick);
        MobclickAgent.onEvent(this, "login_gender_page_show");

        // An extra email step lengthens the progress bar
        if (AppPrefs.getInstance().getRegisterAddEmailShow() == 1 && TextUtils.isEmpty(registerInfo.email)) {
            // With the email step the bar splits 2:3 over 5 weight units, otherwise 2:2 over 4;
            // each view is 4 pixels high.
            binding.progressLayout.setWeightSum(5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.startProgressView.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 3);
            binding.endProgressView.setLayoutParams(params2);
        } else {
            binding.progressLayout.setWeightSum(4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.startProgressView.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.endProgressView.setLayoutParams(params2);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_gender_activity;
    }

    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.man_background:
                gender = 1;
                updateSecureFlag();
                break;
            case R.id.woman_background:
                gender = 2;
                updateSecureFlag();
                break;
            case R.id.continue_button:
                // 添加防重复操作
                if (CommonUtils.isFastClick(2000L)) {
                    return;
                }

                // The birthday screen is opened in mode 0, and registerInfo.gender is set right
                // after the launch call, within this same click handler.
                RegisterBirthdayActivity.start(this, 0);
                registerInfo.gender = String.valueOf(gender);
                HashMap<String, String> map = new HashMap<>();
                // The analytics event carries the chosen value under "type"; for example, after a
                // tap on the woman option the map is {"type": "2"}.
                map.put("type", registerInfo.gender);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "login_gender_continue", map);
                break;
        }
    }

    /**
     * Any value other than 1 draws the second option as selected. Each branch shows one check mark
     * and hides the other, so exactly one is visible after every tap.
     */
    private void updateSecureFlag() {
        if (gender == 1) {
            binding.manIconImage.setBackground(getDrawable(R.drawable.genter_man_icon_s));
            binding.manCheckImage.setVisibility(View.VISIBLE);
            binding.womanIconImage.setBackground(getDrawable(R.drawable.genter_woman_icon_n));
            binding.womanCheckImage.setVisibility(View.GONE);
        } else {
            binding.womanIconImage.setBackground(getDrawable(R.drawable.genter_woman_icon_s));
            binding.womanCheckImage.setVisibility(View.VISIBLE);
            binding.manIconImage.setBackground(getDrawable(R.drawable.genter_man_icon_n));
            binding.manCheckImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
