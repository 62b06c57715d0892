/*
 * Shows the daily check-in calendar, the check-in button and the reminder switch. When the
 * fragment first becomes visible, it loads the check-in configuration. That load sets the switch,
 * disables the button if today is already signed, marks the signed days in a seven-column grid and
 * posts UPDATE_DAILY_INIT. The button sends one check-in request at a time. On success, the
 * calendar marks are recomputed from the returned day count, the button is disabled and, when the
 * server allows a draw, SignInRewardDialog is shown. Pending requests are disposed in onDestroy.
 */
package com.quabeno.live.ui.signin.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.databinding.SignInListBaseBinding;
import com.quabeno.live.imagepicker.util.DensityUtils;
import com.quabeno.live.imagepicker.view.GridSpacingDecoration;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.response.SignInConfigResponse;
import com.quabeno.live.network.bean.response.SignInFinishResponse;
import com.quabeno.live.ui.signin.DailySignInEvent;
import com.quabeno.live.ui.signin.SignInDayAdapter;
import com.quabeno.live.ui.signin.SignInRewardDialog;
import com.quabeno.live.ui.signin.bean.SignInRewardBean;
import com.quabeno.live.util.NotificationUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailySigninFragment extends BaseLazyFragment<SignInListBaseBinding> {

    /**
     * Each request keeps its Disposable so onDestroy can cancel it and its handlers can release it
     * when done.
     */
    private Disposable configRequest, checkInRequest;
    /**
     * Set from the config response; while true, requestCheckIn returns without sending anything.
     */
    private boolean signedToday;
    /**
     * Day count from the config; the first signedDays entries of rewardDays are marked signed.
     */
    private int signedDays;
    private SignInDayAdapter calendarAdapter;
    private List<SignInRewardBean> rewardDays;
    /**
     * Cleared while a check-in request runs, so repeated taps send one request; both result
     * handlers set it back.
     */
    private boolean canCheckIn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_signin;
    }

    @Override
    protected void initView(View view) {
        viewBinding.signinButton.setOnClickListener(this::onCheckInClick);
        calendarAdapter = new SignInDayAdapter();
        // Seven columns, so for example a 14-entry config fills two rows.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(SocialApplication.getInstance(), 7));
        viewBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(7, DensityUtils.dp2px(SocialApplication.getInstance(), 6.0F), true));
        calendarAdapter.bindToRecyclerView(viewBinding.recyclerView);
        viewBinding.switchCheckBox.setOnCheckedChangeListener(this::onRemindChanged);
        viewBinding.switchCheckBox.setOnClickListener(this::onRemindDisabledClick);

        MobclickAgent.onEvent(getHostContext(), "daily_task_show");
    }

    private void onCheckInClick(View v) {
        if (canCheckIn) {
            requestCheckIn();
        }
    }

    private void onRemindChanged(CompoundButton buttonView, boolean isChecked) {
        if (NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            EventBus.getDefault().post(new DailySignInEvent(isChecked));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("action", isChecked? "open" : "close");
        MobclickAgent.onEvent(getHostContext(), "remind_me_click", params);
    }

    private void onRemindDisabledClick(View v) {
        if (!NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            viewBinding.switchCheckBox.setChecked(false);
            EventBus.getDefault().post("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED");
        }
    }

    /**
     * The config is loaded on first visibility rather than in initView.
     */
    @Override
    protected void onFirstVisible() {
        loadCheckInConfig();
    }

    private void refreshRemindState() {
        if (NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            viewBinding.switchCheckBox.setChecked(true);
        } else {
            viewBinding.switchCheckBox.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.disposeSafely(configRequest);
        RxUtils.disposeSafely(checkInRequest);
    }

    /** 加载签到配置 */
    private void loadCheckInConfig() {
        // State 3 shows while the config loads; onConfigLoaded replaces it with 0 or 2, and
        // onConfigError with 1.
        viewBinding.multiStateView.setViewState(3);
        configRequest = ApiClient.getApi().requestCheckInConfig(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigLoaded, this::onConfigError);
    }

    /** 配置加载成功 */
    private void onConfigLoaded(BaseResponse response) throws Exception {
        if (response.getData() != null) {
            signedToday = ((SignInConfigResponse) response.getData()).isSign();
            signedDays = ((SignInConfigResponse) response.getData()).getNday();
            // The switch listener is already attached, so a change made here also runs
            // onRemindChanged, which logs an analytics event and may post a DailySignInEvent.
            if (((SignInConfigResponse) response.getData()).getRemind() == 1) {
                viewBinding.switchCheckBox.setChecked(true);
            }else{
                viewBinding.switchCheckBox.setChecked(false);
            }
            // An already-signed day disables the button both visually and for taps.
            if (signedToday) {
                viewBinding.signinButton.setBackgroundResource(R.drawable.daily_sign_unable);
                viewBinding.signinButton.setTextColor(Color.WHITE);
                viewBinding.signinButton.setClickable(false);
            }
            if (((SignInConfigResponse) response.getData()).getCheckinConfig() != null) {
                viewBinding.multiStateView.setViewState(0);
                rewardDays = ((SignInConfigResponse) response.getData()).getCheckinConfig();
                // Days are marked only when the count fits: with signedDays 3 and a 7-entry
                // config, entries 0 to 2 become signed. If signedDays exceeds the list size,
                // nothing is marked and the adapter is not given the list.
                if (signedDays <= rewardDays.size()) {
                    for (int i = 0; i < signedDays; i++) {
                        rewardDays.get(i).setSigned(true);
                    }
                    calendarAdapter.setNewData(rewardDays);
                }
                // The text shows the total number of configured days, not the number signed.
                viewBinding.daysText.setText(ResourceUtils.getString2(R.string.tv_check_in_days, String.valueOf(rewardDays.size())));
            } else {
                viewBinding.multiStateView.setViewState(2);
            }
        } else {
            viewBinding.multiStateView.setViewState(2);
        }
        // UPDATE_DAILY_INIT is posted after both success and failure, so its listeners learn that
        // the load has ended either way.
        EventBus.getDefault().post("UPDATE_DAILY_INIT");
        RxUtils.disposeSafely(configRequest);
    }

    /** 配置加载失败 */
    private void onConfigError(Throwable throwable) throws Exception {
        EventBus.getDefault().post("UPDATE_DAILY_INIT");
        viewBinding.multiStateView.setViewState(1);
        RxUtils.disposeSafely(configRequest);
    }

    /** 请求签到 */
    private void requestCheckIn() {
        // signedToday comes only from the config, so this guard applies when the config reported
        // today as signed.
        if (signedToday)
            return;

        canCheckIn = false;
        checkInRequest = ApiClient.getApi().requestCheckInFinish(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckInSuccess, this::onCheckInError);
    }

    /** 签到请求成功 */
    private void onCheckInSuccess(BaseResponse response) throws Exception {
        if (response != null) {
            if (response.getData() != null) {
                SignInFinishResponse data = (SignInFinishResponse) response.getData();
                int calendarDay = data.getNday();
                if (rewardDays != null) {
                    // Every entry is rewritten here: with nday 4 of 7, entries 0 to 3 become
                    // signed and 4 to 6 unsigned. An nday larger than the list leaves all flags
                    // unchanged, but the adapter is still refreshed.
                    if (calendarDay <= rewardDays.size()) {
                        for (int i = 0; i < rewardDays.size(); i++) {
                            if (i < calendarDay) {
                                rewardDays.get(i).setSigned(true);
                            } else {
                                rewardDays.get(i).setSigned(false);
                            }
                        }
                    }
                    calendarAdapter.notifyDataSetChanged();
                }
                viewBinding.signinButton.setBackgroundResource(R.drawable.daily_sign_unable);
                viewBinding.signinButton.setTextColor(Color.WHITE);
                viewBinding.signinButton.setClickable(false);
                // A draw is offered only when enableDrawReward is 1; show2 stores the child
                // fragment manager and bindLayout displays the dialog.
                if (data.getEnableDrawReward() == 1) {
                    SignInRewardDialog.show2(getChildFragmentManager()).bindLayout();
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("days", String.valueOf(data.getNday()));
                MobclickAgent.onEvent(getHostContext(), "check_in_click", param);
            }
        }
        // canCheckIn is restored whether or not the response carried data.
        canCheckIn = true;
        RxUtils.disposeSafely(checkInRequest);
    }

    /** 签到请求失败 */
    private void onCheckInError(Throwable throwable) throws Exception {
        canCheckIn = true;
        RxUtils.disposeSafely(checkInRequest);
    }

    /**
     * UPDATE_DAILY_SIGN_IN makes the switch follow the current notification permission; other
     * strings are ignored.
     */
    @Subscribe
    @Override
    public void onMessageEvent(String event) {
        if (event.equals("UPDATE_DAILY_SIGN_IN")) {
            refreshRemindState();
        }
    }

    /**
     * A DailySignInEvent from another screen copies its checked state onto this switch.
     */
    @Subscribe
    public void onDailyEvent(DailySignInEvent event) {
        if (event != null) {
            viewBinding.switchCheckBox.setChecked(event.isChecked());
        }
    }
}
