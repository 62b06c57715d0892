/*
 * Screen listing follow-me entries in a pull-to-refresh list loaded 20 rows a page through the
 * presenter's loadFollowMe. initView sends the first refresh request and then builds the adapter;
 * results come back through showRefreshResult or showLoadMoreResult, and hideLoading stops both
 * the refresh spinner and the load-more footer. The page field holds the last page received, so it
 * changes only when results arrive and never when a request is sent.
 */
package com.quabeno.live.ui.message;

import android.content.Context;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.databinding.RefreshListBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.ui.message.adapter.OnlineUserAdapter;
import com.quabeno.live.ui.message.contract.RewardListContract;
import com.quabeno.live.ui.message.presenter.FollowMePresenter;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;

import java.util.ArrayList;

public class FollowMeActivity extends BaseMvpActivity<RewardListContract.Presenter, RefreshListBinding> implements RewardListContract.View2 {
    private OnlineUserAdapter adapter;
    private int page = 1;

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
      return createPresenter() ;
    }

    protected RewardListContract.Presenter createPresenter() {
        return new FollowMePresenter();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.backButton.setOnClickListener(this::onBackClick);
        // Sent before setupRecyclerView, while adapter is still null; passing true short-circuits
        // the condition in onNetChanged so adapter is not read.
        onNetChanged(true);
        setupRecyclerView();
    }

    private void onBackClick(View view) {
        finish() ;
    }

    private void setupRecyclerView() {
        adapter = new OnlineUserAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMoreData, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
    }

    private void loadMoreData() {
        onNetChanged(false);
    }

    private void refreshData() {
        onNetChanged(true);
    }

    private void onNetChanged(boolean isRefreshAction) {
        int nextPage;
        // An empty list also restarts at page 1, since nothing has been loaded to continue from.
        if(isRefreshAction || adapter.getData().size() == 0){
            nextPage = 1;
        }else{
            // page holds the last page that arrived and is raised only when results come back,
            // so a load that fails asks for the same page again.
            nextPage = page + 1;
        }
        presenter.loadFollowMe(nextPage, 20, isRefreshAction);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        // adapter is assigned only in setupRecyclerView, which runs after the first request goes
        // out.
        if(adapter != null){
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRefreshResult(BaseResponse<FollowMeResponse> response) {
        ArrayList<FollowMeResponse.FollowMe> beans = response.getData().getFollowMes();
        // A refresh replaces the whole list rather than appending to it.
        adapter.setNewData(beans);
        page = 1;
    }

    @Override
    public void showLoadMoreResult(BaseResponse<FollowMeResponse> response) {
        ArrayList<FollowMeResponse.FollowMe> beans = response.getData().getFollowMes();
        if( beans != null && beans.size() > 0 ){
            // If the list was empty the request was for page 1, so page becomes 1; otherwise it
            // moves on by one, for example from 2 to 3 once the third page's rows arrive.
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(beans);
        }else{
            // A null or empty page means there is no more data, so the load-more footer is put in
            // its end state.
            adapter.loadMoreEnd();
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
