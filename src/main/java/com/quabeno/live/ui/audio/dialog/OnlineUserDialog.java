/*
 * Shows a paged list of the users currently in a room, with pull-to-refresh and load-more at the
 * end of the list. Both gestures go through loadData, which sets the page number and calls
 * requestOnlineUsers. The response arrives on the main thread in onUsersLoaded or onLoadError,
 * which update the adapter, stop the refresh spinner and pick the multi-state view. At most one
 * request runs at a time, because the previous disposable is disposed before each new one. Tapping
 * a user passes the room id and that user to the listener.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.databinding.RefreshBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.audio.adapter.UserProfileAdapter;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.network.bean.OnlineUsersResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OnlineUserDialog extends BaseDialogFragment<RefreshBinding> {


    /**
     * Set through setDismissListener and called only from onUserClick.
     */
    private OnUserItemClickListener listener;

    private Disposable disposable;
    private long roomId;
    private UserProfileAdapter userAdapter;
    /**
     * One-based number of the last page requested; page 1 means a fresh list.
     */
    private int page = 1;


    public void setDismissListener(OnUserItemClickListener listener) {
        this.listener = listener;
    }

    public static OnlineUserDialog newInstance(FragmentManager fragmentManager,
                                               long roomId) {
        OnlineUserDialog dialog = new OnlineUserDialog();
        dialog.setFragmentManager(fragmentManager);

        Bundle bundle = new Bundle();
        bundle.putLong("intent_room_id", roomId);
        dialog.setArguments(bundle);

        return dialog;
    }

    public OnlineUserDialog build() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (null != arguments) {
            roomId = arguments.getLong("intent_room_id");
        }

        setupList();
        loadData(true);
    }

    /**
     * A refresh restarts at page 1, and a load-more asks for the next page. Example: after pages 1
     * and 2 have loaded, scrolling to the end requests page 3, and a pull-to-refresh resets the
     * count to 1.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        requestOnlineUsers(roomId, isRefresh);
    }

    private void requestOnlineUsers(long roomId, boolean isRefresh) {
        // The full loading state appears only on a first load, when the list is empty and no pull
        // spinner is running; otherwise the current list stays visible while the request runs.
        if (!binding.refreshLayout.isRefreshing() && userAdapter.getItemCount() <= 0) {
            binding.multiState.setViewState(3);// loading
        } else {
            binding.multiState.setViewState(0);// content
        }
        // Cancels any earlier request so that an old, slow page cannot arrive after a newer one.
        RxUtils.disposeSafely(disposable);
        // Each request carries a new random id and the current time, and asks for 20 users per
        // page.
        disposable = ApiClient.getInstance().onlineUsers(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                roomId,
                this.page,
                20
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseResponse -> onUsersLoaded(isRefresh, objectBaseResponse), throwable -> {
                    // A failed load-more rolls the page number back, so the next attempt asks for
                    // the same page again; a failed refresh leaves the page at 1.
                    if (!isRefresh) {
                        page--;
                        userAdapter.loadMoreFail();
                    }
                    onLoadError(throwable);
                });
    }

    /**
     * Nothing is updated, not even the spinner, when the response or its user list is null. A
     * refresh replaces the list. A load-more appends a non-empty page, or marks the end of the
     * list when the page is empty. Afterwards the state view shows content if any row exists and
     * the empty state otherwise.
     */
    private void onUsersLoaded(boolean isRefresh, BaseResponse<OnlineUsersResponse> objectBaseResponse) throws Exception {
        if (CommonUtils.isNotNull(objectBaseResponse)
                && CommonUtils.isNotNull(objectBaseResponse.getData().getOnlineUsers())) {
            if (isRefresh) {
                userAdapter.setNewData(objectBaseResponse.getData().getOnlineUsers());
            } else {
                boolean another = objectBaseResponse.getData().getOnlineUsers().size() > 0;
                if (another) {
                    userAdapter.addData(objectBaseResponse.getData().getOnlineUsers());
                } else {
                    userAdapter.loadMoreEnd();
                }
            }

            binding.refreshLayout.setRefreshing(false);
            if (null != userAdapter) {
                userAdapter.loadMoreComplete();
                if (userAdapter.getItemCount() > 0) {
                    binding.multiState.setViewState(0);// content
                } else {
                    binding.multiState.setViewState(2);// empty
                }
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        binding.refreshLayout.setRefreshing(false);
        // On error any rows already listed stay on screen; the error state appears only when there
        // is nothing to show.
        if (userAdapter.getItemCount() > 0) {
            binding.multiState.setViewState(0);// content
        } else {
            binding.multiState.setViewState(1);// error
        }
        RxUtils.disposeSafely(disposable);
    }

    private void setupList() {
        userAdapter = new UserProfileAdapter();
        binding.recycler.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        userAdapter.bindToRecyclerView(binding.recycler);
        userAdapter.setEnableLoadMore(true);
        userAdapter.setLoadMoreView(new DefaultLoadMoreView());
        userAdapter.setOnLoadMoreListener(this::loadMore, binding.recycler);

        binding.refreshLayout.setOnRefreshListener(this::refresh);
        userAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onUserClick);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * The clicked row is passed on unchanged, and the listener's second argument receives that
     * user's id. An analytics event is recorded for every handled tap, whether or not a listener
     * is set.
     */
    private void onUserClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        List<OnlineUsersResponse.OnlineUserInfo> users = baseQuickAdapter.getData();
        if (users.size() == 0) {
            return;
        }

        OnlineUsersResponse.OnlineUserInfo info = users.get(position);
        if (info == null) {
            return;
        }

        if (null != listener) {
            listener.userItemClickListener(roomId, info.getUserId(), info);
        }

        //在线榜用户个人信息点击
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_online_chart_view_profile");
    }

    /**
     * Disposing here means the request's callbacks do not run after the dialog is dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_online_user;
    }

    public interface OnUserItemClickListener {
        void userItemClickListener(long roomId, long anchorId, OnlineUsersResponse.OnlineUserInfo info);
    }
}
