/*
 * Shows quick-reply entries for one tab in a sideways-scrolling grid and hands a tapped entry to
 * the owning dialog's listener. The tab id comes from the arguments. Tab 0 also reloads on every
 * MessageUpdateEvent from the EventBus, and each refresh puts an empty NoticeInfo at the head of
 * its list. loadPage checks the network, replaces any pending request and subscribes on the io
 * scheduler. onListLoaded or onLoadFailed then update the adapter and the state view on the main
 * thread.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.ui.audio.adapter.QuickReplyAdapter;
import com.quabeno.live.ui.audio.dialog.QuickMessageDialog;
import com.quabeno.live.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickMessageFragment extends Fragment {

    private MultiStateView stateView;

    private RecyclerView recyclerView;

    private QuickReplyAdapter adapter;
    /**
     * Owning dialog, stored directly by newInstance rather than in the arguments; its inner
     * listener is looked up again on every tap.
     */
    private QuickMessageDialog listener;
    private Disposable disposable;

    private int page = 1;
    /**
     * Chooses which reply list the server returns and whether the EventBus hooks are active; read
     * from the arguments in onViewCreated.
     */
    private int tabId = 0;

    public static QuickMessageFragment newInstance(QuickMessageDialog listener, int tabId) {
        QuickMessageFragment fragment = new QuickMessageFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_message, null);
        stateView = view.findViewById(R.id.multi_view);
        recyclerView = view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getInt("tabId");
        }
        // Only tab 0 registers, and onDestroyView unregisters under the same condition, so the two
        // calls stay paired.
        if (tabId == 0) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * Delivered on the main thread, so it can touch the adapter directly; it reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUpdateEvent(MessageUpdateEvent event) {
        loadPage(true);
    }

    private void initView() {
        adapter = new QuickReplyAdapter(tabId);
        // A span count of 3 with horizontal orientation lays items out in three rows that scroll
        // sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this::onItemClick);
        loadPage(true);
    }

    /**
     * Passes the tapped item and its position to the dialog's listener; nothing happens when
     * either the dialog or its listener is null.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null && listener.getListener() != null) {
            listener.getListener().onClickQuickMessage((NoticeInfo) this.adapter.getData().get(position), position);
        }
    }

    private void loadPage(boolean isRefresh) {
        // For tab 0 with existing rows, the list is cut back to one empty NoticeInfo until the
        // reply arrives.
        if (tabId == 0 && adapter.getItemCount() > 0) {
            List<NoticeInfo> mData = new ArrayList<>();
            mData.add(new NoticeInfo());
            adapter.setNewData(mData);
        }

        // State 3 shows only on a refresh of an empty list; load-more or a non-empty list keeps
        // state 0.
        if (isRefresh && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // Without a network connection the request is skipped and state 1 shows. The check comes
        // before the page update, so page keeps its value.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            adapter.loadMoreComplete();
            stateView.setViewState(1);
            return;
        }

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // The request carries a random UUID, the current time and tabId.
        disposable = ApiClient.getService()
                .QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(), tabId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onListLoaded(isRefresh, data), this::onLoadFailed);

    }

    /**
     * The response's own list is modified: for tab 0 an empty NoticeInfo is inserted at index 0
     * before it becomes the adapter data. Example: a reply of 5 entries on tab 0 shows 6 items,
     * the first one blank. A null payload keeps existing rows under state 0, or shows state 1 when
     * there are none.
     */
    private void onListLoaded(boolean isRefresh, BaseResponse data) throws Exception {
        adapter.loadMoreComplete();
        if (CommonUtils.isNotNull(data.getData())) {
            if (isRefresh) {
                if (tabId == 0) {
                    ((ArrayList) data.getData()).add(0, new NoticeInfo());
                }
                adapter.setNewData((List) data.getData());
            } else {
                if (((ArrayList) data.getData()).size() > 0) {
                    adapter.addData((Collection) data.getData());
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
     * A failure leaves the data and page unchanged and only picks state 0 or 1, depending on
     * whether rows exist.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Disposing first stops a late reply from touching destroyed views; tab 0 also leaves the
     * EventBus here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeSafely(disposable);
        if (tabId == 0) {
            EventBus.getDefault().unregister(this);
        }


    }


}
