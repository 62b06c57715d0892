/*
 * Shows a list of reward tasks, each of which the user can claim, with a reminder switch above the
 * list. A SignInTaskPresenter from providePresenter does the loading and claiming. This fragment
 * calls loadData at start-up, on pull-to-refresh and after every successful claim, and results
 * arrive through the View2 methods below. A claim tap shows a loading dialog that onDataRefreshed
 * dismisses. The reminder switch is kept in step with other screens through EventBus: a
 * DailySignInEvent carries its checked state, and string events trigger a recheck of notification
 * permission.
 */
package com.quabeno.live.ui.signin.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.databinding.MultiStateListBaseBinding;
import com.quabeno.live.network.bean.AwardResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.TaskResponse;
import com.quabeno.live.ui.signin.DailySignInEvent;
import com.quabeno.live.ui.signin.SignInTaskAdapter;
import com.quabeno.live.ui.signin.contract.SignInContract;
import com.quabeno.live.ui.signin.task.SignInTaskPresenter;
import com.quabeno.live.util.NotificationUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyRewardsFragment extends BaseMvpFragment implements SignInContract.View2 {

    private SignInTaskAdapter rewardAdapter;
    private LoadingDialog loadingDialog;
    @Override
    protected BaseContract.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_rewards;
    }

    @Override
    protected void initView(View view) {
        loadingDialog = LoadingDialog.newInstance(getChildFragmentManager());
        ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setOnCheckedChangeListener(this::onRemindChanged);
        ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setOnClickListener(this::onRemindDisabledClick);
        ((MultiStateListBaseBinding) viewBinding).refreshLayout.setOnRefreshListener(this::onRefresh);
        // Listeners are attached before setupRewardList, which sends the first loadData request.
        setupRewardList();
    }

    /**
     * The new state is broadcast only when system notifications are enabled for the app, but the
     * analytics event is logged for every change, with action open or close.
     */
    private void onRemindChanged(CompoundButton buttonView, boolean isChecked) {
        if (NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            EventBus.getDefault().post(new DailySignInEvent(isChecked));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("action", isChecked? "open" : "close");
        MobclickAgent.onEvent(getHostContext(), "remind_me_click", params);
    }

    /**
     * When notifications are off, a tap forces the switch back off and posts
     * UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED. The forced setChecked(false) also runs
     * onRemindChanged, which logs a close action and posts no DailySignInEvent because
     * notifications are off.
     */
    private void onRemindDisabledClick(View v) {
        if (!NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setChecked(false);
            EventBus.getDefault().post("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED");
        }
    }

    private void onRefresh() {
        ((SignInContract.Presenter) presenter).loadData();
    }

    private void setupRewardList() {
        rewardAdapter = new SignInTaskAdapter();
        // The adapter is bound and its click listener set before loadData is requested, so any
        // incoming data has an adapter to land in.
        rewardAdapter.bindToRecyclerView(((MultiStateListBaseBinding) viewBinding).recyclerView);
        ((MultiStateListBaseBinding) viewBinding).recyclerView.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
        rewardAdapter.setOnItemChildClickListener(this::onRewardItemClick);
        ((SignInContract.Presenter) presenter).loadData();
    }

    /**
     * A child-view tap claims the task at that position: the item is cast to
     * TaskResponse.TaskItem, the loading dialog is shown and claimReward receives the task id. An
     * empty list makes the tap do nothing.
     */
    private void onRewardItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<?> items = adapter.getData();
        if (items.size() > 0) {
            TaskResponse.TaskItem rewardItem = (TaskResponse.TaskItem) items.get(position);
            if (rewardItem != null) {
                loadingDialog.showLoading();
                ((SignInContract.Presenter) presenter).claimReward(rewardItem.getId());
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * The switch mirrors whether system notifications are enabled, not any stored reminder choice.
     */
    private void refreshRemindState() {
        if (NotificationUtils.isNotificationEnabled(SocialApplication.getInstance())) {
            ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setChecked(true);
        } else {
            ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setChecked(false);
        }
    }

    /**
     * Only UPDATE_DAILY_SIGN_IN is handled; every other string event is ignored.
     */
    @Subscribe
    @Override
    public void onMessageEvent(String event) {
        if (event.equals("UPDATE_DAILY_SIGN_IN")) {
            refreshRemindState();
        }
    }

    /**
     * CompoundButton notifies its listener only when the state actually changes, so the
     * DailySignInEvent that onRemindChanged may post in return does not echo back without end.
     */
    @Subscribe
    public void onDailyEvent(DailySignInEvent event) {
        if (event != null) {
            ((MultiStateListBaseBinding) viewBinding).switchCheckBox.setChecked(event.isChecked());
        }
    }

    protected SignInContract.Presenter providePresenter() {
        return new SignInTaskPresenter();
    }

    /**
     * State 0 is kept while a refresh is running or the list has items; otherwise state 3 is used.
     */
    @Override
    public void updateViewState() {
        if (((MultiStateListBaseBinding) viewBinding).refreshLayout.isRefreshing() || rewardAdapter.getItemCount() > 0) {
            ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(0);
        } else {
            ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(3);
        }
    }

    /**
     * Closes both the claim's loading dialog and the pull-to-refresh spinner, then chooses state 0
     * for a non-empty list and state 2 for an empty one.
     */
    @Override
    public void onDataRefreshed() {
        loadingDialog.dismissAllowingStateLoss();
        ((MultiStateListBaseBinding) viewBinding).refreshLayout.setRefreshing(false);
        if (rewardAdapter != null) {
            rewardAdapter.loadMoreComplete();
            if (rewardAdapter.getItemCount() > 0) {
                ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(0);
            } else {
                ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(2);
            }
        }
    }

    /**
     * State 1 is used only when the list is empty; with items the list stays in state 0.
     */
    @Override
    public void showPlaceholder() {
        if (rewardAdapter.getItemCount() > 0) {
            ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(0);
        } else {
            ((MultiStateListBaseBinding) viewBinding).multiStateView.setViewState(1);
        }
    }

    /**
     * A null response, data object or task list leaves the adapter unchanged. The header text is
     * set whenever data is present, with the total award passed as a string into tv_un_rewards.
     */
    @Override
    public void showRewardList(BaseResponse<TaskResponse> response2) {
        if (response2 != null) {
            TaskResponse taskResponse = response2.getData();
            if (taskResponse != null) {
                ((MultiStateListBaseBinding) viewBinding).contentText.setText(ResourceUtils.getString2(R.string.tv_un_rewards, String.valueOf(taskResponse.getAward())));
                ArrayList<TaskResponse.TaskItem> tasks = taskResponse.getTasks();
                if (tasks != null) {
                    rewardAdapter.setNewData(tasks);
                }
            }
        }
    }

    /**
     * A successful claim reloads the list so the claimed task's new state appears, then shows a
     * toast with the amount from the response.
     */
    @Override
    public void onClaimSuccess(BaseResponse<AwardResponse> response) {
        ((SignInContract.Presenter) presenter).loadData();
        int icon = R.drawable.icon_new_correct;
        ToastUtils2.show(false, ResourceUtils.getString2(R.string.toast_congratulations, String.valueOf(response.getData().getAward())), icon);
    }

    /**
     * Supplies the host activity as the context this view exposes through ContextView.
     */
    @Override
    public Context getContext2() {
        return activity;
    }
}
