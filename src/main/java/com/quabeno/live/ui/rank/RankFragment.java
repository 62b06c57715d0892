/*
 * Shows a paged ranking of users. Pages of 30 are requested through the presenter. setList splits
 * each first page by rank: ranks 1 to 3 fill a header card, built once and then reused, and rank 4
 * and above fill the adapter rows. appendList adds later pages, and onDataResponse fills the
 * viewer's own-rank bar. Taps on a row or a header card log an analytics event that depends on the
 * viewer's user type and VIP flag, then open the details screen. A say-hi event from the event bus
 * marks the tapped row and shows a toast that opens a chat. pageIndex, headerBinding and the
 * adapter's data are shared by these paths.
 */
package com.quabeno.live.ui.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RankHeaderBinding;
import com.quabeno.live.databinding.RankListBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.ui.rank.adapter.HeartRankAdapter;
import com.quabeno.live.ui.rank.contract.RankContract;
import com.quabeno.live.ui.rank.entity.RankEntry;
import com.quabeno.live.ui.rank.presenter.RankPresenter;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RankFragment extends BaseMvpFragment<RankContract.Presenter, RankListBaseBinding> implements RankContract.View2 {

    /**
     * Created in initRecyclerView, which runs from initView, so it is null before the view exists;
     * hideLoading checks for that case.
     */
    HeartRankAdapter rankAdapter;
    /**
     * Reused buffers that setList clears and refills on each first-page response: ranks 1 to 3 go
     * to the header, the rest to the adapter.
     */
    ArrayList<RankList.RankItem> topThreeList = new ArrayList();
    ArrayList<RankList.RankItem> otherList = new ArrayList();

    @Override
    protected void initView(View view) {
        // Setting up the list also starts the first load, so data is requested as soon as the view
        // is built.
        initRecyclerView();
    }

    @Override
    protected void onFirstVisible() {
        // Adds nothing to the base behaviour; loading is not tied to visibility here.
        super.onFirstVisible();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    private void loadInitialData() {
        // A first load counts as a refresh, so it always asks for page 1.
        loadData(true);
    }

    private void initRecyclerView() {
        // The adapter is bound to the RecyclerView before the load-more listener is set, because
        // that listener is given the same RecyclerView.
        rankAdapter = new HeartRankAdapter(1);
        rankAdapter.setEnableLoadMore(true);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getSafeContext());

        rankAdapter.setLoadMoreView(new DefaultLoadMoreView());
        rankAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        rankAdapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView);
        // Pull-to-refresh and load-more both go through loadData and differ only in the refresh
        // flag.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        rankAdapter.setOnItemClickListener(this::onItemClick);
        loadInitialData();
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh() {
        loadData(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, which holds only rank 4 and above; the top
        // three sit in the header.
        List<RankList.RankItem> data = rankAdapter.getData();
        // User type 5 only gets the "vj" analytics event and returns, so that type never opens
        // details from a row. Types other than 3 with a VIP flag of 1 log the "vip" event. All
        // other users log nothing but still go on to open details.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + data.get(position).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj", map);
            return;
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || AppPrefs.getInstance().getUserInfo().getUserType() == 3 || AppPrefs.getInstance().getUserInfo().getVip() != 1) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + data.get(position).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip", map);
        }


        // With album preview on, the row's head picture is passed as a one-item image array. The
        // list position goes to the details screen, and the same 1012 and 1003 values are used as
        // in the header-card clicks.
        if (DisplayUtils.isAlbumPreviewEnabled()) {
            EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());
            DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), data.get(position).getUserId(), position, new String[]{data.get(position).getHeadPic()}, 1003);
        } else {
            EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());
            DetailsActivity.startDetails(SocialApplication.getAppContext(), data.get(position).getUserId(), position, 1003);
        }
    }

    private void showTopThree(ArrayList<RankList.RankItem> rankList) {
        // The header is inflated and added to the adapter only on the first call; later refreshes
        // rebind the same views, so the header is never added twice.
        if (headerBinding == null) {
            headerBinding = RankHeaderBinding.inflate(getLayoutInflater(), null, false);
            rankAdapter.addHeaderView(headerBinding.getRoot());
        }
        headerBinding.firstCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));
        headerBinding.secondCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));
        headerBinding.thirdCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));


        // Click listeners are set again on every call so they capture the latest list passed in.
        headerBinding.firstLayout.setOnClickListener(view -> onTopOneClick(rankList, view));
        headerBinding.secondLayout.setOnClickListener(view -> onTopTwoClick(rankList, view));
        headerBinding.thirdLayout.setOnClickListener(view -> onTopThreeClick(rankList, view));
        // Cards are filled by each item's rank value, not by its place in the list. For example,
        // with [rank 2, rank 1] the first card still shows the rank-1 user. A rank missing from
        // the list leaves that card's previous content in place.
        if (rankList != null && rankList.size() > 0) {
            for (int i = 0; i < rankList.size(); i++) {
                if (rankList.get(i).getRank() == 1) {
                    Glide.with(headerBinding.firstAvatar)
                            .load(rankList.get(i).getHeadPic())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp))
                            .into(headerBinding.firstAvatar);
                    headerBinding.firstName.setText(rankList.get(i).getUserName());
                    // The score is printed as a decimal integer with %d.
                    headerBinding.firstScore.setText(String.format("%d", rankList.get(i).getScore()));
                    headerBinding.firstAge.setText(rankList.get(i).getAge() + "");
                } else if (rankList.get(i).getRank() == 2) {
                    Glide.with(headerBinding.secondAvatar)
                            .load(rankList.get(i).getHeadPic())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp))
                            .into(headerBinding.secondAvatar);
                    headerBinding.secondName.setText(rankList.get(i).getUserName());
                    headerBinding.secondScore.setText(String.format("%d", rankList.get(i).getScore()));
                    headerBinding.secondAge.setText(rankList.get(i).getAge() + "");
                } else if (rankList.get(i).getRank() == 3) {
                    Glide.with(headerBinding.thirdAvatar)
                            .load(rankList.get(i).getHeadPic())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp))
                            .into(headerBinding.thirdAvatar);
                    headerBinding.thirdName.setText(rankList.get(i).getUserName());
                    headerBinding.thirdScore.setText(String.format("%d", rankList.get(i).getScore()));
                    headerBinding.thirdAge.setText(rankList.get(i).getAge() + "");
                }
            }
        }
    }

    /**
     * Static, so it touches only the list it is given. It acts on index 0 of that list, whatever
     * rank that item holds, and does nothing when the list is empty.
     */
    private static void onTopOneClick(ArrayList<RankList.RankItem> rankList, View view) {
        if (rankList == null || rankList.size() < 1) {
            return;
        }
        // The analytics branches match onItemClick: user type 5 logs and returns without
        // navigating, and VIP non-type-3 users log the "vip" event.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(0).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj", map);
            return;
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || AppPrefs.getInstance().getUserInfo().getUserType() == 3 || AppPrefs.getInstance().getUserInfo().getVip() != 1) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(0).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip", map);
        }

        if (rankList != null && rankList.size() > 0) {
            if (DisplayUtils.isAlbumPreviewEnabled()) {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(0).getUserId());
                // -1 is passed as the position because the header card is not an adapter row.
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), rankList.get(0).getUserId(), -1, new String[]{rankList.get(0).getHeadPic()}, 1003);
            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), rankList.get(0).getUserId(), -1, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(0).getUserId());
            }
        }
    }

    /**
     * Same flow as onTopOneClick, applied to index 1. It needs at least two entries.
     */
    private static void onTopTwoClick(ArrayList<RankList.RankItem> rankList, View view) {
        if (rankList == null || rankList.size() < 2) {
            return;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(1).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj", map);
            return;
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || AppPrefs.getInstance().getUserInfo().getUserType() == 3 || AppPrefs.getInstance().getUserInfo().getVip() != 1) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(1).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip", map);
        }

        if (rankList != null && rankList.size() >= 2) {
            if (DisplayUtils.isAlbumPreviewEnabled()) {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(1).getUserId());
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), rankList.get(1).getUserId(), -1, new String[]{rankList.get(1).getHeadPic()}, 1003);
            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), rankList.get(1).getUserId(), -1, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(1).getUserId());
            }
        }
    }

    /**
     * Same flow as onTopOneClick, applied to index 2. It needs at least three entries.
     */
    private static void onTopThreeClick(ArrayList<RankList.RankItem> rankList, View view) {
        if (rankList == null || rankList.size() < 3) {
            return;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(2).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj", map);
            return;
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || AppPrefs.getInstance().getUserInfo().getUserType() == 3 || AppPrefs.getInstance().getUserInfo().getVip() != 1) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + rankList.get(2).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip", map);
        }

        if (rankList != null && rankList.size() >= 3) {
            if (DisplayUtils.isAlbumPreviewEnabled()) {
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), rankList.get(2).getUserId(), -1, new String[]{rankList.get(2).getHeadPic()}, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(2).getUserId());
            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), rankList.get(2).getUserId(), -1, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, rankList.get(2).getUserId());
            }
        }
    }

    /**
     * Events that arrive while the fragment is not the visible page are ignored, so only the page
     * on screen reacts.
     */
    @Subscribe
    public void onEvent(RankEntry event) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (event == null) {
            return;
        }
        int rank = 0;
        long userId = 0;
        UserInfo user = null;
        if (event != null) {
            rank = event.getRank();
            userId = event.getUserId();
            user = event.getUser();
        }

        // points equal to 1 marks the say-hi flag on the tapped row. rank is the row's adapter
        // position (HeartRankAdapter posts getAdapterPosition()); the header shifts it by one, and
        // a row no longer in the list (position -1) is skipped.
        if (event != null && event.getPoints() == 1) {
            List<RankList.RankItem> rankListBeanList = rankAdapter.getData();
            int index = rank - rankAdapter.getHeaderLayoutCount();
            if (index >= 0 && index < rankListBeanList.size()) {
                LogUtils.debug("rankListBean", rankListBeanList.get(index));
                rankListBeanList.get(index).setIsSayHi(1);
                rankAdapter.notifyItemChanged(rank, "payload");
            }
        }

        // The say-hi tracking and the toast run for every accepted event, whether or not the
        // points value marked a row.
        AppsFlyerTracker.getInstance().trackEvent2("sayhi");
        FirebaseTracker.getInstance().logEvent("sayhi");
        // Copies that the toast's click lambda can capture; the originals are reassigned above, so
        // they cannot be captured.
        int finalRank = rank;
        long finalUserId = userId;
        UserInfo finalUser = user;
        ToastUtils2.showCustomToast(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi,
                v -> {
                    openChat(finalUserId, finalUser, v);
                });
    }

    // 点击Stay Hi回去之后，进入聊天
    private static void openChat(long finalUserId, UserInfo finalUser, View v) {

        // Starts the chat from the application context, so it does not depend on the fragment
        // still being attached.
        IMChatActivity.start(SocialApplication.getAppContext(), finalUserId, finalUser);
    }

    private void loadData(boolean isRefresh) {
        // A refresh, or any load while the adapter is empty, starts again at page 1; otherwise the
        // next page is asked for. For example, after page 1 a load-more requests page 2 with 30
        // items.
        if (isRefresh || rankAdapter.getData().size() == 0) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        presenter.loadCharmersWeekly(pageIndex, 30, isRefresh);
    }

    /**
     * Null until showTopThree first runs; after that it holds the one header added to the adapter.
     */
    RankHeaderBinding headerBinding;

    /**
     * Holds the page most recently requested, not the last one received.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.charmers_daily_fragment;
    }

    @Override
    protected RankPresenter createPresenter() {
        // Goes through createRankPresenter, so overriding that method in a subclass changes the
        // presenter used.
        return createRankPresenter();
    }

    protected RankPresenter createRankPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

        // Called when a request finishes. It stops the pull-to-refresh spinner and clears the
        // load-more footer's loading state.
        binding.swipeRefresh.setRefreshing(false);
        if (rankAdapter != null)
            rankAdapter.loadMoreComplete();

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setList(List<RankList.RankItem> list) {
        // A first page replaces everything. Items with rank 1 to 3 go to the header, rank 4 and
        // above go to the rows, and rank 0 or below is dropped. For example, ranks 1 to 30 give 3
        // header entries and 27 rows.
        topThreeList.clear();
        otherList.clear();
        for (RankList.RankItem rankItem : list) {
            if (rankItem.getRank() == 1) {
                topThreeList.add(rankItem);
            } else if (rankItem.getRank() == 2) {
                topThreeList.add(rankItem);
            } else if (rankItem.getRank() == 3) {
                topThreeList.add(rankItem);
            } else if (rankItem.getRank() >= 4)
                otherList.add(rankItem);
        }
        rankAdapter.setNewData(otherList);
        // The rows are set before the header is built, and showTopThree expects the adapter to
        // exist already.
        showTopThree(topThreeList);
    }

    @Override
    public void appendList(List<RankList.RankItem> list) {
        // A null or empty page means no more data, so the footer switches to its end state and
        // stops asking for pages.
        if (list != null && list.size() > 0)
            rankAdapter.addData(list);
        else
            rankAdapter.loadMoreEnd();
    }

    @Override
    public void onDataResponse(BaseResponse<RankList> response) {
        LogUtils.info("loadResponse", "loadResponse");
        // An empty or missing rank list also ends load-more. The viewer's own-rank fields below
        // are still filled from getUserRank.
        if (response.getData().getRankList() == null || response.getData().getRankList().size() <= 0) {
            rankAdapter.loadMoreEnd();
        }
        // User type 5 sees the own-rank header and the bottom bar. Every other user sees the
        // regular view instead, and the swipe layout is given match-parent params with zero
        // margins, so it fills its parent.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            binding.myRankHeader.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.regularUserView.setVisibility(View.GONE);
        } else {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            binding.swipeRefresh.setLayoutParams(params);
            binding.myRankHeader.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.GONE);
            binding.regularUserView.setVisibility(View.VISIBLE);
        }
        binding.tvName.setText(response.getData().getUserRank().getUserName() + "");
        // The same rank number is shown in two places: the header text and the bottom bar. Numbers
        // become text by appending an empty string.
        binding.myRankText.setText(response.getData().getUserRank().getRank() + "");
        binding.tvRankNum.setText(response.getData().getUserRank().getRank() + "");
        binding.tvMoney.setText(response.getData().getUserRank().getScore() + "");
        binding.tvAge.setText(response.getData().getUserRank().getAge() + "");
        Glide.with(binding.imgHead)
                .load(response.getData().getUserRank().getHeadPic())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.pla_hp))
                .into(binding.imgHead);
    }

    @Override
    public Context getContext2() {
        // Returns the host activity held by the base fragment.
        return activity;
    }
}
