/*
 * Shows a paged ranking list. The presenter's loadCharmersDaily results come back through the
 * View2 callbacks: setList sends ranks 1 to 3 to a header that is inflated on first use, and ranks
 * 4 and up to the adapter, while appendList adds later pages. pageNumber is shared by loadPage and
 * the refresh and load-more triggers, and a refresh resets it to 1. A tap on a row or a header
 * slot logs an analytics event chosen by the stored user's type and VIP level, then opens the
 * details screen unless the user type is 5. onDataResponse fills the viewer's own rank panel, and
 * a RankEntry event with zero points marks a row as greeted and shows a toast that opens chat.
 */
package com.quabeno.live.ui.rank;

import android.content.Context;
import android.view.View;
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
import com.quabeno.live.databinding.RankListBaseBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.IMChatActivity;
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
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RankListFragment extends BaseMvpFragment implements RankContract.View2 {

    /**
     * Created in initList and null before initView runs, which is why hideLoading checks it before
     * use.
     */
    HeartRankAdapter adapter;
    /**
     * 1-based number of the page last requested; only loadPage changes it.
     */
    private int pageNumber = 1;

    /**
     * Stays null until the first showTopThree call; that call inflates it and adds it as the
     * adapter header, and later calls reuse it so no second header is added.
     */
    RankHeaderBinding headerBinding;

    /**
     * Rebuilt in place by each setList call. The header click listeners capture this same
     * instance, so they see the latest top entries.
     */
    ArrayList<RankList.RankItem> topRankList = new ArrayList<>();
    /**
     * Entries ranked 4 and up from the latest first page; this is the data handed to the adapter
     * by setList.
     */
    ArrayList<RankList.RankItem> otherRankList = new ArrayList<>();

    @Override
    protected BaseContract.Presenter createPresenter() {
        // newPresenter is protected, so a subclass can supply a different presenter here.
        return newPresenter();
    }

    @Override
    protected void initView(View view) {
        // Setting up the list also requests the first page.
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

    private void loadFirstPage() {
        // Passing true makes loadPage reset pageNumber to 1.
        loadPage(true);
    }

    private void initList() {

        adapter = new HeartRankAdapter(0);
        adapter.setEnableLoadMore(true);
        // The layout manager is built with getSafeContext() and is set on the RecyclerView that
        // the adapter binds to.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getSafeContext());
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(((RankListBaseBinding) binding).recyclerView);
        ((RankListBaseBinding) binding).recyclerView.setLayoutManager(layoutManager);
        // Load-more asks for the next page through loadPage(false), which increments pageNumber.
        adapter.setOnLoadMoreListener(() -> RankListFragment.this.onLoadMore(), ((RankListBaseBinding) binding).recyclerView);
        ((RankListBaseBinding) binding).swipeRefresh.setOnRefreshListener(() -> RankListFragment.this.onRefresh());
        // The lambda forwards to onItemClick, which reads the adapter's own data list rather than
        // the parameter it is given.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> RankListFragment.this.onItemClick(adapter, view, position));

        // The first page is requested only after the adapter, listeners and RecyclerView are
        // wired, so the response has a bound adapter to fill.
        loadFirstPage();

    }

    private void onLoadMore() {
        loadPage(false);
    }

    private void onRefresh() {
        loadPage(true);
    }

    /**
     * position is used directly as an index into adapter.getData(), which holds only the ranks
     * from 4 up.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        List<RankList.RankItem> data = adapter.getData();

        // User type 5 logs "rank_heros_list_vj" with the row's rank and returns at once, so these
        // users never reach the details screen from a row.
        if(AppPrefs.getInstance().getUserInfo().getUserType() == 5){
            HashMap<String, String> params = new HashMap<>();
            params.put("position",""+data.get(position).getRank());

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj",params);
            return;

        }else if(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ||AppPrefs.getInstance().getUserInfo().getUserType() == 3){

        }else{
            // Users whose type is neither 5 nor 3 log "rank_heros_list_vip" only when vipLevel is
            // 1. Type 3 logs nothing but still goes on to open details.
            if(AppPrefs.getInstance().getUserInfo().getVipLevel() == 1){
                HashMap<String, String> params = new HashMap<>();
                params.put("position",""+data.get(position).getRank());

                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip",params);
            }
        }

        // Both branches report the same profile-view click. Logged-in users get the album variant,
        // with the head picture as the only album entry, and the row position is passed in both
        // cases.
        if (DisplayUtils.isLogin()) {
            EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());

            DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), data.get(position).getUserId(), position, new String[]{data.get(position).getHeadPic()}, 1003);
        } else {
            DetailsActivity.startDetails(SocialApplication.getAppContext(), data.get(position).getUserId(), position, 1003);
            EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, data.get(position).getUserId());

        }
    }





    /**
     * Fills each header slot by the item's own rank value, not by its place in the list. A slot
     * with no matching item keeps whatever it showed before.
     */
    private void showTopThree(ArrayList<RankList.RankItem> rankList){

        // The inflate runs only once. After that the same header is refilled on every refresh.
        if(headerBinding == null){
            headerBinding = RankHeaderBinding.inflate(getLayoutInflater(),null,false);
            adapter.addHeaderView(headerBinding.getRoot());
        }
        // The three score icons are set again on each call, from the host activity's resources.
        headerBinding.firstCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));
        headerBinding.secondCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));
        headerBinding.thirdCoinIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.rank_head_hart));

        // The listeners are replaced on every call and capture rankList, which is topRankList when
        // called from setList.
        headerBinding.firstLayout.setOnClickListener(view -> onFirstRankClick(rankList,view));
        headerBinding.secondLayout.setOnClickListener(view -> onSecondRankClick(rankList,view));
        headerBinding.thirdLayout.setOnClickListener(view -> onThirdRankClick(rankList,view));
        // Items ranked other than 1, 2 or 3 fall through all branches and are ignored.
        if(rankList != null && rankList.size() > 0)
            for(int i = 0;i<rankList.size();i++){
                if(rankList.get(i).getRank() == 1){
                    Glide.with(headerBinding.firstAvatar).load(rankList.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.firstAvatar);
                    headerBinding.firstName.setText(rankList.get(i).getUserName());
                    headerBinding.firstAge.setText(String.format("%d", rankList.get(i).getAge()));
                    headerBinding.firstScore.setText(""+rankList.get(i).getScore());
                }else if(rankList.get(i).getRank() == 2){
                    Glide.with(headerBinding.secondAvatar).load(rankList.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.secondAvatar);
                    headerBinding.secondName.setText(rankList.get(i).getUserName());
                    headerBinding.secondAge.setText(String.format("%d", rankList.get(i).getAge()));
                    headerBinding.secondScore.setText(""+rankList.get(i).getScore());
                }else if(rankList.get(i).getRank() == 3){
                    Glide.with(headerBinding.thirdAvatar).load(rankList.get(i).getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(headerBinding.thirdAvatar);
                    headerBinding.thirdName.setText(rankList.get(i).getUserName());
                    headerBinding.thirdAge.setText(String.format("%d", rankList.get(i).getAge()));
                    headerBinding.thirdScore.setText(""+rankList.get(i).getScore());
                }

            }

    }

    /**
     * Uses index 0 of the top list, which holds the top entries in the order setList met them in
     * the response. It returns early when the list is null or empty. Analytics follow the same
     * user-type rules as a row tap, and details open with -1 as the position.
     */
    private static void onFirstRankClick(ArrayList list,View view){

        if(list == null || list.size() < 1){
            return;
        }

        if(AppPrefs.getInstance().getUserInfo().getUserType() == 5){
            HashMap<String, String> params = new HashMap<>();
            params.put("position",""+((RankList.RankItem)list.get(0)).getRank());

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj",params);
            return;

        }else if(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ||AppPrefs.getInstance().getUserInfo().getUserType() == 3){

        }else{
            if(AppPrefs.getInstance().getUserInfo().getVipLevel() == 1){
                HashMap<String, String> params = new HashMap<>();
                params.put("position",""+((RankList.RankItem)list.get(0)).getRank());

                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip",params);
            }
        }

        if(list != null && list.size() > 0 ) {

            // Logged-in users get the album variant with the head picture, and others get the
            // plain details screen. Both report the same profile-view click.
            if (DisplayUtils.isLogin()) {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(0)).getUserId());

                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(0)).getUserId(), -1, new String[]{((RankList.RankItem)list.get(0)).getHeadPic()}, 1003);
            } else {
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(0)).getUserId());
                DetailsActivity.startDetails(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(0)).getUserId(), -1, 1003);

            }
        }
    }
    /**
     * Same flow as the first slot but uses index 1, so it needs at least two top entries. Here the
     * click is reported after the details screen is started.
     */
    private static void onSecondRankClick(ArrayList list,View view){

        if(list == null || list.size() < 2){
            return;
        }

        if(AppPrefs.getInstance().getUserInfo().getUserType() == 5){
            HashMap<String, String> params = new HashMap<>();
            params.put("position",""+((RankList.RankItem)list.get(1)).getRank());

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj",params);
            return;

        }else if(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ||AppPrefs.getInstance().getUserInfo().getUserType() == 3){

        }else{
            if(AppPrefs.getInstance().getUserInfo().getVipLevel() == 1){
                HashMap<String, String> params = new HashMap<>();
                params.put("position",""+((RankList.RankItem)list.get(1)).getRank());

                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip",params);
            }
        }

        if(list != null && list.size() >= 2 ) {
            if (DisplayUtils.isLogin()) {
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(1)).getUserId(), -1, new String[]{((RankList.RankItem)list.get(1)).getHeadPic()}, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(1)).getUserId());

            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(1)).getUserId(), -1, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(1)).getUserId());

            }
        }
    }
    /**
     * Same flow for index 2, so it needs at least three top entries. The click is reported after
     * the details screen starts.
     */
    private static void onThirdRankClick(ArrayList list,View view){
        if(list == null || list.size() < 3){
            return;
        }

        if(AppPrefs.getInstance().getUserInfo().getUserType() == 5){
            HashMap<String, String> params = new HashMap<>();
            params.put("position",""+((RankList.RankItem)list.get(2)).getRank());

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vj",params);
            return;

        }else if(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ||AppPrefs.getInstance().getUserInfo().getUserType() == 3){

        }else{
            if(AppPrefs.getInstance().getUserInfo().getVipLevel() == 1){
                HashMap<String, String> params = new HashMap<>();
                params.put("position",""+((RankList.RankItem)list.get(2)).getRank());

                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_heros_list_vip",params);
            }
        }

        if(list != null && list.size() >= 3 ) {
            if (DisplayUtils.isLogin()) {
                DetailsActivity.startDetailsWithAlbum(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(2)).getUserId(), -1, new String[]{((RankList.RankItem)list.get(2)).getHeadPic()}, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(2)).getUserId());

            } else {
                DetailsActivity.startDetails(SocialApplication.getAppContext(), ((RankList.RankItem)list.get(2)).getUserId(), -1, 1003);
                EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, ((RankList.RankItem)list.get(2)).getUserId());

            }

        }
    }

    /**
     * Works out which page to request. Example: pages go 1, then 2, then 3 with load-more, and a
     * refresh returns to 1. If the adapter holds no rows, load-more also restarts at 1. Pages hold
     * 30 items, and isRefresh is passed on to the presenter.
     */
    private void loadPage(boolean isRefresh) {
        if (isRefresh || adapter.getData().size() == 0) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        ((RankContract.Presenter) presenter).loadCharmersDaily(pageNumber, 30, isRefresh);
    }


    protected RankPresenter newPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Stops the pull-to-refresh spinner and ends the adapter's current load-more state. The null
     * check covers calls made before initList has created the adapter.
     */
    @Override
    public void hideLoading() {

        ((RankListBaseBinding) binding).swipeRefresh.setRefreshing(false);

        if (null != adapter) {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Replaces both lists on each call. Example: ranks 1, 2, 3, 4, 5 give three header entries and
     * two adapter rows. Items with rank 0 or below go to neither list.
     */
    @Override
    public void setList(List<RankList.RankItem> list) {

        topRankList.clear();
        otherRankList.clear();
        // Ranks 1 to 3 go to the header, the rest to the list.
        for (RankList.RankItem rankItem: list) {
            if (rankItem.getRank() == 1) {
                topRankList.add(rankItem);
            }else if (rankItem.getRank() == 2) {
                topRankList.add(rankItem);
            }else if (rankItem.getRank() == 3) {
                topRankList.add(rankItem);
            }else if (rankItem.getRank() >= 4) {
                otherRankList.add(rankItem);
            }

        }

        // The adapter gets its new data first. showTopThree then fills the header, and adds it on
        // the first call.
        adapter.setNewData(otherRankList);
        showTopThree(topRankList);

    }

    /**
     * A null or empty page marks load-more as ended, so no further pages are requested from
     * scrolling.
     */
    @Override
    public void appendList(List<RankList.RankItem> list) {
        if (null != list && list.size() > 0) {
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Assumes getData() and getUserRank() are non-null, since a null would throw. An empty or null
     * rank list ends load-more. The panels then switch by user type, and the viewer's own rank
     * fields are filled for every type.
     */
    @Override
    public void onDataResponse(BaseResponse<RankList> rankListBaseResponse) {

        if (rankListBaseResponse.getData().getRankList() == null || rankListBaseResponse.getData().getRankList().size() <= 0) adapter.loadMoreEnd();

        // Users of any type other than 5 or 3 get the regular-user view, and the bottom bar and
        // own-rank header are hidden. Types 5 and 3 see both.
        if (!(AppPrefs.getInstance().getUserInfo().getUserType() == 5) && !(AppPrefs.getInstance().getUserInfo().getUserType() == 3)) {
            // New params with zero margins let the swipe-refresh view fill its parent while the
            // bottom bar is gone.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            ((RankListBaseBinding) binding).swipeRefresh.setLayoutParams(layoutParams);
            ((RankListBaseBinding) binding).rlBottom.setVisibility(View.GONE);
            ((RankListBaseBinding) binding).myRankHeader.setVisibility(View.GONE);
            ((RankListBaseBinding) binding).regularUserView.setVisibility(View.VISIBLE);
        } else {
            ((RankListBaseBinding) binding).rlBottom.setVisibility(View.VISIBLE);
            ((RankListBaseBinding) binding).myRankHeader.setVisibility(View.VISIBLE);
            ((RankListBaseBinding) binding).regularUserView.setVisibility(View.GONE);

        }

        ((RankListBaseBinding) binding).myUserIdText.setText("" + rankListBaseResponse.getData().getUserRank().getUserId());
        ((RankListBaseBinding) binding).myRankText.setText("" + rankListBaseResponse.getData().getUserRank().getRank());
        ((RankListBaseBinding) binding).tvRankNum.setText("" + rankListBaseResponse.getData().getUserRank().getRank());
        ((RankListBaseBinding) binding).tvName.setText("" + rankListBaseResponse.getData().getUserRank().getUserName());
        ((RankListBaseBinding) binding).tvAge.setText("" + rankListBaseResponse.getData().getUserRank().getAge());

        Glide.with(((RankListBaseBinding) binding).imgHead).load(rankListBaseResponse.getData().getUserRank().getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(((RankListBaseBinding) binding).imgHead);

    }

    /**
     * Handled only while the fragment's user-visible hint is true, so a hidden instance ignores
     * the event. Only entries with zero points are processed.
     */
    @Subscribe
    public void onEvent(RankEntry rankEntry) {
        if (!getUserVisibleHint()) return;
        if (rankEntry != null && rankEntry.getPoints() == 0) {
            int rank2 = rankEntry.getRank();
            long userId = rankEntry.getUserId();
            UserInfo user = rankEntry.getUser();

            if (null != adapter) {
                List<RankList.RankItem> data = adapter.getData();
                // rank2 is the tapped row's adapter position (HeartRankAdapter posts
                // getAdapterPosition()); taking off the header gives the data index.
                int index = rank2 - adapter.getHeaderLayoutCount();
                if (index >= 0 && index < data.size()) {
                    LogUtils.log("rankListBean", data.get(index));
                    (data.get(index)).setIsSayHi(1);
                    // Notifies with a payload rather than a full rebind, at the adapter position
                    // that includes the header.
                    adapter.notifyItemChanged(rank2, "payload");
                }
            }

            // The greeting is tracked in both analytics services whether or not a matching row was
            // found.
            AppsFlyerTracker.getInstance().trackEvent2("sayhi");

            FirebaseTracker.getInstance().trackEvent("sayhi");

            // The toast's click handler opens chat with the userId and user captured from this
            // event.
            ToastUtils2.show(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1),ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, (view) -> {
                RankListFragment.openChat(userId, user, view);
            });
        }
    }

    /**
     * Starts chat from the application context. The view argument is not read.
     */
    private static void openChat(long userId, UserInfo user, View view) {
        IMChatActivity.start(SocialApplication.getAppContext(), userId, user);
    }

    /**
     * Returns the host activity.
     */
    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charmers_daily_fragment;
    }
}
