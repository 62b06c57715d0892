/*
 * Shows a room's daily contribution ranking as a paged network list and opens a user's profile
 * dialog when a row is tapped. loadPage sets the page number. requestDaily then replaces any
 * pending request with a new RxJava call on the io scheduler. The result arrives on the main
 * thread in onDailyLoaded or onLoadFailed, which update the load-more footer, the refresh spinner
 * and the state view. Mention and gift actions from the profile dialog go out through the listener
 * set by setListener.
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
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RankUserInfo;
import com.quabeno.live.ui.audio.adapter.AudioRankAdapter;
import com.quabeno.live.ui.audio.dialog.ContributionDialog;
import com.quabeno.live.ui.audio.dialog.UserDetailsDialog;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import io.reactivex.disposables.Disposable;

public class DailyContributeFragment extends Fragment {
    SwipeRefreshLayout refreshLayout;
    MultiStateView stateView;
    RecyclerView recyclerView;
    /**
     * Optional receiver for users picked in the profile dialog; while it is null, mention and gift
     * actions have no effect.
     */
    private ContributionDialog.OnContributionSelectListener listener;

    public DailyContributeFragment setListener(ContributionDialog.OnContributionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    AudioRankAdapter adapter;
    private Disposable disposable;
    /**
     * One-based page index sent with each request; onLoadFailed steps it back when a load-more
     * request fails.
     */
    private int page = 1;
    /**
     * Read from the ROOM_ID argument in onViewCreated; stays 0 when there are no arguments.
     */
    long roomId;

    /**
     * The room id travels in the arguments bundle so that onViewCreated can read it back.
     */
    public static DailyContributeFragment newInstance(long id) {
        DailyContributeFragment fragment = new DailyContributeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("ROOM_ID");
        }
        // Logs an analytics event each time the view is created.
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_contributes_daily");
        initView();
    }

    private void initView() {
        adapter = new AudioRankAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(this::onItemClick);
        loadPage(true);
    }

    private void loadMore() {
        loadPage(false);
    }

    private void refresh() {
        loadPage(true);
    }

    /**
     * Uses the adapter passed by the click callback. The empty-list and null-item checks stop a
     * stale click before showProfileDialog.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_contributes_view_profile");
        List list = adapter.getData();
        if (list.size() == 0) return;
        RankUserInfo item = (RankUserInfo) list.get(position);
        if (item == null) return;
        showProfileDialog(roomId, item.getUserId());
    }

    /**
     * The dialog is shown through the child fragment manager. Seat and kick actions only close it.
     * Mention and gift actions forward the user to listener and leave it open. Confirm and mute
     * are ignored here.
     */
    private void showProfileDialog(long roomId, long userId) {
        UserDetailsDialog dialog = UserDetailsDialog.newInstance(getChildFragmentManager(), roomId, userId);
        dialog.setDismissListener(new UserDetailsDialog.UserDetailsListener() {
            @Override
            public void onSeatAction(long userId, int action) {
                dialog.dismiss();
            }

            @Override
            public void onKickUser(long userId, int duration) {
                dialog.dismiss();
            }

            @Override
            public void onMentionUser(long userId, String userName) {
                if (listener != null) {
                    listener.onUserSelected(userId, userName);
                }
            }

            @Override
            public void onGiftSend(long userId, String avatar, String userName) {
                if (listener != null) {
                    listener.onUserSelectedWithExtra(userId, avatar, userName);
                }
            }

            @Override
            public void onUserConfirmed(long userId) {

            }

            @Override
            public void onMuteUser(long userId, int duration) {

            }
        });
        dialog.show();
    }

    /**
     * Example: after a refresh page is 1, the first scroll to the end makes it 2 and the next
     * makes it 3.
     */
    private void loadPage(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        requestDaily(roomId, refresh);
    }

    /**
     * Disposing the previous subscription first means only the latest request can write to the
     * list, so an older page cannot land after a refresh. Each call sends a fresh random UUID and
     * the current time along with the room id, the page and a page size of 20.
     */
    private void requestDaily(long roomId, boolean isRefresh) {
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        RxUtils.disposeSafely(disposable);
        disposable = ApiClient.getService().daily(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId, page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onDailyLoaded(isRefresh, data), throwable -> onLoadFailed(isRefresh, throwable));
    }

    /**
     * A refresh replaces the data even when the payload is empty. A load-more with a null or empty
     * payload calls loadMoreEnd, which stops further paging. After the update, state 0 shows when
     * rows exist and state 2 when none do.
     */
    private void onDailyLoaded(boolean isRefresh, BaseResponse data) throws Exception {
        // Both checks test the same response object; a null data payload is checked before the
        // load-more cast below.
        if (CommonUtils.isNotNull(data) && CommonUtils.isNotNull(data)) {
            adapter.loadMoreComplete();
            if (isRefresh) {
                adapter.setNewData((List) data.getData());
            } else {
                if (data.getData() != null && ((ArrayList) data.getData()).size() > 0) {
                    adapter.addData((Collection) data.getData());
                } else {
                    adapter.loadMoreEnd();
                }
            }
            refreshLayout.setRefreshing(false);
            if (null != adapter) {
                if (adapter.getItemCount() > 0) {
                    stateView.setViewState(0);
                } else {
                    stateView.setViewState(2);
                }
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * On a failed load-more, page is stepped back so the next attempt asks for the same page. At
     * page 2, loading more sets 3, the failure returns it to 2, and the next scroll requests 3
     * again. Existing rows stay under state 0; with none, state 1 shows.
     */
    private void onLoadFailed(boolean isRefresh, Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        if (!isRefresh) {
            page--;
            adapter.loadMoreFail();
        }
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.disposeSafely(disposable);
    }


    /**
     * Cancels a pending request so that its callback cannot touch views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
    }

}
