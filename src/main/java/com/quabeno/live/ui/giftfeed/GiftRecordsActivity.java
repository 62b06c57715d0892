/*
 * Shows one user's records for a single gift: a header with the user's picture and name, the gift
 * image, its coin value and a count, above a paged list of ranked users loaded by
 * GiftRankPresenter. Launch extras select the user, the gift and the direction, and the direction
 * becomes the RECEIVE or SEND type sent with every request. Refresh and load more both go through
 * onNetChanged. The presenter answers through showData, showMoreData and the state methods, which
 * keep the page counter and the multi-state view in step with the adapter's rows.
 */
package com.quabeno.live.ui.giftfeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AbstractGiftListBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.RankUser;
import com.quabeno.live.ui.giftfeed.adapter.GiftRankAdapter;
import com.quabeno.live.ui.giftfeed.contract.GiftRecordsContract;
import com.quabeno.live.ui.giftfeed.presenter.GiftRankPresenter;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DelayControlDisplayHelper;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.zego.ui.dialog.GiftDialog;
import com.cloud.im.model.message.GiftScene;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * <p> gift list </p>
 */

public class GiftRecordsActivity extends BaseMvpActivity<GiftRecordsContract.Presenter, AbstractGiftListBinding> implements GiftRecordsContract.View2 {
    private GiftRankAdapter adapter;
    /**
     * RECEIVE or SEND, set from startType in initGiftType and sent with every page request.
     */
    private String giftType;
    private DetailsResponse detail;
    private String giftId;
    private String giftUrl;
    private double giftMoney;
    private int startType;//0接收房  1发送方
    /**
     * Set by initGiftType from the pair of user types; stays 0 when no branch matches.
     */
    private int viewMode;
    /**
     * Last page that arrived; onNetChanged asks for page + 1 when loading more.
     */
    private int page = 1;
    /**
     * Count shown in the header text; 0 when the extra is missing.
     */
    private int giftCont;

    @Override
    protected GiftRecordsContract.Presenter updateSecureFlag() {
        return newPresenter();
    }

    /**
     * Every value travels as an intent extra that initView reads back; the DetailsResponse goes as
     * a Serializable.
     */
    public static void start(Context context, DetailsResponse userInfo, String giftid, int startType, String giftUrl, double giftMoney, int giftCont) {
        Intent intent = new Intent(context, GiftRecordsActivity.class).putExtra("detailsResponse", userInfo)
                .putExtra("giftUrl", giftUrl).putExtra("giftMoney", giftMoney).putExtra("giftid", giftid)
                .putExtra("giftCont", giftCont).putExtra("startType", startType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_records_activity;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // detail is dereferenced below without a check, so callers must supply it.
            detail = (DetailsResponse) getIntent().getSerializableExtra("detailsResponse");
            giftId = getIntent().getStringExtra("giftid");
            giftUrl = getIntent().getStringExtra("giftUrl");
            giftMoney = getIntent().getDoubleExtra("giftMoney", 0.0);
            startType = getIntent().getIntExtra("startType", 0);
            giftCont = getIntent().getIntExtra("giftCont", 0);
        }
        // initGiftType and setupList must run before onNetChanged, because the first request reads
        // giftType and the adapter's row count.
        setTransparentStatusBar();
        initGiftType();
        setupSendButton();
        setupList();
        // The initial load runs as a refresh, so page 1 is requested.
        onNetChanged(true);
        binding.imgFill.setOnClickListener(this::onBackClick);

        Glide.with(binding.head).load(detail.getRealPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.head);
        Glide.with(binding.imgGiftCont).load(giftUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.imgGiftCont);
        ResourceUtils.setDrawableStart(binding.tvCoin, R.drawable.gift_recores_coin);
        // Truncates the coin value, e.g. 12.9 is shown as 12.
        binding.tvCoin.setText(String.valueOf(new Double(giftMoney).intValue()));
        // The count is turned into a string first and then inserted into the gift_coin_cont_s
        // format.
        binding.tvCont.setText(String.format(Locale.ENGLISH, getString(R.string.gift_coin_cont_s), String.valueOf(giftCont)));
        binding.tvName.setText(detail.getUserName());
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupSendButton() {
        binding.tvClick.setOnClickListener(this::onSendGiftClick);
    }

    private void onSendGiftClick(View view) {
        // Opens the gift dialog addressed to this user with the NORMAL scene.
        GiftDialog.create(getSupportFragmentManager(), ImUserConverter.toImUser2(detail),
                false, GiftScene.NORMAL.value()).show();
    }

    private void setupList() {
        adapter = new GiftRankAdapter();
        adapter.setEnableLoadMore(false);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(binding.recycler);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // The adapter receives the gift image URL through setUserAvatar.
        adapter.setUserAvatar(giftUrl);
        ((SimpleItemAnimator) binding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recycler.getItemAnimator().setChangeDuration(0L);
        // Both callbacks go through onNetChanged; only the refresh flag differs.
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recycler);
        binding.refresh.setOnRefreshListener(() -> refresh());
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    /**
     * The page only advances when loading more onto a list that is not empty; a refresh, or
     * loading more onto an empty list, asks for page 1 again. Page size is 20. page holds the last
     * page that arrived, so a load that fails asks for the same page again.
     */
    private void onNetChanged(boolean refresh) {
        int nextPage;
        if (!refresh && adapter.getData().size() != 0) {
            nextPage = page + 1;
        } else {
            nextPage = 1;
        }
        // Always asks for 20 rows, with a fresh UUID and the current time, and passes the refresh
        // flag through to the presenter.
        presenter.requestGiftRecords(String.valueOf(detail.getUserId()), giftType, giftId, nextPage, 20, UUID.randomUUID().toString(), System.currentTimeMillis(), refresh);
    }

    protected GiftRecordsContract.Presenter newPresenter() {
        return new GiftRankPresenter();
    }

    @Override
    public void showLoadingState() {
        // Keeps state 0 while rows are shown or a pull-to-refresh is running; state 3 is used only
        // for an empty list with no refresh.
        if (binding.refresh.isRefreshing() || adapter.getItemCount() > 0) {
            binding.multiView.setViewState(0);
        } else {
            binding.multiView.setViewState(3);
        }

    }

    @Override
    public void showEmptyState() {
        // Stops the refresh spinner and the load-more footer before choosing a state: existing
        // rows stay under state 0, and an empty list gets state 2.
        binding.refresh.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (adapter.getItemCount() > 0) {
                binding.multiView.setViewState(0);
            } else {
                binding.multiView.setViewState(2);
            }
        }
    }

    @Override
    public void showErrorState() {
        DelayControlDisplayHelper.touch(1000);
        // A failure keeps existing rows under state 0; only an empty list switches to state 1.
        if (adapter.getItemCount() > 0) {
            binding.multiView.setViewState(0);
        } else {
            binding.multiView.setViewState(1);
        }
    }

    @Override
    public void showNoMoreData() {
        // An empty list gets state 2, otherwise state 0.
        if (adapter.getItemCount() == 0) {
            binding.multiView.setViewState(2);
        } else {
            binding.multiView.setViewState(0);
        }
    }

    @Override
    public void showData(BaseResponse<ArrayList<RankUser>> data) {
        ArrayList<RankUser> list = data.getData();
        adapter.setNewData(list);
        // A full replacement counts as page 1 again, and the list jumps back to its top.
        page = 1;
        binding.recycler.scrollToPosition(0);
    }

    @Override
    public void showMoreData(BaseResponse<ArrayList<RankUser>> data) {
        ArrayList<RankUser> list = data.getData();
        if (list != null && list.size() > 0) {
            // Checked before addData: rows landing on an empty list count as page 1, otherwise the
            // counter moves on, e.g. page 2 with 40 rows becomes 3.
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(list);
        } else {
            // An empty or null page tells the adapter that the end is reached and leaves page
            // unchanged.
            adapter.loadMoreEnd();
        }
    }

    private void initGiftType() {
        // startType 0 maps to RECEIVE and any other value maps to SEND.
        if (startType == 0) {
            giftType = "RECEIVE";
        } else {
            giftType = "SEND";
        }
        // The branches compare the signed-in user's type with the shown user's type, and the first
        // match wins. Only the first and last branches show tvClick with the send-gift text, and
        // the third hides it; the other cases leave its visibility as the layout sets it.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 1 && detail.getUserType() == 5) {
            viewMode = 1;
            binding.tvClick.setVisibility(View.VISIBLE);
            binding.tvClick.setText(getString(R.string.send_her_a_gift));

        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 1 && detail.getUserType() == 1) {
            viewMode = 0;
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 && detail.getUserType() == 5) {
            viewMode = 2;
            binding.tvClick.setVisibility(View.GONE);
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 && detail.getUserType() == 1) {
            viewMode = 3;
        }else if (detail.getUserType() == 4){
            viewMode = 1;
            binding.tvClick.setVisibility(View.VISIBLE);
            binding.tvClick.setText(getString(R.string.send_her_a_gift));

        }
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
