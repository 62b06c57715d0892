/*
 * Lists users returned by the getFollowMe request in a RankAdapter, 20 per page, and lets taps
 * toggle each user in the selection held statically by ShareSelectUsersDialog. onCreateView looks
 * up the views, and onViewCreated then builds the adapter and loads the first page. loadData and
 * its reply handlers share the page counter and one request handle, which onDestroyView also
 * disposes. Each tap ends by updating the attached dialog, if one was set.
 */
package com.quabeno.live.ui.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.ui.audio.adapter.RankAdapter;
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowMeFragment extends Fragment {

    private RecyclerView recyclerView;
    private RankAdapter adapter;

    private SwipeRefreshLayout refreshLayout;
    private MultiStateView stateView;
    /**
     * Handle of the request in flight; loadData disposes it before starting a new one.
     */
    private Disposable disposable;
    private int page = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_daily, null);
        refreshLayout = view.findViewById(R.id.refresh);
        stateView = view.findViewById(R.id.multi_view);
        recyclerView = view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    /**
     * Dialog notified of selection changes; when it is null, taps still update the shared
     * selection.
     */
    private ShareSelectUsersDialog selection;
    /**
     * Returns this so it can follow newInstance in one expression.
     */
    public FollowMeFragment setSelection(ShareSelectUsersDialog selection) {
        this.selection = selection;
        return this;
    }

    private void initList() {
        adapter = new RankAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(this::onItemClick);
        // The first load starts right after the adapter and listeners are in place.
        loadData(true);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Items are taken from this fragment's RankAdapter, cast to FollowMeResponse.FollowMe.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FollowMeResponse.FollowMe followMe = (FollowMeResponse.FollowMe) this.adapter.getData().get(position);
        long userId = followMe.getUserId();
        
        // 切换选中状态
        if (ShareSelectUsersDialog.isUserSelected(userId)) {
            ShareSelectUsersDialog.deselectUser(userId);
        } else {
            // Selection is capped at 9 users; once 9 are chosen, tapping another unselected row
            // only redraws it.
            if (ShareSelectUsersDialog.getSelectedUsers().size() < 9) {
                ShareSelectUsersDialog.selectUser(userId);
            }
        }
        
        this.adapter.notifyItemChanged(position);
        
        // 通知选择变化
        if (selection != null) {
            selection.updateSendButton();
            selection.dispatchUserSelection(0, userId);
            // The dialog gets the id twice, with 0 and then with 2.
            selection.dispatchUserSelection(2, userId);
        }
    }

    private void loadData(boolean isRefresh) {
        // Shows state 3 only for an empty list without a pull-to-refresh; otherwise the list stays
        // on state 0.
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // Without a network the spinners stop, state 1 shows, and page is not touched, since
        // nothing is requested.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            stateView.setViewState(1);
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            // The page is raised before the request; onLoadError puts it back if the load-more
            // fails.
            page++;
        }
        disposable = ApiClient.getInstance().getFollowMe(page,20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDataLoaded(isRefresh, response),
                        throwable -> onLoadError(isRefresh, throwable)
                );
    }

    /**
     * Both the data and its getFollowMes list must be non-null. Otherwise existing rows remain or
     * state 1 shows. A refresh replaces the rows, a load-more appends a non-empty page or ends
     * load-more on an empty one, and state 0 or 2 then follows from the row count.
     */
    private void onDataLoaded(boolean isRefresh, BaseResponse response) throws Exception {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (CommonUtils.isNotNull(response.getData()) && CommonUtils.isNotNull(((FollowMeResponse) response.getData()).getFollowMes())) {
            if (isRefresh) {
                adapter.setNewData(((FollowMeResponse) response.getData()).getFollowMes());
            } else {
                if (((FollowMeResponse) response.getData()).getFollowMes().size() > 0) {
                    adapter.addData(((FollowMeResponse) response.getData()).getFollowMes());
                } else {
                    adapter.loadMoreEnd();
                }
            }

            if (adapter != null) {
                adapter.loadMoreComplete();
                if (adapter.getItemCount() > 0) {
                    stateView.setViewState(0);
                } else {
                    stateView.setViewState(2);
                }
            }
        }else {
            if (adapter.getItemCount() > 0) {
                stateView.setViewState(0);
            } else {
                stateView.setViewState(1);
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Stops the refresh spinner; a failed load-more lowers page again and switches the footer to
     * its failed state.
     */
    private void onLoadError(boolean isRefresh, Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        if (!isRefresh) {
            page--;
            adapter.loadMoreFail();
        }
        // Existing rows keep state 0; state 1 shows only when nothing is listed.
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Drops any pending reply so it cannot update the list after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
    }

    public static FollowMeFragment newInstance() {
        FollowMeFragment fragment = new FollowMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the id to the adapter's refreshItem; it is skipped until initList has created the
     * adapter.
     */
    public void removeItem(long userId) {
        if (this.adapter != null) {
            this.adapter.refreshItem(userId);
        }
    }

}
