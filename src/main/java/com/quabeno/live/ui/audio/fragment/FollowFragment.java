/*
 * Lists the users the current user follows, 20 per page, and lets taps add them to or remove them
 * from the selection kept statically in ShareSelectUsersDialog. onCreateView finds the views, then
 * onViewCreated sets up the adapter and starts the first load. loadData, the two reply handlers
 * and onDestroyView share the page counter and one request handle. After each tap, the attached
 * dialog, if there is one, refreshes its send button and receives the user id.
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
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.ui.audio.adapter.UserAdapter;
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowFragment extends Fragment {

    private RecyclerView recyclerView;
    private UserAdapter adapter;

    private SwipeRefreshLayout refreshLayout;
    private MultiStateView stateView;
    /**
     * Only one request runs at a time; loadData disposes the previous one before starting another.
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
     * Dialog told about selection changes; it may stay null, and taps then still change the
     * selection.
     */
    private ShareSelectUsersDialog selection;
    /**
     * Returns this so the call can be chained after newInstance.
     */
    public FollowFragment setSelection(ShareSelectUsersDialog selection) {
        this.selection = selection;
        return this;
    }

    private void initList() {
        adapter = new UserAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(this::onItemClick);
        // The first page loads as soon as the list is wired up.
        loadData(true);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Reads the tapped item from this fragment's adapter rather than from the listener's adapter
     * argument.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FollowResponse follow = (FollowResponse) this.adapter.getData().get(position);
        long userId = follow.getUserId();
        
        // 切换选中状态
        if (ShareSelectUsersDialog.isUserSelected(userId)) {
            ShareSelectUsersDialog.deselectUser(userId);
        } else {
            // At most 9 users can be selected; a tap on an unselected row beyond that changes
            // nothing, though the row is still redrawn.
            if (ShareSelectUsersDialog.getSelectedUsers().size() < 9) {
                ShareSelectUsersDialog.selectUser(userId);
            }
        }
        
        this.adapter.notifyItemChanged(position);
        
        // 通知选择变化
        if (selection != null) {
            selection.updateSendButton();
            // The dialog is told twice about the same user, first with 0 and then with 1.
            selection.dispatchUserSelection(0, userId);
            selection.dispatchUserSelection(1, userId);
        }
    }

    private void loadData(boolean isRefresh) {
        // State 3 is for an empty list with no pull-to-refresh running; otherwise the list stays
        // shown with state 0.
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // When offline, both spinners stop, state 1 shows, and page is left unchanged because no
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            stateView.setViewState(1);
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            // The page moves forward here, before the request; onLoadError puts it back if the
            // load-more fails.
            page++;
        }
        disposable = ApiClient.getInstance().getFollow(page,20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDataLoaded(isRefresh, response),
                        throwable -> onLoadError(isRefresh, throwable)
                );
    }

    /**
     * Null data keeps the existing rows or shows state 1. Otherwise a refresh replaces the list,
     * and a load-more appends a non-empty page or ends load-more on an empty one. State 0 or 2
     * then follows from whether any rows remain.
     */
    private void onDataLoaded(boolean isRefresh, BaseResponse response) throws Exception {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (CommonUtils.isNotNull(response.getData())) {
            if (isRefresh) {
                adapter.setNewData((List<FollowResponse>) response.getData());
            } else {
                if (((ArrayList<FollowResponse>) response.getData()).size() > 0) {
                    adapter.addData((Collection<? extends FollowResponse>) response.getData());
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
     * Stops the refresh spinner; a failed load-more puts the page back and shows the retry row.
     */
    private void onLoadError(boolean isRefresh, Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        if (!isRefresh) {
            page--;
            adapter.loadMoreFail();
        }
        // After a failure, existing rows stay visible and state 1 shows only when the list is
        // empty.
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Disposing here stops a late reply from updating the list after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
    }

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the id to the adapter's refreshItem; does nothing before initList has created the
     * adapter.
     */
    public void removeItem(long userId) {
        if (this.adapter != null) {
            this.adapter.refreshItem(userId);
        }
    }
}
