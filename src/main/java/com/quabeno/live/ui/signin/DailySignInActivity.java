/*
 * Shows a two-tab pager for check-in and daily rewards, and jumps to the second tab when started
 * with the "daily_task" extra set. Listeners in both directions keep the tabs and the pager in
 * step. Each resume posts a refresh string on EventBus. Incoming events either prompt the user to
 * turn on notifications or send the reminder choice to the server. Coming back from notification
 * settings after that prompt shows a one-time toast.
 */
package com.quabeno.live.ui.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.AbstractTabPagerBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.message.TabEntity;
import com.quabeno.live.ui.signin.fragment.DailyRewardsFragment;
import com.quabeno.live.ui.signin.fragment.DailySigninFragment;
import com.quabeno.live.util.NotificationUtils;
import com.quabeno.live.util.RxUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailySignInActivity extends BaseActivity<AbstractTabPagerBinding> {

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts such as the application, because
     * Android will not start an activity from those without it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DailySignInActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Tab entries, titles and fragments are filled in the same order, so in all three lists index
     * 0 is check-in and index 1 is rewards.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    private String[] tabTitles = new String[2];
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The pending reminder request; it is replaced on each toggle and disposed when it finishes.
     */
    private Disposable remindDisposable;

    /**
     * Read from the intent in initData but used in updateSecureFlag, so the jump to the rewards
     * tab happens only if initData runs before initView.
     */
    private boolean openDailyTask;

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.imgBack.setOnClickListener(this::onBackClick);
        updateSecureFlag();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds the tabs, the fragments and the pager. The lists are only appended to, so a second
     * call would duplicate every tab and fragment.
     */
    private void updateSecureFlag() {
        tabTitles[0] = getString(R.string.tab_check_in);
        tabTitles[1] = getString(R.string.tab_dailyrewards);

//将title 存进去
        for (String aTabTitles : tabTitles) {
            tabEntities.add(new TabEntity(aTabTitles));
        }

        fragments.add(new DailySigninFragment());
        fragments.add(new DailyRewardsFragment());

        binding.tabLayout.setTabData(tabEntities);

        // Swiping the pager moves the tab highlight; the tab-select listener does the reverse.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // A limit equal to the page count keeps both fragments alive instead of destroying the one
        // that is off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter returns the fragment instances created above rather than making new ones for
        // each position.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
//底部 tab 切换事件监听
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Position 1 is the rewards tab.
        if (openDailyTask) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            openDailyTask = intent.getBooleanExtra("daily_task", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the return from notification settings.
        EventBus.getDefault().post("UPDATE_DAILY_SIGN_IN");

        // Set only by onRemindSettings and cleared here, so the toast shows once per visit to
        // settings.
        if (notificationSettingPending) {
            notificationSettingPending = false;
            Toast.makeText(SocialApplication.getInstance(), getString(R.string.signin_notification_result), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        // Any other string posted on the bus is ignored here.
        if (TextUtils.equals("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED", event)) {
            checkNotificationPermission();
        }
    }

    @Subscribe
    public void onDailyEvent(DailySignInEvent event) {
        // A null event is ignored; otherwise its flag is sent as the reminder setting.
        if (event != null) {
            onNetChanged(event.isChecked());
        }
    }

    /**
     * True from the moment the prompt opens notification settings until the next onResume.
     */
    private boolean notificationSettingPending;

    private void checkNotificationPermission() {
        // If notifications are already enabled, no dialog is built.
        if (!NotificationUtils.areNotificationsEnabled(SocialApplication.getInstance())) {
            CustomDialog dialog = CustomDialog.newInstance(getSupportFragmentManager(),
                    true, false,
                    getString(R.string.signin_remind_title), getString(R.string.signin_remind_des),
                    getString(R.string.signin_remind_settings), getString(R.string.signin_remind_close));
            dialog.setDefaultClickListener();
            dialog.setCancelListener(view -> onRemindCancel(dialog, view));
            dialog.setOkListener(view -> onRemindSettings(dialog, view));
        }
    }

    private static void onRemindCancel(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Records the pending return so that the next onResume shows the result toast.
     */
    private void onRemindSettings(CustomDialog dialog, View view) {
        NotificationUtils.openNotificationSettings(this);
        notificationSettingPending = true;
        dialog.dismiss();
    }

    /**
     * Sends 1 when checked and 0 otherwise, keyed by the Firebase instance id. Any earlier request
     * still pending is cancelled, so only the latest toggle is sent.
     */
    private void onNetChanged(boolean checked) {
        RxUtils.disposeSafely(remindDisposable);
        // The request runs on the IO scheduler, and its outcome is handled on the main thread.
        remindDisposable = ApiClient.getApi().requestCheckInRemind(FirebaseInstanceId.getInstance().getToken(), checked ? 1 : 0,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemindSuccess, this::onRemindError);
    }

    /**
     * Success and error both only release the subscription, so the user sees no result of the
     * reminder call.
     */
    private void onRemindSuccess(BaseResponse response) throws Exception {
        RxUtils.disposeSafely(remindDisposable);
    }

    private void onRemindError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(remindDisposable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_signin;
    }

}
