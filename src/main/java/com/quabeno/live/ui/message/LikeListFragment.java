/*
 * Shows a pull-to-refresh list of FollowResponse users with NearbyUserAdapter, 20 per page,
 * through the presenter's loadFollow. setupList builds the adapter and sends the first refresh;
 * further refreshes follow onFragmentVisible and a "REFRESH_LIKE" string on the event bus. Two
 * counters track paging: requestedPage is what the latest request asked for, page is the last page
 * whose rows arrived, and a load-more response with rows copies the first into the second.
 */
package com.quabeno.live.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.databinding.RefreshRecyclerBaseBinding2;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.ui.message.adapter.NearbyUserAdapter;
import com.quabeno.live.ui.message.contract.ChatListContract;
import com.quabeno.live.ui.message.presenter.FollowPresenter;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LikeListFragment extends BaseMvpFragment<ChatListContract.Presenter, RefreshRecyclerBaseBinding2> implements ChatListContract.View2  {

    private NearbyUserAdapter adapter;
    /**
     * Last page whose rows were added; a request alone does not raise it, and an empty load-more
     * leaves it unchanged.
     */
    private int page = 1;
    /**
     * Page sent in the most recent request, read back in showLoadMoreResult.
     */
    private int requestedPage = 1;

    @Override
    protected BaseContract.Presenter createPresenter() {
      return createFollowPresenter();
    }

    public static LikeListFragment newInstance() {
        Bundle args = new Bundle();

        LikeListFragment fragment = new LikeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
       setupList();
    }

    private void setupList() {
        adapter = new NearbyUserAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMoreData, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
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
        loadData(true);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    public void loadData(boolean isRefreshAction) {
        // A refresh short-circuits before adapter is read; an empty list also restarts at page 1.
        if(isRefreshAction || adapter.getData().size() == 0){
            page = 1;
            // Both counters reset when the request is sent, so a refresh never continues from an
            // older page.
            requestedPage = 1;
        }else{
            // The next page is requested; page is raised only when that page arrives.
            requestedPage = page + 1;
        }
        presenter.loadFollow(requestedPage, 20, isRefreshAction);
    }

    protected ChatListContract.Presenter createFollowPresenter() {
        return new FollowPresenter();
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
    public void showRefreshResult(BaseResponse<ArrayList<FollowResponse>> response) {
        ArrayList<FollowResponse> beans = response.getData();
        adapter.setNewData(beans);
        // Jumps back to the top so the refreshed list is seen from its first row.
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void showLoadMoreResult(BaseResponse<ArrayList<FollowResponse>> response) {
        ArrayList<FollowResponse> beans = response.getData() ;
        if( beans != null && beans.size() > 0 ){
            adapter.addData(beans);
            // Example: with page 3, load more sets requestedPage to 4; when its rows arrive page
            // becomes 4 and the next load asks for 5.
            page = requestedPage;
        }else{
            // A null or empty result means no further pages; page keeps its value.
            adapter.loadMoreEnd();
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String messageEvent) {
        // Only the exact string "REFRESH_LIKE" refreshes the list.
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
        return R.layout.im_like_list_fragment;
    }
}
