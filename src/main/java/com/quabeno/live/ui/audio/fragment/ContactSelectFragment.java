/*
 * Shows the user's conversations as a selectable list for sharing and keeps the picks in
 * ShareSelectUsersDialog's static selection. initView binds the adapter and starts the first
 * refresh. loadPage hands the database read to a background executor, and loadContacts posts the
 * result back to the main handler for onContactsLoaded. A row tap toggles that conversation's
 * target in the shared selection, capped at nine, and then notifies the owning selector dialog.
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
import com.quabeno.live.ui.audio.adapter.MessageAdapter;
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.IMSApplication;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ContactSelectFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private MultiStateView stateView;
    private RecyclerView recyclerView;

    private MessageAdapter adapter;

    private Disposable disposable;

    private int page = 1;

    /**
     * Owning dialog, set through setSelector; it is optional, and every call on it is guarded
     * against null.
     */
    private ShareSelectUsersDialog selector;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ContactSelectFragment setSelector(ShareSelectUsersDialog selector) {
        this.selector = selector;
        return this;
    }

    public static ContactSelectFragment newInstance() {
        ContactSelectFragment fragment = new ContactSelectFragment();
        Bundle bundle = new Bundle();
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
        initView();
    }


    private void initView() {
        adapter = new MessageAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        // Fires when the list is scrolled to its end and leads to loadPage(false).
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
     * Reads the target id from this fragment's own adapter at the tapped position. A selected user
     * is always removed; an unselected one is added only while fewer than nine are selected. A
     * tenth tap leaves the set unchanged but still refreshes the row and notifies the selector.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long targetId = ((NewMessage) this.adapter.getData().get(position)).targetId;
        if (ShareSelectUsersDialog.isUserSelected(targetId)) {
            // 如果已选择，取消选择
            ShareSelectUsersDialog.deselectUser(targetId);
        } else if (ShareSelectUsersDialog.getSelectedUsers().size() < 9) {
            // 如果未选择且未达到上限，添加选择
            ShareSelectUsersDialog.selectUser(targetId);
        }
        this.adapter.notifyItemChanged(position); // 刷新当前项的 UI


        // Runs after the static set has changed, so updateSendButton and both dispatch calls see
        // the new selection.
        if (null != selector) {
            selector.updateSendButton();
            selector.dispatchUserSelection(1, targetId);
            selector.dispatchUserSelection(2, targetId);
        }
    }

    /**
     * Shows state 3 only when the list is empty and no pull-to-refresh spinner is running;
     * otherwise state 0 keeps the current rows visible.
     */
    private void loadPage(boolean refresh) {
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        // 开始加载数据
        BackgroundExecutor.getInstance().execute(() -> {
            // Runs on the executor's thread, off the main thread; loadContacts posts its own
            // result back.
            loadContacts(refresh);
        });
    }

    /**
     * Only a refresh queries the conversation table. A load-more call keeps the empty list, which
     * onContactsLoaded turns into loadMoreEnd.
     */
    private void loadContacts(boolean refresh) {
        List<NewMessage> contacts = new ArrayList<>();
        if (refresh) {
            // 从数据库获取
            contacts = ConversationDao.getInstance().queryConversations(0L);
        }
        // 切换到主线程更新UI
        List finalContacts = contacts;
        // The adapter and views may only be touched on the main thread, hence the post to the main
        // handler.
        IMSApplication.getInstance().getMainHandler().post(() -> {
            onContactsLoaded(finalContacts, refresh);
        });
    }

    /**
     * Stops both spinners first. A non-null list replaces the data on refresh or is appended on
     * load more; state 0 then shows when rows exist, state 2 when none do. A null list keeps
     * existing rows under state 0, or shows state 1 when there are none.
     */
    private void onContactsLoaded(List<NewMessage> contacts, boolean refresh) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();

        if (CommonUtils.isNotNull(contacts)) {
            if (refresh) {
                adapter.setNewData(contacts);
            } else {
                if (contacts.size() > 0) {
                    adapter.addData(contacts);
                } else {
                    adapter.loadMoreEnd();
                }
            }
            if (null != adapter) {
                adapter.loadMoreComplete();
                if (adapter.getItemCount() > 0) {
                    stateView.setViewState(0);
                } else {
                    stateView.setViewState(2);
                }
            }
        } else {
            if (adapter.getItemCount() > 0) {
                stateView.setViewState(0);
            } else {
                stateView.setViewState(1);
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Lets the outer dialog redraw one user's row after a selection change elsewhere; does nothing
     * before the adapter exists.
     */
    public void notifyUserChanged(long userId) {
        if (adapter != null) {
            adapter.refreshItem(userId);
        }
    }
}
