/*
 * Shows a room's weekly contribution ranking as a paged network list and opens a user's profile
 * dialog when a row is tapped. loadPage moves the page number and calls requestWeekly.
 * requestWeekly cancels any pending subscription and starts a new RxJava request on the io
 * scheduler, observed on the main thread. onWeeklyLoaded or onLoadFailed then update the list, the
 * load-more footer, the refresh spinner and the state view. Users picked for a mention or a gift
 * in the profile dialog are passed on through the listener given to setListener.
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

public class WeeklyContributeFragment extends Fragment {
    SwipeRefreshLayout refreshLayout;
    MultiStateView stateView;
    RecyclerView recyclerView;


    /**
     * Optional receiver for users chosen in the profile dialog; while it is null, mention and gift
     * actions do nothing.
     */
    private ContributionDialog.OnContributionSelectListener listener;

    public WeeklyContributeFragment setListener(ContributionDialog.OnContributionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    AudioRankAdapter adapter;
    private Disposable disposable;
    /**
     * One-based page index; refresh resets it, load-more adds one, and a failed load-more takes
     * that one back.
     */
    private int page = 1;
    /**
     * Filled from the ROOM_ID argument in onViewCreated; remains 0 when no arguments were set.
     */
    long roomId;

    /**
     * The room id is stored in the arguments so that onViewCreated can read it back.
     */
    public static WeeklyContributeFragment newInstance(long id) {
        WeeklyContributeFragment fragment = new WeeklyContributeFragment();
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
        // Records an analytics event every time the view is created.
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_contributes_weekly");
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
     * Works on the adapter handed to the click callback. The checks for an empty list and a null
     * item keep an outdated click from opening the dialog.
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
     * Opened through the child fragment manager. Seat and kick actions just close the dialog.
     * Mention and gift actions hand the user to listener without closing it. Confirm and mute have
     * no effect here.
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
     * Example: a refresh sets page to 1; two scrolls to the end then request pages 2 and 3.
     */
    private void loadPage(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        requestWeekly(roomId, refresh);
    }

    /**
     * The old subscription is disposed before the new one starts, so a slower earlier reply cannot
     * overwrite a newer list. Each request passes a new random UUID, the current time, the room
     * id, the page and a page size of 20.
     */
    private void requestWeekly(long roomId, boolean isRefresh) {
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        RxUtils.disposeSafely(disposable);
        disposable = ApiClient.getService().weekly(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId, page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onWeeklyLoaded(isRefresh, data), throwable -> onLoadFailed(isRefresh, throwable));
    }

    /**
     * On refresh the payload becomes the whole data set, even if it is empty. On load-more, a
     * non-empty payload is appended; otherwise loadMoreEnd ends paging. loadMoreComplete is called
     * only after the data update. State 0 shows with rows present, state 2 without.
     */
    private void onWeeklyLoaded(boolean isRefresh, BaseResponse data) throws Exception {
        // The same null check is repeated; a null payload is handled in the load-more branch.
        if (CommonUtils.isNotNull(data) && CommonUtils.isNotNull(data)) {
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
                adapter.loadMoreComplete();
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
     * A failed load-more undoes the page step: at page 2 the request for 3 fails, page returns to
     * 2, and the next scroll asks for 3 again. loadMoreFail sets the footer to its failed state.
     * The view shows state 0 while rows remain, state 1 otherwise.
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
     * Disposing here keeps a late reply from updating views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
    }

}
