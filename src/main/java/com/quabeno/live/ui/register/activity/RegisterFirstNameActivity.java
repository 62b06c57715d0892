/*
 * Collects the user's display name, either as a registration step or, with start_type 1, to edit
 * the profile nickname. Typed text is passed through InputValidator.filterName, and the field is
 * rewritten whenever that removes characters. In registration mode Continue stores the trimmed
 * name in the RegisterInfo singleton and opens the email screen when config asks for an email and
 * none is stored yet, otherwise the gender screen. In edit mode the name goes to MeInfo; for login
 * type 12 it is also sent to the server through ApiClient and the screen closes only after a 200
 * status, while other login types post an EventBus string and close at once.
 */
package com.quabeno.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.NameEditBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.quabeno.live.util.InputValidator;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.net.URLDecoder;
import java.util.UUID;

public class RegisterFirstNameActivity extends BaseActivity<NameEditBaseBinding> {
    RegisterInfo registerInfo;
    /**
     * Holds the pending updateInfo subscription so that onUpdateError can dispose it.
     */
    Disposable disposable;

    int startType;
    MeInfo meInfo;

    public static void start(Context context, int startType) {
        context.startActivity(new Intent(context, RegisterFirstNameActivity.class).putExtra("start_type", startType));
    }

    @Override
    protected void initView() {
        registerInfo = RegisterInfo.getInstance();
        setTransparentStatusBar();
        // Any value other than 1, including the default 0, is treated as registration.
        startType = getIntent().getIntExtra("start_type", 0);
        if (startType == 1) {
            binding.llProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.llProgress.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "login_name_page_show");
            // An extra email step lengthens the progress bar
            if (AppPrefs.getInstance().getRegisterAddEmailShow() == 1 && TextUtils.isEmpty(registerInfo.email)) {
                // With the email step the bar is split over 5 weight units, 4 to viewPStart and 1
                // to viewPEnd; without it over 4 units, 3 and 1. Each view is 4 pixels high,
                // because LinearLayout.LayoutParams takes width, height and weight in that order.
                binding.llProgress.setWeightSum(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 4);
                binding.viewPStart.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
                binding.viewPEnd.setLayoutParams(params2);
            } else {
                binding.llProgress.setWeightSum(4);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 3);
                binding.viewPStart.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
                binding.viewPEnd.setLayoutParams(params2);
            }


        }

        binding.imgBack.setOnClickListener(this::onClick);
        binding.tvContinueBtn.setOnClickListener(this::onClick);
        meInfo = MeInfo.getInstance();
        if (startType == 1) {
            // Edit mode prefills the current nickname, and the emptiness check below then sets the
            // initial button state from it.
            binding.edtName.setText(meInfo.getNickName());
        }
        if (TextUtils.isEmpty(binding.edtName.getText().toString())) {
            binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
            binding.tvContinueBtn.setTextColor(Color.parseColor("#5B2DA9"));
            binding.tvContinueBtn.setEnabled(false);
        } else {
            binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
            binding.tvContinueBtn.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvContinueBtn.setEnabled(true);
        }
        // Lets the Enter key close the keyboard through onEditorAction.
        binding.edtName.setOnEditorActionListener((v, actionId, event) -> RegisterFirstNameActivity.this.onEditorAction(v, actionId, event));
        binding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.debug("TAG", "beforeTextChanged--------------->");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                String editable = InputValidator.filterName(str);
                LogUtils.debug("TAG", "onTextChanged--------------->" + s + " editable " + editable);
                // Calling setText here fires onTextChanged again with the filtered string, which
                // then equals its own filtered form, so the rewrite happens once. The cursor is
                // moved to the end because setText resets the selection.
                if (!str.equals(editable)) {
                    binding.edtName.setText(editable);
                    binding.edtName.setSelection(editable.length());
                    ToastUtils2.show(false, getString(R.string.name_cant_contain_num), R.drawable.icon_new_fault);
                }
                // Text longer than 31 characters only raises a toast; the emptiness check right
                // after this decides the final enabled state of the button.
                if (s.toString().length() > 31) {
                    ToastUtils2.show(false, getString(R.string.name_is_too_long), R.drawable.icon_new_fault);
                } else {
                    binding.tvContinueBtn.setEnabled(true);
                    binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
                    binding.tvContinueBtn.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Any non-empty text ends with Continue enabled, so length alone does not block
                // the button while typing.
                if (s.toString().length() <= 0) {
                    binding.tvContinueBtn.setEnabled(false);
                    binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_n);
                    binding.tvContinueBtn.setTextColor(Color.parseColor("#5B2DA9"));
                } else {
                    binding.tvContinueBtn.setEnabled(true);
                    binding.tvContinueBtn.setBackgroundResource(R.drawable.login_register_btn_s);
                    binding.tvContinueBtn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug("TAG", "afterTextChanged--------------->");
            }
        });
    }

    // Hides the soft keyboard when Enter is pressed
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only an Enter key-down event is consumed. Editor actions delivered with a null event,
        // and key-up events, return false and get the default handling.
        if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction())) {
            LogUtils.info("TAG", "editor action");
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            return true;
        }
        return false;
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
        return R.layout.first_name_activity;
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
                // Returns early when CommonUtils.isFastClick reports a tap inside the 2000 ms
                // window, so a double tap cannot start two screens or two updates.
                if (CommonUtils.isFastClick(2000L)) {
                    return;
                }
                // The check runs on the untrimmed text, so trailing spaces count toward the
                // 30-character limit.
                if (binding.edtName.getText().toString().length() > 30) {
                    ToastUtils2.show(false, getString(R.string.name_is_too_long), R.drawable.icon_new_fault);
                } else {
                    if (startType == 1) {
                        meInfo.setNickName(binding.edtName.getText().toString().trim());
                        // Edit type 1 is set on MeInfo here and reset to 0 when the server replies
                        // in onUpdateSuccess.
                        meInfo.setEditType(1);
                        // Login type 12 saves the name on the server and keeps the screen open
                        // until the reply arrives. The update event is posted right away and again
                        // from onUpdateSuccess.
                        if (AppPrefs.getInstance().getUserInfo().getLoginType() == 12) {
                            updateSecureFlag();
                            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        } else {
                            // Other login types only post the event and close, without a server
                            // call from this screen.
                            EventBus.getDefault().post("EVENT_ME_USERNAME");
                            finish();
                        }

                    } else {
                        registerInfo.nickName = binding.edtName.getText().toString().trim();
                        // The email screen opens in registration mode only when the config flag is
                        // 1 and no email is stored yet; once an email is stored, Continue goes
                        // straight to the gender screen.
                        if (AppPrefs.getInstance().getRegisterAddEmailShow() == 1) {
                            if (TextUtils.isEmpty(registerInfo.email)) {
                                RegisterEmailActivity.start(this, 0);
                            } else {
                                RegisterGenderActivity.start(this);
                            }
                        } else {
                            RegisterGenderActivity.start(this);
                        }
                        MobclickAgent.onEvent(this, "login_name_continue");

                    }
                }
                break;
            }
        }
    }

    /**
     * Sends the nickname and user id, with a fresh random UUID and the current time in
     * milliseconds, to updateInfo. The request runs on the io scheduler and its result is
     * delivered on the main thread, so the callbacks can touch views; the other arguments are
     * null.
     */
    private void updateSecureFlag() {
        String concise = meInfo.getEmail();
        if (concise != null) {
            try {
                concise = URLDecoder.decode(concise);
            } catch (IllegalArgumentException e) {
                LogUtils.debug("TAG", "email not decodable");
            }
        }
        disposable =
                ApiClient.getApi().updateInfo(null, null, meInfo.getNickName(), null, meInfo.getUserId(), UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onUpdateSuccess, this::onUpdateError);
    }

    /**
     * A status other than 200 shows an error toast and keeps the screen open, while 200 shows a
     * success toast and finishes. Both reset the edit type to 0 and post the update event.
     */
    private void onUpdateSuccess(BaseResponse response) throws Exception {
        LogUtils.info("response ", "updateInfo suc");
        if (response.getStatus() != 200) {
            ToastUtils2.show(false, getString(R.string.update_userinfo_error), R.drawable.icon_new_error);
            meInfo.setEditType(0);
        } else {
            ToastUtils2.show(false, getString(R.string.update_userinof_suc), R.drawable.icon_new_correct);
            meInfo.setEditType(0);
            finish();
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * A failed request shows the error toast and disposes the subscription; the edit type stays 1
     * and the screen stays open, so the user can try again.
     */
    private void onUpdateError(Throwable throwable) throws Exception {
        ToastUtils2.show(false, getString(R.string.update_userinfo_error), R.drawable.icon_new_error);
        RxUtils.disposeSafely(disposable);
    }
}
