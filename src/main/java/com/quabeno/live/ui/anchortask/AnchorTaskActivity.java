/*
 * Shows a coin total and a sectioned list of tasks, and lets the user open a task's link or claim
 * its reward. initView wires the views and asks the presenter to load tasks. The presenter then
 * calls back showLoading, showTasks, hideLoading or showError, and after a claim it calls
 * onRewardResult, which reloads the list on success. The adapter, the loading dialog and the
 * page's multi-state view are shared state that these callbacks read and update.
 */
package com.quabeno.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.databinding.PageRefreshBindingBase;
import com.quabeno.live.network.bean.AnchorTask;
import com.quabeno.live.network.bean.AnchorTaskList;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.widget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorTaskActivity extends BaseMvpActivity implements AnchorTaskContract.AnchorTaskViewContract {

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, because Android will not
     * start an activity outside a task otherwise.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorTaskActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, AnchorTaskActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Created in initRecyclerView and read without a null check by showLoading and showError, so
     * it must exist before any load starts.
     */
    private AnchorTaskAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_task;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        applyStatusBar(true);
        ((PageRefreshBindingBase)binding).imgBack.setOnClickListener(this::onBackClick);

        // Must run before the loadTasks call at the end of initView, since that call's showLoading
        // reads the adapter's item count.
        initRecyclerView();

        ((PageRefreshBindingBase)binding).refreshLayout.setOnRefreshListener(this::onRefresh);
        ((PageRefreshBindingBase)binding).okText.setOnClickListener(this::onRulesClick);

        ((AnchorTaskContract.AnchorTaskPresenterContract) presenter).loadTasks();
    }

    private void onBackClick(View view) {
        Activity activity = this;
        activity.finish();
    }

    private void onRefresh() {
        ((AnchorTaskContract.AnchorTaskPresenterContract) presenter).loadTasks();
    }

    private void onRulesClick(View view) {
        AnchorTaskRulesActivity.start(this);
    }

    private void initRecyclerView() {
        this.adapter = new AnchorTaskAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(((PageRefreshBindingBase)binding).recyclerView);
        ((PageRefreshBindingBase)binding).recyclerView.setLayoutManager(
                new CustomLinearLayoutManager(SocialApplication.getInstance(), 1, false));

        // Only views that a holder registers with addOnClickListener fire this listener; the task
        // holder registers its reward text.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        if (data.size() == 0){
            return;
        }

        Object item = data.get(position);
        if (item instanceof AnchorTask) {
            AnchorTask anchorTask = (AnchorTask) item;
            // Status 1 opens the task's link if it has one. Status 2 shows the dialog, which
            // hideLoading later dismisses, and then claims the reward by id. Any other status, 3
            // included, does nothing.
            switch (anchorTask.getStatus()) {
                case 1: {
                    String link = anchorTask.getLink();
                    if (!TextUtils.isEmpty(link)){
                        JumpRouter.openLink(SocialApplication.getInstance(), link);
                    }
                }break;
                case 2:{
                    showLoadingDialog();

                    ((AnchorTaskContract.AnchorTaskPresenterContract) presenter).rewardTask(anchorTask.getId());
                }break;
                default:break;
            }
        }
    }

    @Override
    public void showLoading() {
        // State 3 appears only when no pull-to-refresh is running and there are no rows yet.
        // Otherwise state 0 keeps the current rows visible while the request runs.
        if (!((PageRefreshBindingBase)binding).refreshLayout.isRefreshing() && adapter.getItemCount() <=0){
            ((PageRefreshBindingBase)binding).multiStateView.setViewState(3);
        }else {
            ((PageRefreshBindingBase)binding).multiStateView.setViewState(0);
        }
    }

    @Override
    public void hideLoading() {
        ((PageRefreshBindingBase)binding).refreshLayout.setRefreshing(false);

        if (adapter != null) {
            adapter.loadMoreComplete();
            // The presenter calls this after showTasks, so the count already includes the new
            // rows; an empty result ends in state 2.
            if (adapter.getItemCount() > 0) {
                ((PageRefreshBindingBase)binding).multiStateView.setViewState(0);
            }else {
                ((PageRefreshBindingBase)binding).multiStateView.setViewState(2);
            }
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            // dismissAllowingStateLoss lets the dialog close even if the response arrives after
            // the activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError() {
        ToastUtils2.showError(1000);
        // A failed reload leaves the existing rows on screen; state 1 is used only when there is
        // nothing to show.
        if (adapter.getItemCount() > 0) {
            ((PageRefreshBindingBase)binding).multiStateView.setViewState(0);
        }else {
            ((PageRefreshBindingBase)binding).multiStateView.setViewState(1);
        }
    }

    @Override
    public void showTasks(BaseResponse<AnchorTaskList> response) {
        AnchorTaskList data = response.getData();
        if (data != null){

            ArrayList<AnchorTask> everydayTask = data.getEverydayTask();
            ArrayList<AnchorTask> basicTask = data.getBasicTask();

            // Flattens the response into one list with a header row before each non-empty group,
            // basic tasks first. With 2 basic and 3 daily tasks the list has 7 rows: header, 2
            // basic, header, 3 daily. With both groups null or empty the list is empty.
            ArrayList<AnchorTask> taskArrayList = new ArrayList<>();

            if (basicTask != null && basicTask.size() > 0){

                // Header rows are plain AnchorTask objects with adapter type 1, a title and a
                // colour. The section holder parses the colour with Color.parseColor, so it must
                // be a valid colour string.
                AnchorTask basicSection = new AnchorTask();//分组标题项
                basicSection.setAdapterType(1);
                basicSection.setBgColor("#ffffff");
                basicSection.setAdapterTitle(ResourceUtils.getString3(R.string.tv_basic_tasks));

                taskArrayList.add(basicSection);
                taskArrayList.addAll(basicTask);
            }

            if (everydayTask != null && everydayTask.size() > 0){

                AnchorTask everySection = new AnchorTask();//分组标题项
                everySection.setAdapterType(1);
                everySection.setBgColor("#F3F3F3");
                everySection.setAdapterTitle(ResourceUtils.getString3(R.string.tv_daily_tasks));

                taskArrayList.add(everySection);
                taskArrayList.addAll(everydayTask);
            }

            adapter.setNewData(taskArrayList);

            ((PageRefreshBindingBase)binding).titleText.setText(String.valueOf(data.getCoin()));
        }
    }

    @Override
    public void onRewardResult(BaseResponse<String> baseResponse) {
        // Only status 200 reloads the list to show the new task states and coin total; a null or
        // other response leaves the list as it is.
        if (baseResponse != null && baseResponse.getStatus() == 200){
            ((AnchorTaskContract.AnchorTaskPresenterContract) presenter).loadTasks();
        }
    }

    private void showLoadingDialog() {
        // The dialog is created once and reused; returning while it is showing stops repeated
        // claim taps from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(this.getSupportFragmentManager());
        }

        if (loadingDialog.isShowing()) {
            return;
        }

        loadingDialog.showDialog();
    }

    @Override
    public Context getContext2() {
        return context;
    }

    protected AnchorTaskContract.AnchorTaskPresenterContract newPresenter() {
        return new AnchorTaskPresenter();
    }

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return newPresenter();
    }
}
