/*
 * Shows a paged daily ranking list: ranks 1 to 3 fill a header card, and rank 4 and beyond fill
 * the rows below. initList sets up the adapter, load-more and pull-to-refresh, then asks for page
 * 1. The presenter answers through setList for a refresh or appendList for later pages, while
 * onDataResponse fills in the signed-in user's own rank and picks which bottom layout is shown.
 * The page field is shared by loadPage, setList and appendList to decide what to ask for next.
 * Taps on rows, on the top three, or on a say-hi event send analytics and open a profile or chat
 * screen.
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
import com.quabeno.live.databinding.RankListBinding2;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.rank.adapter.CoinRankAdapter;
import com.quabeno.live.ui.rank.contract.RankContract;
import com.quabeno.live.ui.rank.entity.RankEntry;
import com.quabeno.live.ui.rank.presenter.RankPresenter;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RankDailyFragment extends BaseMvpFragment<RankPresenter,
        RankListBinding2> implements RankContract.View2 {
    CoinRankAdapter adapter;//排行榜
    RankHeaderBinding headerBinding;//头部
    /**
     * Number of the last page that reached the list; it is reset to 1 by setList and raised by
     * appendList.
     */
    private int page = 1;
    /**
     * Reused buffers that setList clears and fills on every refresh; topList feeds the header and
     * otherList becomes the adapter's data.
     */
    ArrayList<RankList.RankItem> topList = new ArrayList<>();
    ArrayList<RankList.RankItem> otherList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.heros_daily_framgment;
    }

    @Override
    protected RankPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void initView(View view) {
        initList();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();

    }

    private void refreshData() {
        loadPage(true);
    }


    private void initList() {
        // The argument 2 is the same value onEvent checks in RankEntry.getPoints(), which ties
        // say-hi events to this list.
        adapter = new CoinRankAdapter(2);
        adapter.setEnableLoadMore(true);
        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(getSafeContext());
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(binding.rankRecycler);
        binding.rankRecycler.setLayoutManager(mLinearLayoutManager);
        adapter.setOnLoadMoreListener(this::loadMore, binding.rankRecycler);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The cast picks BaseQuickAdapter's click-listener interface for the method reference.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        // Runs the first load as soon as the list is wired up, so setList and the header are
        // filled without waiting for a pull.
        refreshData();
    }

    private void loadMore() {
        loadPage(false);
    }

    private void onRefresh() {
        loadPage(true);
    }

    /**
     * position is used directly as an index into the adapter's data, so the tapped row's rank,
     * user id and head picture all come from that one entry.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RankList.RankItem> list = this.adapter.getData();
        // Users with sex 1 whose user type is neither 5 nor 3 only send the analytics event here
        // and are not taken to the profile.
        if (AppPrefs.getInstance().getUserInfo().getSex() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            HashMap map = new HashMap();
            map.put("position", "" + list.get(position).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vip", map);
        } else {
            // Type 5 users send their own analytics event and then fall through to open the
            // profile like everyone else in this branch.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                HashMap map = new HashMap();
                map.put("position", "" + list.get(position).getRank());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vj", map);
            }
            // Signed-in users get the album variant, which is seeded with the row's head picture;
            // both paths report the same view-profile click.
            if (DisplayUtils.isLoggedIn()) {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(position).getUserId());
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), list.get(position).getUserId(), position, new String[]{list.get(position).getHeadPic()}, 1003);
            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), list.get(position).getUserId(), position, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(position).getUserId());
            }
        }
    }


    /**
     * The header binding is inflated once and reused across refreshes; later calls only update its
     * views and click targets.
     */
    private void bindHeader(ArrayList<RankList.RankItem> list) {
        if (headerBinding == null)
            headerBinding = RankHeaderBinding.inflate(getLayoutInflater(), null, false);
        // Adds the header view to the adapter once, including when the list is empty.
        if (adapter.getHeaderLayoutCount() == 0)
            adapter.addHeaderView(headerBinding.getRoot());
        // Background and coin icons are set again on every refresh, even though they never change
        // between calls.
        headerBinding.rootLayout.setBackground(activity.getResources().getDrawable(R.drawable.heros_heard_bg));
        headerBinding.firstCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        headerBinding.secondCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        headerBinding.thirdCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        // Each call replaces the listeners, so a tap always works on the top list from the latest
        // refresh.
        headerBinding.firstLayout.setOnClickListener(v -> onTopOneClick(list, v));
        headerBinding.secondLayout.setOnClickListener(v -> onTopTwoClick(list, v));
        headerBinding.thirdLayout.setOnClickListener(v -> onTopThreeClick(list, v));
        // Each entry is routed to a slot by its rank, not by its position, so the order of the
        // list does not matter. A slot whose rank is missing from the list keeps the values it
        // showed before.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getRank() == 1) {
                    Glide.with(headerBinding.firstAvatar).load(list.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.firstAvatar);
                    headerBinding.firstName.setText(list.get(i).getUserName());
                    headerBinding.firstAge.setText(String.format("%d", list.get(i).getAge()));
                    headerBinding.firstScore.setText(list.get(i).getScore() + "");
                } else if (list.get(i).getRank() == 2) {
                    Glide.with(headerBinding.secondAvatar).load(list.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.secondAvatar);
                    headerBinding.secondName.setText(list.get(i).getUserName());
                    headerBinding.secondAge.setText(String.format("%d", list.get(i).getAge()));
                    headerBinding.secondScore.setText(list.get(i).getScore() + "");
                } else if (list.get(i).getRank() == 3) {
                    Glide.with(headerBinding.thirdAvatar).load(list.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.thirdAvatar);
                    headerBinding.thirdName.setText(list.get(i).getUserName());
                    headerBinding.thirdAge.setText(String.format("%d", list.get(i).getAge()));
                    headerBinding.thirdScore.setText(list.get(i).getScore() + "");
                }
            }
        }
    }

    /**
     * Static so the listener holds only the list, not the fragment. It acts on list entry 0, which
     * is the first top entry in the order setList received them. Nothing happens when the list is
     * empty.
     */
    private static void onTopOneClick(ArrayList<RankList.RankItem> list, View view) {
        if (list == null || list.size() < 1) return;
        if (AppPrefs.getInstance().getUserInfo().getSex() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            HashMap map = new HashMap();
            map.put("position", "" + list.get(0).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vip", map);
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                HashMap map = new HashMap();
                map.put("position", "" + list.get(0).getRank());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vj", map);
            }
            if (list != null && list.size() > 0) {
                if (DisplayUtils.isLoggedIn()) {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(0).getUserId());
                    // -1 is passed in place of a row position, because the header is not a data
                    // row.
                    DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), list.get(0).getUserId(), -1, new String[]{list.get(0).getHeadPic()}, 1003);
                } else {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(0).getUserId());
                    DetailsActivity.startDetails(SocialApplication.getAppContext(), list.get(0).getUserId(), -1, 1003);
                }
            }
        }
    }

    /**
     * Same flow as onTopOneClick, using entry 1, and it needs at least two top entries.
     */
    private static void onTopTwoClick(ArrayList<RankList.RankItem> list, View view) {
        if (list == null || list.size() < 2) return;
        if (AppPrefs.getInstance().getUserInfo().getSex() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            HashMap map = new HashMap();
            map.put("position", "" + list.get(1).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vip", map);
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                HashMap map = new HashMap();
                map.put("position", "" + list.get(1).getRank());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vj", map);
            }
            if (list != null && list.size() >= 2) {
                if (DisplayUtils.isLoggedIn()) {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(1).getUserId());
                    DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), list.get(1).getUserId(), -1, new String[]{list.get(1).getHeadPic()}, 1003);
                } else {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(1).getUserId());
                    DetailsActivity.startDetails(SocialApplication.getAppContext(), list.get(1).getUserId(), -1, 1003);
                }
            }
        }
    }

    /**
     * Same flow as onTopOneClick, using entry 2, and it needs at least three top entries.
     */
    private static void onTopThreeClick(ArrayList<RankList.RankItem> list, View view) {
        if (list == null || list.size() < 3) return;
        if (AppPrefs.getInstance().getUserInfo().getSex() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            HashMap map = new HashMap();
            map.put("position", "" + list.get(2).getRank());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vip", map);
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                HashMap map = new HashMap();
                map.put("position", "" + list.get(2).getRank());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_charms_list_vj", map);
            }
            if (list != null && list.size() >= 3) {
                if (DisplayUtils.isLoggedIn()) {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(2).getUserId());
                    DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), list.get(2).getUserId(), -1, new String[]{list.get(2).getHeadPic()}, 1003);
                } else {
                    EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, list.get(2).getUserId());
                    DetailsActivity.startDetails(SocialApplication.getAppContext(), list.get(2).getUserId(), -1, 1003);
                }
            }
        }
    }


    /**
     * Handles a say-hi result posted as a RankEntry. It marks the matching row, notifies the row,
     * and shows a toast whose action opens a chat with that user.
     */
    @Subscribe
    public void onEvent(RankEntry rankEntry) {
        // Only the fragment the user is looking at reacts, so no toast or tracking comes from a
        // page that is not showing.
        if (!getUserVisibleHint()) return;
        if (rankEntry != null && rankEntry.getPoints() == 2) {
            int rank = rankEntry.getRank();
            long userId = rankEntry.getUserId();
            UserInfo user = rankEntry.getUser();
            if (adapter != null) {
                // The event carries the row's adapter position (CoinRankAdapter posts
                // getAdapterPosition()), so the data index is that position less the header row.
                int index = rank - adapter.getHeaderLayoutCount();
                if (index >= 0 && index < adapter.getData().size()) {
                    adapter.getData().get(index).setIsSayHi(1);
                    // rank is still the adapter position here, so the notify call uses it as is.
                    // The "payload" argument asks for a partial rebind rather than a full redraw.
                    adapter.notifyItemChanged(rank, "payload");
                }
            }
            AppsFlyerTracker.getInstance().trackEvent2("sayhi");
            // The action lambda captures userId and user, so a tap on the toast can still open the
            // chat after the list has changed.
            ToastUtils2.showActionToast(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1), ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> onSayHiClick(userId, user, v));
        }
    }

    private static void onSayHiClick(long userId, UserInfo user, View v) {
        IMChatActivity.start(SocialApplication.getAppContext(), userId, user);
    }

    /**
     * A refresh, or an empty list, always asks for page 1. Otherwise the page after the last one
     * that arrived is asked for, so a load that fails asks for the same page again. For example,
     * after pages 1 and 2 have loaded, load-more asks for page 3. The third argument tells the
     * presenter whether to replace the list or append to it.
     */
    private void loadPage(boolean isRefresh) {
        int nextPage;
        if (isRefresh || adapter.getData().size() == 0) {
            nextPage = 1;
        } else {
            nextPage = page + 1;
        }
        // Asks for 30 items per page; isRefresh tells the presenter whether to answer with setList
        // or appendList.
        presenter.loadHerosDaily(nextPage, 30, isRefresh);
    }


    protected RankPresenter newPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showLoading() {
    }

    /**
     * Clears both the pull-to-refresh spinner and the load-more footer, so it can follow either
     * kind of load.
     */
    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void showErrorView() {
    }

    @Override
    public void showEmptyView() {
    }

    /**
     * Splits a fresh page between header and rows. With ranks 1, 2, 3, 4 and 5, the first three go
     * to topList and only ranks 4 and 5 become rows. An item with rank 0 or below lands in neither
     * list.
     */
    @Override
    public void setList(List<RankList.RankItem> list) {
        topList.clear();
        otherList.clear();
        for (RankList.RankItem item : list) {
            if (item.getRank() == 1) {
                topList.add(item);
            } else if (item.getRank() == 2) {
                topList.add(item);
            } else if (item.getRank() == 3) {
                topList.add(item);
            } else if (item.getRank() >= 4) {
                otherList.add(item);
            }
        }
        adapter.setNewData(otherList);
        // After a refresh the list holds page 1, so the next load-more asks for page 2.
        page = 1;
        // bindHeader runs after setNewData, so the header is added to an adapter that already
        // holds the new rows.
        bindHeader(topList);
    }

    /**
     * Adds a later page to the rows. An empty or null page ends load-more instead, and page stays
     * where it was.
     */
    @Override
    public void appendList(List<RankList.RankItem> list) {
        if (list != null && list.size() > 0) {
            // If the adapter was still empty, this page counts as page 1. Otherwise the counter
            // goes up by one, for example from 2 to 3.
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Fills in the signed-in user's own rank and switches layouts. It relies on getData() and
     * getUserRank() being non-null.
     */
    @Override
    public void onDataResponse(BaseResponse<RankList> baseResponse) {
        // An empty or null rank list stops load-more; the rest of the method still runs.
        if (baseResponse.getData().getRankList() == null || baseResponse.getData().getRankList().size() <= 0)
            adapter.loadMoreEnd();
        // The same user-type test as the click handlers picks which layout is shown: the top and
        // bottom layouts for this group, or the money layout for everyone else.
        if (AppPrefs.getInstance().getUserInfo().getSex() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomMoneyLayout.setVisibility(View.GONE);
        } else {
            // New MATCH_PARENT params with zero margins let the refresh layout fill the space left
            // by the two hidden layouts.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            binding.refreshLayout.setLayoutParams(params);
            binding.topLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bottomMoneyLayout.setVisibility(View.VISIBLE);
        }
        binding.rankNumText.setText(baseResponse.getData().getUserRank().getRank() + "");
        // The score goes into both moneyText and coinItemText, so whichever bottom layout is
        // visible shows it.
        binding.moneyText.setText(baseResponse.getData().getUserRank().getScore() + "");
        binding.coinItemText.setText(baseResponse.getData().getUserRank().getScore() + "");
        binding.nameText.setText(baseResponse.getData().getUserRank().getUserName() + "");
        binding.ageText.setText(baseResponse.getData().getUserRank().getAge() + "");
        Glide.with(binding.headImage).load(baseResponse.getData().getUserRank().getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(binding.headImage);


    }

    /**
     * Returns the host activity held by the base fragment.
     */
    @Override
    public Context getContext2() {
        return activity;
    }
}
