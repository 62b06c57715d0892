/*
 * Shows a paged ranking list: the first three ranks go in a header and the rest go in a
 * RecyclerView with pull-to-refresh and load-more. requestRank keeps the page counter and asks the
 * presenter for 30 entries per page. The View2 callbacks setList, appendList and onDataResponse
 * fill the rows and the header, and show the current user's own rank block. A tap on a row or a
 * header slot either only logs an analytics event or opens the profile screen, depending on the
 * stored user's status and type. An EventBus say-hi event marks the matching row and shows a toast
 * that opens a chat.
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
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RankHeaderBinding;
import com.quabeno.live.databinding.RankListBinding2;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.rank.adapter.CoinRankAdapter;
import com.quabeno.live.ui.rank.contract.RankContract;
import com.quabeno.live.ui.rank.entity.RankEntry;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.ui.rank.presenter.RankPresenter;
import com.quabeno.live.utils.BehaviorReporter;
import com.quabeno.live.utils.DataHolder;
import com.quabeno.live.utils.FeatureUtils;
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
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RankListFragment2 extends BaseMvpFragment implements RankContract.View2 {

    /**
     * Header view is added to this adapter, so its adapter positions are one per header ahead of
     * the data indexes.
     */
    CoinRankAdapter rankAdapter;
    /**
     * Null until the first showTopThree call, which inflates it once and reuses it afterwards.
     */
    RankHeaderBinding headerBinding;
    /**
     * Refilled by setList with the entries ranked 1 to 3, in the order the response listed them;
     * the header click handlers read from it by index.
     */
    ArrayList<RankList.RankItem> topThree = new ArrayList<>();
    /**
     * Refilled by setList with entries ranked 4 or higher, then handed to the adapter as its new
     * data.
     */
    ArrayList<RankList.RankItem> otherItems = new ArrayList<>();

    /**
     * Last page number requested; reset to 1 on refresh or when the adapter is empty, otherwise
     * advanced by one per load-more.
     */
    private int page = 1;

    @Override
    protected BaseContract.Presenter createPresenter() {
        // Delegates to newPresenter so the presenter type comes from one overridable factory.
        return newPresenter();
    }

    @Override
    protected void initView(View view) {
        initAdapter();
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
        requestRank(true);
    }

    private void initAdapter() {
        // The adapter is bound to the RecyclerView before its load-more listener is set, and the
        // same RecyclerView is passed to that listener.
        rankAdapter = new CoinRankAdapter(3);
        rankAdapter.setEnableLoadMore(true);
        CustomLinearLayoutManager falloffLayoutManager = new CustomLinearLayoutManager(getSafeContext());
        rankAdapter.setLoadMoreView(new DefaultLoadMoreView());
        rankAdapter.bindToRecyclerView(((RankListBinding2) binding).rankRecycler);
        ((RankListBinding2) binding).rankRecycler.setLayoutManager(falloffLayoutManager);
        rankAdapter.setOnLoadMoreListener(this::loadMore, ((RankListBinding2) binding).rankRecycler);
        ((RankListBinding2) binding).refreshLayout.setOnRefreshListener(this::onPullRefresh);
        rankAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        // The first request is sent last, after the refresh, load-more and click listeners are in
        // place.
        refreshData();

    }

    private void loadMore() {
        requestRank(false);
    }

    private void onPullRefresh() {
        requestRank(true);
    }

    /**
     * position is the data index that the quick adapter's click listener supplies, so
     * data.get(position) needs no header correction here.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RankList.RankItem> data = rankAdapter.getData();
        // Status 1 with a type other than 5 or 3 only logs the vip event and returns, so no
        // profile opens; type 5 logs the vj event and goes on; any other case opens the profile
        // without an event.
        if (AppPrefs.getInstance().getUserInfo().getStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + data.get(position).getRank());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vip", map);
            return;
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                Map<String, String> map = new HashMap<>();
                map.put("position", "" + data.get(position).getRank());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vj", map);
            }
        }
        // With the avatar feature on, the head picture goes along as a one-element array; both
        // paths report the same click and pass the row's data index.
        if (FeatureUtils.shouldPassAvatar()) {
            BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());
            DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), data.get(position).getUserId(), position, new String[]{data.get(position).getHeadPic()}, 1003);
        } else {
            BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());
            DetailsActivity.startDetails(SocialApplication.getInstance(), data.get(position).getUserId(), position, 1003);
        }
    }

    private void showTopThree(ArrayList<RankList.RankItem> topThree) {

        // The header is inflated and added only once, so a later refresh updates it in place
        // rather than stacking more headers.
        if (headerBinding == null) {
            headerBinding = RankHeaderBinding.inflate(getLayoutInflater(), null, false);
            rankAdapter.addHeaderView(headerBinding.getRoot());
        }

        headerBinding.rootLayout.setBackground(activity.getResources().getDrawable(R.drawable.heros_heard_bg));
        headerBinding.firstCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        headerBinding.secondCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        headerBinding.thirdCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_coin));
        // The listeners are set again on each call; the lambdas hold the list passed in, which
        // setList gives as the topThree field, so they read its current contents.
        headerBinding.firstLayout.setOnClickListener(view -> onFirstClick(topThree, view));
        headerBinding.secondLayout.setOnClickListener(view -> onSecondClick(topThree, view));
        headerBinding.thirdLayout.setOnClickListener(view -> onThirdClick(topThree, view));
        if (topThree != null && topThree.size() > 0) {

            // Slots are matched by getRank rather than by list index, so any input order fills the
            // right slot; a slot with no item of its rank keeps whatever it showed before.
            for (int i = 0; i < topThree.size(); i++) {
                if (topThree.get(i).getRank() == 1) {
                    Glide.with(headerBinding.firstAvatar).load(topThree.get(i).getHeadPic())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp)).into(headerBinding.firstAvatar);
                    headerBinding.firstName.setText(topThree.get(i).getUserName());
                    headerBinding.firstAge.setText(String.format("%d", topThree.get(i).getAge()));
                    headerBinding.firstScore.setText("" + topThree.get(i).getScore());
                } else if (topThree.get(i).getRank() == 2) {
                    Glide.with(headerBinding.secondAvatar).load(topThree.get(i).getHeadPic())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp)).into(headerBinding.secondAvatar);
                    headerBinding.secondName.setText(topThree.get(i).getUserName());
                    headerBinding.secondAge.setText(String.format("%d", topThree.get(i).getAge()));
                    headerBinding.secondScore.setText("" + topThree.get(i).getScore());
                } else if (topThree.get(i).getRank() == 3) {
                    Glide.with(headerBinding.thirdAvatar).load(topThree.get(i).getHeadPic())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.pla_hp)).into(headerBinding.thirdAvatar);
                    headerBinding.thirdName.setText(topThree.get(i).getUserName());
                    headerBinding.thirdAge.setText(String.format("%d", topThree.get(i).getAge()));
                    headerBinding.thirdScore.setText("" + topThree.get(i).getScore());
                }
            }
        }
    }

    /**
     * Raw ArrayList, so each element is cast. It opens the element at index 0, which is the first
     * of ranks 1 to 3 in the order the response gave them. It passes -1 as the position because
     * header slots have no row index.
     */
    private static void onFirstClick(ArrayList topThree, View view) {
        if (topThree == null || topThree.size() < 1) {
            return;
        }
        // Same status and type gate as onItemClick: the vip case only logs and returns.
        if (AppPrefs.getInstance().getUserInfo().getStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + ((RankList.RankItem) topThree.get(0)).getRank());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vip", map);
            return;
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                Map<String, String> map = new HashMap<>();
                map.put("position", "" + ((RankList.RankItem) topThree.get(0)).getRank());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vj", map);
            }
        }
        if (topThree != null && topThree.size() > 0) {
            if (FeatureUtils.shouldPassAvatar()) {
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(0)).getUserId());
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(0)).getUserId(), -1, new String[]{((RankList.RankItem) topThree.get(0)).getHeadPic()}, 1003);
            } else {
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(0)).getUserId());
                DetailsActivity.startDetails(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(0)).getUserId(), -1, 1003);
            }
        }

    }

    /**
     * Needs at least two entries and uses index 1; otherwise the same gate, logging and profile
     * launch as onFirstClick.
     */
    private static void onSecondClick(ArrayList topThree, View view) {
        if (topThree == null || topThree.size() < 2) {
            return;
        }
        if (AppPrefs.getInstance().getUserInfo().getStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + ((RankList.RankItem) topThree.get(1)).getRank());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vip", map);
            return;
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                Map<String, String> map = new HashMap<>();
                map.put("position", "" + ((RankList.RankItem) topThree.get(1)).getRank());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vj", map);
            }
        }
        if (topThree != null && topThree.size() >= 2) {
            if (FeatureUtils.shouldPassAvatar()) {
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(1)).getUserId());
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(1)).getUserId(), -1, new String[]{((RankList.RankItem) topThree.get(1)).getHeadPic()}, 1003);
            } else {
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(1)).getUserId());
                DetailsActivity.startDetails(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(1)).getUserId(), -1, 1003);
            }
        }
    }

    /**
     * Needs three entries and uses index 2; here the profile is started before the click is
     * reported, and the other paths report first.
     */
    private static void onThirdClick(ArrayList topThree, View view) {
        if (topThree == null || topThree.size() < 3) {
            return;
        }
        if (AppPrefs.getInstance().getUserInfo().getStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            Map<String, String> map = new HashMap<>();
            map.put("position", "" + ((RankList.RankItem) topThree.get(2)).getRank());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vip", map);
            return;
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                Map<String, String> map = new HashMap<>();
                map.put("position", "" + ((RankList.RankItem) topThree.get(2)).getRank());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "rank_charms_list_vj", map);
            }
        }

        if (topThree != null && topThree.size() >= 3) {
            if (FeatureUtils.shouldPassAvatar()) {
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(2)).getUserId(), -1, new String[]{((RankList.RankItem) topThree.get(2)).getHeadPic()}, 1003);
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(2)).getUserId());
            } else {
                DetailsActivity.startDetails(SocialApplication.getInstance(), ((RankList.RankItem) topThree.get(2)).getUserId(), -1, 1003);
                BehaviorReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem) topThree.get(2)).getUserId());
            }
        }

    }

    private void requestRank(boolean refresh) {
        // Example: after page 1 loads, a load-more sends page 2 and the next sends page 3; a pull
        // refresh, or an empty adapter, sends page 1 again. The refresh flag is passed through to
        // the presenter unchanged.
        if (refresh || rankAdapter.getData().size() == 0) {
            page = 1;
        } else {
            page++;
        }
        ((RankContract.Presenter) presenter).loadHerosWeekly(page, 30, refresh);

    }

    @Subscribe
    public void onEvent(RankEntry event) {
        // Events are ignored while the fragment's user-visible hint is false, so a hidden instance
        // neither changes its rows nor shows the toast.
        if (!getUserVisibleHint()) {
            return;
        }
        if (event != null) {
            // The event's rank field carries the tapped row's adapter position, not a ranking.
            int position = event.getRank();
            long toUserId = event.getUserId();
            UserInfo userInfo = event.getUser();
            if (event != null) {
                // position is the tapped row's adapter position (CoinRankAdapter posts
                // getAdapterPosition()); taking off the header gives the data index.
                if (event.getPoints() == 3) {
                    List<RankList.RankItem> data = rankAdapter.getData();
                    // Example: with one header, adapter position 5 gives data index 4; a tap that
                    // resolves to a header or past the data fails the bounds check and changes
                    // nothing.
                    int index = position - rankAdapter.getHeaderLayoutCount();
                    if (index >= 0 && index < data.size()) {
                        DataHolder.put("rankListBean", data.get(index));
                        data.get(index).setIsSayHi(1);
                        // The header count is added back because notifyItemChanged takes an
                        // adapter position; the payload lets the adapter do a partial rebind of
                        // that row.
                        rankAdapter.notifyItemChanged(index + rankAdapter.getHeaderLayoutCount(), "payload");
                    }
                }
            }
            // Tracking and the toast run for every non-null event, whether or not the points are 3
            // or a row was found.
            AppsFlyerTracker.getInstance().trackEvent2("sayhi");
            FirebaseTracker.getInstance().trackEvent("sayhi");
            // The toast's action captures the target id and user from the event, so a later tap
            // still opens a chat with that user.
            ToastUtils2.show(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1), ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> openChat(toUserId, userInfo, v));
        }
    }


    /**
     * Starts the chat through the application instance rather than the fragment's activity; the
     * clicked view is not used.
     */
    private static void openChat(long targetId, UserInfo userInfo, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), targetId, userInfo);
    }


    /**
     * Builds a new presenter on each call; createPresenter is the only caller here.
     */
    protected RankPresenter newPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        ((RankListBinding2) binding).refreshLayout.setRefreshing(false);
        // The adapter exists only after initView has run initAdapter.
        if (rankAdapter != null) {
            rankAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setList(List<RankList.RankItem> list) {
        // Both lists are cleared first, so a refresh replaces the header and rows rather than
        // adding to them.
        topThree.clear();
        otherItems.clear();
        // Ranks 1 to 3 go to the header, the rest to the list.
        for (RankList.RankItem item : list) {
            if (item.getRank() == 1) {
                topThree.add(item);
            } else if (item.getRank() == 2) {
                topThree.add(item);
            } else if (item.getRank() == 3) {
                topThree.add(item);
            } else if (item.getRank() >= 4) {
                otherItems.add(item);
            }
        }
        rankAdapter.setNewData(otherItems);
        // The adapter data is set before the header is built, because showTopThree adds its header
        // view to this adapter.
        showTopThree(topThree);
    }

    @Override
    public void appendList(List<RankList.RankItem> list) {
        // A null or empty page ends load-more, so the footer shows its end state and stops asking
        // for more.
        if (list != null && list.size() > 0) {
            rankAdapter.addData(list);
        } else {
            rankAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onDataResponse(BaseResponse<RankList> data) {
        // An empty rank list ends load-more here as well, before the user's own rank block is
        // filled in.
        if (data.getData().getRankList() == null || data.getData().getRankList().size() <= 0) {
            rankAdapter.loadMoreEnd();
        }

        // Same vip check as the click handlers: this case shows the top and bottom layouts and
        // hides the money layout; the other case does the reverse.
        if (AppPrefs.getInstance().getUserInfo().getStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            ((RankListBinding2) binding).bottomLayout.setVisibility(View.VISIBLE);
            ((RankListBinding2) binding).topLayout.setVisibility(View.VISIBLE);
            ((RankListBinding2) binding).bottomMoneyLayout.setVisibility(View.GONE);

        } else {
            // The new RelativeLayout params fill the parent with zero margins and replace the
            // refresh layout's whole previous params, including any relative rules.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            ((RankListBinding2) binding).refreshLayout.setLayoutParams(params);
            ((RankListBinding2) binding).bottomLayout.setVisibility(View.GONE);
            ((RankListBinding2) binding).topLayout.setVisibility(View.GONE);
            ((RankListBinding2) binding).bottomMoneyLayout.setVisibility(View.VISIBLE);

        }

        ((RankListBinding2) binding).rankNumText.setText("" + data.getData().getUserRank().getRank());
        ((RankListBinding2) binding).moneyText.setText("" + data.getData().getUserRank().getScore());
        ((RankListBinding2) binding).coinItemText.setText("" + data.getData().getUserRank().getScore());
        ((RankListBinding2) binding).nameText.setText("" + data.getData().getUserRank().getUserName());
        ((RankListBinding2) binding).ageText.setText("" + data.getData().getUserRank().getAge());
        Glide.with(((RankListBinding2) binding).headImage).load(data.getData().getUserRank().getHeadPic())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.pla_hp)).into(((RankListBinding2) binding).headImage);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public Context getContext2() {
        // Returns the host activity field that the base fragment holds.
        return activity;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the views RankListBinding2 exposes, since every binding use casts
        // to that type.
        return R.layout.heros_daily_framgment;
    }

}
