/*
 * Age step with a wheel of ages 1 to 100 embedded in the page, used for registration or, with
 * start type 1, for editing the age held in MeInfo. A label mirrors the wheel, and Continue reads
 * the label text. Ages under 18 get a toast. In edit mode the age goes to MeInfo and an event is
 * posted; otherwise the gathered RegisterInfo is sent to the register API, and a 200 response
 * stores token and user and opens the home or location screen.
 */
package com.quabeno.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.quabeno.live.ui.location.LocationActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import com.appsflyer.AppsFlyerLib;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RegisterBirthdayActiviyBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RegisterBirthdayActivity extends BaseActivity<RegisterBirthdayActiviyBinding> {
    /**
     * 1 means the age is edited for MeInfo; any other value, including the default 0 when the
     * extra is absent, runs registration.
     */
    private int startType;

    //  选择年龄
    private List<String> ageList = new ArrayList<>();
    /**
     * Index into ageList preselected on the wheel; 24 points at "25" because the list starts at 1.
     * A stored age such as "30" replaces it with index 29.
     */
    private int defaultAge = 24;
    //  注册相关
    private RegisterInfo registerInfo;
    private Disposable disposable;
    /**
     * Created only when the register request starts; both result handlers and onDestroy dismiss
     * it.
     */
    private LoadingDialog loadingDialog;
    private int minYear = 2000;

    private int pickerFlag = 0;
    private int pickerStep = 1;


    /**
     * Passes startType as the start_type extra that initView reads.
     */
    public static void start(Context context, int startType) {
        Intent intent = new Intent(context, RegisterBirthdayActivity.class);
        intent.putExtra("start_type", startType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_birthday_activiy;
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    @Override
    protected void initView() {
        registerInfo = RegisterInfo.getInstance();
        setTransparentStatusBar();
        // Labels "1" to "100" at indices 0 to 99, so index i holds age i + 1.
        for (int i = 1; i <= 100; i++) {
            ageList.add(i + "");
        }
        startType = getIntent().getIntExtra("start_type", 0);
        if (startType == 1) {
            //从Me页设置年龄
            binding.progressLayout.setVisibility(View.INVISIBLE);
            MobclickAgent.onEvent(this, "login_age_page_show");
        } else {
            binding.progressLayout.setVisibility(View.VISIBLE);
        }
        // Both buttons share one handler, which switches on the view id.
        binding.continueButton.setOnClickListener(this::clickContinueBtn);
        binding.backButton.setOnClickListener(this::clickContinueBtn);
        meInfo = MeInfo.getInstance();

        // The label starts at the age the wheel preselects (index defaultAge), so Continue on an
        // untouched wheel registers that age.
        binding.dateText.setText(ageList.get(defaultAge));
        // A stored age overrides the label and, when it matches an entry, the preselected index.
        if (!TextUtils.isEmpty(meInfo.getAge())) {
            binding.dateText.setText(meInfo.getAge());
            for (int i = 0; i < ageList.size(); i++) {
                if (ageList.get(i).equalsIgnoreCase(meInfo.getAge())) {
                    defaultAge = i;
                }
            }
        }
        LogUtils.debug("selectorposition = ", defaultAge + "");
        // Runs after defaultAge is settled, since the builder reads it as the initial selection.
        initAgePicker();


        // The progress bar weights show how far along the flow is: 1 of 4 when the register flow
        // is not 1 or an email is known, otherwise 1 of 5.
        if (AppPrefs.getInstance().getRegisterAddEmailShow() != 1L || !TextUtils.isEmpty(registerInfo.email)) {
            binding.progressLayout.setWeightSum(4);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 4, 1);
            binding.startProgressView.setLayoutParams(layoutparams);
            LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 4, 3);
            binding.endProgressView.setLayoutParams(lineparams);
        } else {
            binding.progressLayout.setWeightSum(5);
            LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 4, 1);
            binding.startProgressView.setLayoutParams(lineparams);
            LinearLayout.LayoutParams lineparamss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 4, 4);
            binding.endProgressView.setLayoutParams(lineparamss);
        }

    }

    private MeInfo meInfo;

    // 内嵌在页面容器中的年龄选择器
    private void initAgePicker() {
        // The picker is drawn inside fragmentContainer, cannot be dismissed by outside taps or
        // Back, and is shown at once. Only the first wheel is cyclic, so scrolling past 100 wraps
        // to 1. Both a final pick and each scroll change update the label.
        OptionsPickerView pvTime = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    RegisterBirthdayActivity.this.onAgePicked(options1, options2, options3, v);
                }).setLayoutRes(R.layout.pickerview_custom_time, RegisterBirthdayActivity::onEmptyClick)
                .setTitleSize(20)
                .setSelectOptions(defaultAge)
                .setContentTextSize(22)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .setDecorView(binding.fragmentContainer)
                .setBackgroundId(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.colorText))
                .setTextColorOut(getResources().getColor(R.color.colorRegisterPickerViewText))
                .setCyclic(true, false, false)
                .setTextXOffset(0, 0, 0)
                .setOptionsSelectChangeListener((options1, option2, options3) -> RegisterBirthdayActivity.this.onAgeChanged(options1, option2, options3))
                .setBgColor(getResources().getColor(R.color.transparent))
                .setDividerColor(getResources().getColor(R.color.transparent))
                .build();

        pvTime.setPicker(ageList);
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    private void onAgePicked(int options1, int options2, int options3, View v) {
        binding.dateText.setText(ageList.get(options1));
    }

    /**
     * Called on every wheel scroll, so the label, and thus what Continue submits, follows the
     * wheel without a confirm step.
     */
    private void onAgeChanged(int options1, int option2, int options3) {
        binding.dateText.setText(ageList.get(options1));
    }

    /**
     * Continue returns early when CommonUtils.isFastClick(2000L) reports a repeat tap, so one
     * press does not start two registrations.
     */
    public void clickContinueBtn(View view) {
        switch (view.getId()) {
            case R.id.continue_button:
                if (CommonUtils.isFastClick(2000L)) {
                    return;
                }
                // The age is read from the label, not the wheel, which is why the label is kept in
                // sync.
                registerInfo.age = binding.dateText.getText().toString().trim();
                checkAgeAndContinue();
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    private void checkAgeAndContinue() {
        // Ages compare as integers: "17" shows the under-18 toast while "18" proceeds.
        if (Integer.parseInt(registerInfo.age) >= 18) {
            // In edit mode the age goes to MeInfo with edit type 2 and EVENT_ME_BIRTHDAY is posted
            // before the screen closes; nothing is sent to the server here.
            if (startType == 1) {
                meInfo.setAge(binding.dateText.getText().toString());
                meInfo.setEditType(2);
                EventBus.getDefault().post("EVENT_ME_BIRTHDAY");
                finish();
            } else {
                // The loading dialog is shown before the request and dismissed by either result
                // handler.
                loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
                loadingDialog.show();
                registerAccount();
            }
        } else {
            ToastUtils2.show(false, getString(R.string.you_are_under_18), R.drawable.icon_new_fault);
        }
    }

    /**
     * Attribution values stored in AppPrefs are copied into registerInfo first, so they are sent
     * and also available to the analytics in onRegisterResult. An empty channel is sent as
     * "GOOGLE", and the request also carries a random UUID string and the current time in
     * milliseconds.
     */
    private void registerAccount() {
        registerInfo.statusValue = AppPrefs.getInstance().getStatusValue();
        registerInfo.mediaSource = AppPrefs.getInstance().getMediaSource();
        registerInfo.campaign = AppPrefs.getInstance().getCampaign();
        disposable = ApiClient.getService().requestRegister(
                registerInfo.openId, registerInfo.type, registerInfo.email, registerInfo.statusValue, registerInfo.mediaSource, registerInfo.campaign,
                registerInfo.nickName, registerInfo.age,
                registerInfo.gender, registerInfo.photos, TextUtils.isEmpty(DisplayUtils.getChannel(getApplicationContext())) ? "GOOGLE" : DisplayUtils.getChannel(getApplicationContext()),
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterResult, e -> onRegisterFailure(e));

    }

    /**
     * Any delivered response first dismisses the dialog and logs the stored status value; a null
     * response is reported as a failed registration, with an extra event for type 3. The country
     * event is logged on every response, and once more inside handleRegisterResponse on status
     * 200.
     */
    private void onRegisterResult(BaseResponse s) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        HashMap<String, String> map = new HashMap<>();
        map.put("af_organic", registerInfo.statusValue);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "register_af_organic", map);
        if (s != null) {
            handleRegisterResponse(s);
        } else {
            AppsFlyerTracker.getInstance().trackEvent2("register_failed");
            ToastUtils2.show(false, getString(R.string.registration_error), R.drawable.icon_new_fault);
            if (registerInfo.type == 3) {
                MobclickAgent.onEvent(this, "login_quick_reg_error");
            }
        }
        Map<String, String> mapss = new HashMap<>();
        mapss.put("head_country", LocationUtils.getCountryCode(this));
        MobclickAgent.onEvent(this, "register_head_country", mapss);
        RxUtils.disposeSafely(disposable);
    }


    /**
     * Transport or parse failures only dismiss the dialog and show the service-error toast; no
     * failure event is tracked on this path.
     */
    private void onRegisterFailure(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Status 200 stores token and user, tags analytics and moves on to the next screen; 2001 and
     * any other status only track a failure and show different toasts.
     */
    private void handleRegisterResponse(BaseResponse<RegisterBean> response) {

        //注册成功
        if (response.getStatus() == 200) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("head_country", LocationUtils.getCountryCode(this));
            MobclickAgent.onEvent(this, "register_head_country", map2);
            if (registerInfo.type == 3) {
                MobclickAgent.onEvent(this, "login_quick_reg_success");
            }
            AppsFlyerTracker.getInstance().trackEvent2("register_succ");
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(response.getData().getUser().getUid()));
            AppPrefs.getInstance().setToken(response.getData().getToken());
            LogUtils.debug("register", AppPrefs.getInstance().getToken());
            AppPrefs.getInstance().setUserInfo(response.getData().getUser());
            FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).setUserProperty("user_new", "1");
            // A new account is asked for location first unless it is already granted.
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                HomeActivity.start2(this);
            } else {
                startActivity(new Intent(this, LocationActivity.class));
            }
            // Rate prompt state starts over for the new account: counter 0 and dialog flag off.
            AppPrefs.getInstance().setShowRate(0);
            AppPrefs.getInstance().setShowRateDialog(false);
            // finish runs after the next activity is started, so Back from there does not return
            // to this step.
            finish();

        } else if (response.getStatus() == 2001) {
            AppsFlyerTracker.getInstance().trackEvent2("register_failed");
            ToastUtils2.show(false, getString(R.string.register_out), R.drawable.icon_new_fault);
        } else {// 未知错误
            AppsFlyerTracker.getInstance().trackEvent2("register_failed");
            ToastUtils2.show(false, getString(R.string.registration_error), R.drawable.icon_new_error);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if the activity is destroyed mid-request; dismissing
        // with state loss allowed avoids failing once state is saved.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * No-op listener handed to setLayoutRes for the picker's custom layout.
     */
    private static void onEmptyClick(View v) {
    }
}
