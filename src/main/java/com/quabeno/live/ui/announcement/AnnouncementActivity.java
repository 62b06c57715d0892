/*
 * Shows a paged, pull-to-refresh list of announcements and opens an item's jump link when it is
 * tapped. Refresh, load-more and the first load all go through onNetChanged, which picks the page
 * number and asks AnnouncementPresenter for messages for the stored user type. The presenter
 * answers through the View2 methods here, which fill the adapter and switch the multi-state view.
 * A first page replaces the list and stores its first item's id in AppPrefs, while a later page is
 * appended or ends load-more. initRecyclerView must create the adapter before the first load,
 * because onNetChanged reads the adapter's data size.
 */
package com.quabeno.live.ui.announcement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.ListPageBindingBase;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NotificationMessage;
import com.quabeno.live.ui.announcement.adapter.AnnouncementAdapter;
import com.quabeno.live.ui.announcement.contract.AnnouncementContract;
import com.quabeno.live.ui.announcement.presenter.AnnouncementPresenter;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.widget.JumpRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseMvpActivity implements AnnouncementContract.View2 {

    /**
     * Created in initRecyclerView; the View2 callbacks read its item count and data.
     */
    AnnouncementAdapter adapter;
    /**
     * Page number of the last request: set back to 1 on refresh and raised by one on each
     * load-more.
     */
    private int pageNum = 1;

    /**
     * Hands the base class the presenter from newPresenter; the cast in onNetChanged needs it to
     * be an AnnouncementContract.Presenter.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.announcement_activity;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        ((ListPageBindingBase) binding).imgBack.setOnClickListener(this::onBackClick);
        initRecyclerView();
        // The first load is treated as a refresh, so it asks for page 1 and the result replaces
        // the list.
        onNetChanged(true);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initRecyclerView() {
        adapter = new AnnouncementAdapter();
        adapter.setEnableLoadMore(false);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(((ListPageBindingBase) binding).recycler);
        ((ListPageBindingBase) binding).recycler.setLayoutManager(linearLayoutManager);
        ((ListPageBindingBase) binding).recycler.setAdapter(adapter);
        ((ListPageBindingBase) binding).recycler.getItemAnimator().setChangeDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((ListPageBindingBase) binding).recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnLoadMoreListener(this::onLoadMore, ((ListPageBindingBase) binding).recycler);
        ((ListPageBindingBase) binding).refresh.setOnRefreshListener(this::onRefresh);
        // The cast picks which listener interface the method reference implements.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
    }

    private void onLoadMore() {
        onNetChanged(false);
    }

    private void onRefresh() {
        onNetChanged(true);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Casts the row to NotificationMessage, the only item type this screen puts into the
        // adapter.
        NotificationMessage notificationMessage = (NotificationMessage) quickAdapter.getData().get(position);
        String url = notificationMessage.getJumpLink();
        JumpRouter.openLink(this, url);
    }

    /**
     * Example: with one page of 20 items shown, a load-more moves pageNum from 1 to 2, and a
     * pull-to-refresh sets it back to 1.
     */
    private void onNetChanged(boolean isRefresh) {
        // A refresh, or a load on an empty list, starts again from the first page
        if (isRefresh || adapter.getData().size() == 0) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // The page size sent here is 20, and the presenter also hard-codes 20 for the request.
        // The list is asked for by user type (message/list's first field is userType).
        int userType = AppPrefs.getInstance().getUserInfo().getUserType();
        ((AnnouncementContract.Presenter) presenter).loadMessages(userType, pageNum, 20, isRefresh);
    }

    protected AnnouncementContract.Presenter newPresenter() {
        return new AnnouncementPresenter();
    }

    @Override
    public void showErrorState() {
        // The presenter calls this when a request is subscribed. With no refresh spinner showing
        // and no rows it shows state 3; otherwise it shows state 0 and keeps the current rows
        // visible.
        if (!((ListPageBindingBase) binding).refresh.isRefreshing() && adapter.getItemCount() <= 0) {
            ((ListPageBindingBase) binding).multiView.setViewState(3);
        } else {
            ((ListPageBindingBase) binding).multiView.setViewState(0);
        }
    }

    /**
     * Runs after every answer and every failure: it stops the spinner, ends the load-more footer,
     * and shows state 0 when there are rows or state 2 when there are none.
     */
    @Override
    public void onLoadComplete() {
        ((ListPageBindingBase) binding).refresh.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (adapter.getItemCount() > 0) {
                ((ListPageBindingBase) binding).multiView.setViewState(0);
            } else {
                ((ListPageBindingBase) binding).multiView.setViewState(2);
            }
        }
    }

    @Override
    public void showEmptyOrContent() {
        // Used when there is no network or a request fails; an empty list switches to state 1.
        if (adapter.getItemCount() > 0) {
            ((ListPageBindingBase) binding).multiView.setViewState(0);
        } else {
            ((ListPageBindingBase) binding).multiView.setViewState(1);
        }
    }

    @Override
    public void showEmptyOrContentAfterAppend() {
        // The presenter calls this when a response arrives as null, before onLoadComplete runs.
        if (adapter.getItemCount() > 0) {
            ((ListPageBindingBase) binding).multiView.setViewState(0);
        } else {
            ((ListPageBindingBase) binding).multiView.setViewState(1);
        }
    }

    @Override
    public void onMessagesLoaded(BaseResponse<ArrayList<NotificationMessage>> response) {
        // Only the first item of a non-empty first page is stored as the announcement id; an empty
        // page leaves the stored id as it was.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            NotificationMessage notificationMessage = response.getData().get(0);
            AppPrefs.getInstance().setAnnouncementId(notificationMessage.getId());
        }
        // A null response or null data list clears the list.
        adapter.setNewData(response != null ? response.getData() : null);
    }

    @Override
    public void onMoreMessagesLoaded(BaseResponse<ArrayList<NotificationMessage>> response) {
        // A non-empty page is appended. An empty or missing page ends load-more, so the footer
        // stops asking for more pages, and pageNum keeps its raised value.
        if (adapter != null) {
            if (response != null && response.getData() != null && response.getData().size() > 0) {
                adapter.addData(response.getData());
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
