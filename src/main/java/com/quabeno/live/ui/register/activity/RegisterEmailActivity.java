/*
 * Collects an email address, either as a registration step or to change the profile email. The
 * start_type extra picks the mode: 1 and 2 prefill the field from the MeInfo singleton, and
 * Continue writes the email back there and posts an EventBus string before closing. Any other
 * value stores the email in the RegisterInfo singleton and opens the gender screen. A TextWatcher
 * keeps Continue enabled only while the field holds text that InputValidator accepts as an email.
 */
package com.quabeno.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.EmailLoginBaseBinding;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.quabeno.live.util.InputValidator;
import com.quabeno.live.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class RegisterEmailActivity extends BaseActivity<EmailLoginBaseBinding> {
    /**
     * Mode read from the start_type extra in initView; it is 0 when the extra is absent, which
     * selects the registration flow.
     */
    int startType;
    RegisterInfo registerInfo;
    MeInfo meInfo;

    /**
     * Callers pass 1 or 2 for the profile edit modes and any other value, such as 0, for
     * registration.
     */
    public static void start(Context context, int startType) {
        context.startActivity(new Intent(context, RegisterEmailActivity.class).putExtra("start_type", startType));
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        this.startType = getIntent().getIntExtra("start_type", 0);
        if (this.startType == 1) {
            binding.llProgress.setVisibility(View.INVISIBLE);
            binding.tvTitle.setText(R.string.add_email);
            binding.tvSkip.setVisibility(View.INVISIBLE);
        } else if (this.startType == 2) {
            binding.llProgress.setVisibility(View.INVISIBLE);
            binding.tvTitle.setText(R.string.add_email);
            binding.tvSkip.setVisibility(View.INVISIBLE);
        } else {
            // Registration mode shows the step progress bar and logs a page-view analytics event.
            binding.llProgress.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.your_email);
            binding.tvSkip.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "login_name_page_show");
        }
        // The skip button is only offered during registration and when enabled by config
        if (AppPrefs.getInstance().getRegisterAddEmailSkipShow() == 1) {
            binding.tvSkip.setVisibility(View.VISIBLE);
            if (this.startType == 1 || this.startType == 2) {
                binding.tvSkip.setVisibility(View.INVISIBLE);
            } else {
                binding.tvSkip.setVisibility(View.VISIBLE);
            }
        } else {
            // GONE, unlike INVISIBLE, also removes the button's space from the layout.
            binding.tvSkip.setVisibility(View.GONE);
        }

        binding.imgBack.setOnClickListener(this::onClick);
        binding.tvContinueBtn.setOnClickListener(this::onClick);
        binding.tvSkip.setOnClickListener(this::onClick);
        // Both are shared singletons, so the values written in onClick are what the next screen or
        // the event receivers read.
        registerInfo = RegisterInfo.getInstance();
        meInfo = MeInfo.getInstance();
        if (this.startType == 1) {
            binding.edtEmail.setText(meInfo.getEmail());
        } else if (this.startType == 2) {
            binding.edtEmail.setText(meInfo.getEmail());
        }

        // Only emptiness is checked here; the email format is first checked once the text changes,
        // in onTextChanged below.
        if (TextUtils.isEmpty(binding.edtEmail.getText().toString())) {
            binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
            binding.tvContinueBtn.setEnabled(false);
        } else {
            binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
            binding.tvContinueBtn.setEnabled(true);
        }
        binding.edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.debug("TAG", "beforeTextChanged--------------->");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables Continue but hides the error label, so a cleared field shows
                // no error message.
                if (s.toString().length() <= 0) {
                    binding.tvContinueBtn.setEnabled(false);
                    binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
                    binding.tvEmailError.setVisibility(View.GONE);
                } else {
                    boolean isEmail = InputValidator.isEmail(s.toString());
                    if (isEmail) {
                        binding.tvContinueBtn.setEnabled(true);
                        binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
                        binding.tvEmailError.setVisibility(View.GONE);
                    } else {
                        // The error label is shown only for non-empty text that fails
                        // InputValidator.isEmail.
                        binding.tvContinueBtn.setEnabled(false);
                        binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
                        binding.tvEmailError.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug("TAG", "afterTextChanged--------------->");
            }
        });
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
        return R.layout.first_email_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.tv_continue_btn: {
                // Modes 1 and 2 differ only in the event string posted; both store the trimmed
                // email and mark edit type 5 on MeInfo before closing.
                if (this.startType == 1) {
                    meInfo.setEmail(binding.edtEmail.getText().toString().trim());
                    meInfo.setEditType(5);
                    EventBus.getDefault().post("EVENT_ME_UPDATE_EMAIL");
                    finish();
                } else if (this.startType == 2) {
                    meInfo.setEmail(binding.edtEmail.getText().toString().trim());
                    meInfo.setEditType(5);
                    EventBus.getDefault().post("EVENT_ME_USERNAME_ADD_EAMIL");
                    finish();
                } else {
                    // This screen is not finished, so going back from the gender screen returns
                    // here with the typed email still in place.
                    registerInfo.email = binding.edtEmail.getText().toString().trim();
                    RegisterGenderActivity.start(this);
                }
                break;
            }
            case R.id.tv_skip: {
                // Skipping leaves registerInfo.email unchanged.
                RegisterGenderActivity.start(this);
                break;
            }


        }
    }
}
