/*
 * Fragment form of the follow-me list: a pull-to-refresh list loaded 20 rows a page through the
 * presenter's loadFollowMe. setupList builds the adapter and sends the first refresh; the list
 * refreshes again each time onFragmentVisible runs and whenever the exact string "REFRESH_LIKE"
 * arrives on the event bus. Here page is reset to 1 when a refresh is sent, and raised by one only
 * when a load-more response brings rows.
 */
package com.quabeno.live.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.databinding.RefreshListBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.ui.message.adapter.OnlineUserAdapter;
import com.quabeno.live.ui.message.contract.RewardListContract;
import com.quabeno.live.ui.message.presenter.FollowMePresenter;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FollowMeFragment extends BaseMvpFragment<RewardListContract.Presenter, RefreshListBinding> implements RewardListContract.View2 {


    private OnlineUserAdapter adapter;
    private int page = 1;

    @Override
    protected BaseContract.Presenter createPresenter() {
       // Supplies the base class with the presenter from createFollowMePresenter.
       return  createFollowMePresenter();
    }

    public static FollowMeFragment newInstance() {
        // The bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();

        FollowMeFragment fragment = new FollowMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        setupList();
    }

    private void setupList() {
        adapter = new OnlineUserAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMoreData, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        // The first load goes out only after adapter is set, since load-more calls to loadData
        // read it.
        loadData(true);
    }

    private void loadMoreData() {
        loadData(false);
    }

    private void refreshData() {
        loadData(true);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Refreshes from page 1 each time the base class reports the fragment visible.
        loadData(true);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    public void loadData(boolean isRefreshAction) {
        // A refresh, or a load more on an empty list, resets to page 1. Otherwise the next page is requested.
        if(isRefreshAction || adapter.getData().size() == 0){
            // The reset happens when the request is sent, so page is 1 even if the refresh never
            // answers.
            page = 1;
            presenter.loadFollowMe(page, 20, isRefreshAction);
        }else{
            // page moves on only when the response arrives, so a failed load asks for the same page again.
            presenter.loadFollowMe(page + 1, 20, isRefreshAction);
        }
    }

    protected RewardListContract.Presenter createFollowMePresenter() {
        return new FollowMePresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        if(adapter != null){
            // adapter is assigned only in setupList.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRefreshResult(BaseResponse<FollowMeResponse> response) {
        ArrayList<FollowMeResponse.FollowMe> beans = response.getData().getFollowMes();
        // page is left alone here because loadData already set it to 1 for the refresh.
        adapter.setNewData(beans);
    }

    @Override
    public void showLoadMoreResult(BaseResponse<FollowMeResponse> response) {
        ArrayList<FollowMeResponse.FollowMe> beans = response.getData().getFollowMes();
        if( beans != null && beans.size() > 0 ){
            // Example: with page 1, load more asks for 2; when rows arrive page becomes 2 and the
            // next load asks for 3.
            page++;
            adapter.addData(beans);
        }else{
            // A null or empty result ends load-more and page keeps its value.
            adapter.loadMoreEnd();
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String messageEvent) {
        // Only this exact string triggers a refresh; any other string event is ignored.
        if (TextUtils.equals("REFRESH_LIKE",messageEvent)){
            loadData(true);
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_me;
    }
}
