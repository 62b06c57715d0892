/*
 * Shows a paged list of users tied to one gift for the user passed in, using GiftRankPresenter and
 * the same paging and state handling as GiftRecordsActivity. The direction extra selects RECEIVE
 * or SEND for requests. Together with the two users' types, it also decides whether the action
 * button appears and which gift dialog the button and each row open. viewMode and startType are
 * handed to the adapter once in setupList, so both must be set before it runs.
 */
package com.quabeno.live.ui.giftfeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RecyclerListWithTitleBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.RankUser;
import com.quabeno.live.ui.giftfeed.adapter.GiftRecordAdapter;
import com.quabeno.live.ui.giftfeed.contract.GiftRecordsContract;
import com.quabeno.live.ui.giftfeed.presenter.GiftRankPresenter;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DelayControlDisplayHelper;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.zego.ui.dialog.GiftDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.message.GiftScene;

import java.util.ArrayList;
import java.util.UUID;

/**
 * <p>gift list</p>
 */

public class GiftUserRecordsActivity extends BaseMvpActivity<GiftRecordsContract.Presenter, RecyclerListWithTitleBinding> implements GiftRecordsContract.View2 {
    private GiftRecordAdapter adapter;
    private String giftType;
    private DetailsResponse detail;
    private String giftId;
    private String giftUrl;
    private double giftMoney;
    private int startType;//0接收房  1发送方
    /**
     * 0 when the action button is shown and 1 otherwise; handed to the adapter in setupList.
     */
    private int viewMode;
    private int page = 1;

    @Override
    protected GiftRecordsContract.Presenter updateSecureFlag() {
        return newPresenter();
    }

    public static void start(Context context, DetailsResponse userInfo, String giftid, int startType, String giftUrl, double giftMoney) {
        Intent intent = new Intent(context, GiftUserRecordsActivity.class).putExtra("detailsResponse", userInfo)
                .putExtra("giftUrl", giftUrl).putExtra("giftMoney", giftMoney).putExtra("giftid", giftid).putExtra("startType", startType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_user_records_activity;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            detail = (DetailsResponse) getIntent().getSerializableExtra("detailsResponse");
            giftId = getIntent().getStringExtra("giftid");
            giftUrl = getIntent().getStringExtra("giftUrl");
            giftMoney = getIntent().getDoubleExtra("giftMoney", 0.0);
            startType = getIntent().getIntExtra("startType", 0);
        }
        if (startType == 0) {
            giftType = "RECEIVE";
        } else {
            giftType = "SEND";
        }
        // Only this one pairing of the shown user's type with the signed-in user's type shows the
        // button, and its text depends on startType.
        if (detail.getUserType() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            viewMode = 0;
            if (startType == 1) {
                binding.clickText.setText(getString(R.string.ask_for_a_gift));
            } else {
                binding.clickText.setText(getString(R.string.send_her_a_gift));
            }
            binding.clickText.setVisibility(View.VISIBLE);
        }
        else {
            // Every other pairing hides the button.
            viewMode = 1;
            binding.clickText.setVisibility(View.GONE);
        }
        setTransparentStatusBar();
        // Runs after viewMode is set, because setupList passes it to the adapter.
        setupList();
        onNetChanged(true);
        binding.fillImage.setOnClickListener(this::onBackClick);
        // The listener is attached even when the button is hidden.
        binding.clickText.setOnClickListener(this::onSendGiftClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSendGiftClick(View view) {
        // startType 1 opens the dialog with the REQUEST scene and a true flag; any other value
        // opens it with ANCHOR_SEND_GIFT and false.
        if (startType == 1) {
            GiftDialog.create(getSupportFragmentManager(), ImUserConverter.toImUser2(detail),
                    true, GiftScene.REQUEST.value()).show();
        }else{
            GiftDialog.create(getSupportFragmentManager(), ImUserConverter.toImUser2(detail),
                    false, GiftScene.ANCHOR_SEND_GIFT.value()).show();
        }
    }

    private void setupList() {
        adapter = new GiftRecordAdapter();
        adapter.setEnableLoadMore(false);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The adapter receives the gift URL, the direction and viewMode here, once.
        adapter.configure(giftUrl, startType, viewMode);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(() -> refresh());
        // A child click inside a row opens a gift dialog for that row's user.
        adapter.setOnItemChildClickListener(this::onItemClick);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadMore() {
        onNetChanged(false);
    }

    private void refresh() {
        onNetChanged(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, and the item is cast to RankUser.
        RankUser rankUser = (RankUser) adapter.getData().get(position);
        // startType 1 uses the NORMAL scene; any other value uses ANCHOR_GIVE_BACK.
        if (startType == 1) {
            GiftDialog.create(getSupportFragmentManager(), ImUserConverter.toImUser(rankUser),
                    false, GiftScene.NORMAL.value()).show();
        }else {
            GiftDialog.create(getSupportFragmentManager(), ImUserConverter.toImUser(rankUser),
                    false, GiftScene.ANCHOR_GIVE_BACK.value()).show();
        }

    }

    private void onNetChanged(boolean refresh) {
        // Same paging rule as GiftRecordsActivity: load more goes to the next page only when rows
        // already exist, and a load that fails asks for the same page again.
        int nextPage;
        if (!refresh && adapter.getData().size() != 0) {
            nextPage = page + 1;
        } else {
            nextPage = 1;
        }
        // Logs the user id, gift type and gift id, joined by =======, before each request.
        LogUtils.e("recordsRank ", detail.getUserId() + "=======" + giftType + "=======" + giftId);
        // Always 20 rows per page, with a fresh UUID, the current time and the refresh flag passed
        // through.
        presenter.requestGiftRecords(String.valueOf(detail.getUserId()), giftType, giftId, nextPage, 20, UUID.randomUUID().toString(), System.currentTimeMillis(), refresh);
    }

    protected GiftRecordsContract.Presenter newPresenter() {
        return new GiftRankPresenter();
    }

    @Override
    public void showLoadingState() {
        // State 0 while rows are shown or a refresh runs; state 3 only for an empty list.
        if (binding.refreshLayout.isRefreshing() || adapter.getItemCount() > 0) {
            binding.multiStateView.setViewState(0);
        } else {
            binding.multiStateView.setViewState(3);
        }

    }

    @Override
    public void showEmptyState() {
        // Stops the refresh spinner and the load-more footer, then shows state 0 when there are
        // rows or state 2 when there are none.
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (adapter.getItemCount() > 0) {
                binding.multiStateView.setViewState(0);
            } else {
                binding.multiStateView.setViewState(2);
            }
        }
    }

    @Override
    public void showErrorState() {
        DelayControlDisplayHelper.touch(1000);
        // A failure keeps existing rows under state 0; only an empty list gets state 1.
        if (adapter.getItemCount() > 0) {
            binding.multiStateView.setViewState(0);
        } else {
            binding.multiStateView.setViewState(1);
        }
    }

    @Override
    public void showNoMoreData() {
        // State 2 for an empty list, otherwise 0.
        if (adapter.getItemCount() == 0) {
            binding.multiStateView.setViewState(2);
        } else {
            binding.multiStateView.setViewState(0);
        }
    }

    @Override
    public void showData(BaseResponse<ArrayList<RankUser>> data) {
        ArrayList<RankUser> list = data.getData();
        adapter.setNewData(list);
        // A replacement resets the counter to page 1 and scrolls to the top.
        page = 1;
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void showMoreData(BaseResponse<ArrayList<RankUser>> data) {
        ArrayList<RankUser> list = data.getData();
        if (list != null && list.size() > 0) {
            // Read before addData: rows added to an empty list count as page 1, otherwise the
            // counter becomes page + 1.
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(list);
        } else {
            // An empty or null page marks the end of load more and leaves page unchanged.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
