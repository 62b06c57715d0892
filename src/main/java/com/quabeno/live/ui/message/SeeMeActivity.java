/*
 * Screen listing SeeMeResponse entries in a pull-to-refresh list loaded 20 rows a page through the
 * presenter's loadSeeYou. initView sends the first refresh and then builds the adapter; results
 * come back through showRefreshResult or showLoadMoreResult, and page holds the last page
 * received, moving only when results arrive. The inner SeeMeAdapter fills each row with avatar,
 * name and age, online status, a chat button and a row click that opens the user's details.
 */
package com.quabeno.live.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.BaseRefreshRecyclerBinding;
import com.quabeno.live.databinding.FollowItemBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SeeMeResponse;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.message.contract.GiftListContract;
import com.quabeno.live.ui.message.presenter.SeeYouPresenter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SeeMeActivity extends BaseMvpActivity<GiftListContract.Presenter, BaseRefreshRecyclerBinding> implements GiftListContract.View2 {
    private SeeMeAdapter adapter;
    /**
     * Last page received; set back to 1 after a refresh.
     */
    private int page = 1;

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
      // Gives the base class a fresh presenter from createPresenter.
      return  createPresenter() ;
    }

    protected GiftListContract.Presenter createPresenter() {
        return new SeeYouPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.imgBack.setOnClickListener(this::onBackClick);
        // Sent before setupRecyclerView while adapter is still null; true short-circuits the
        // condition in onNetChanged so adapter is not read.
        onNetChanged(true);
        setupRecyclerView();
    }

    private void onBackClick(View view) {
        finish() ;
    }

    private void setupRecyclerView() {
        adapter = new SeeMeAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        binding.recycleView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMoreData, binding.recycleView);
        binding.refresh.setOnRefreshListener(this::refreshData);
    }

    private void loadMoreData() {
        onNetChanged(false);
    }

    private void refreshData() {
        onNetChanged(true);
    }

    private void onNetChanged(boolean isRefreshAction) {
        int nextPage;
        // An empty list restarts at page 1 because there is nothing to continue from.
        if(isRefreshAction || adapter.getData().size() == 0){
            nextPage = 1;
        }else{
            // page holds the last page that arrived and is raised only when results come back,
            // so a load that fails asks for the same page again.
            nextPage = page + 1;
        }
        presenter.loadSeeYou(nextPage, 20, isRefreshAction);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        binding.refresh.setRefreshing(false);
        // adapter is assigned only in setupRecyclerView, after the first request.
        if(adapter != null){
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRefreshResult(BaseResponse<SeeMeResponse> response) {
        ArrayList<SeeMeResponse.SeeMe> beans = response.getData().getViewMeList();
        // Replaces the list and resets page, so the next load more asks for page 2.
        adapter.setNewData(beans);
        page = 1;
    }

    @Override
    public void showLoadMoreResult(BaseResponse<SeeMeResponse> response) {
        ArrayList<SeeMeResponse.SeeMe> beans = response.getData().getViewMeList();
        if( beans != null && beans.size() > 0 ){
            // An empty list before adding means the request was for page 1; otherwise page moves
            // on, for example from 3 to 4 when the fourth page's rows arrive.
            page = adapter.getData().isEmpty() ? 1 : page + 1;
            adapter.addData(beans);
        }else{
            // A null or empty result ends load-more and page keeps its value.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_me;
    }

    /**
     * Quick adapter over SeeMe items that inflates a FollowItemBinding per row and lets
     * SeeMeViewHolder fill it.
     */
    class SeeMeAdapter extends BaseQuickAdapter<SeeMeResponse.SeeMe, SeeMeAdapter.SeeMeViewHolder> {
        public SeeMeAdapter() {
            // Starts with no items; rows come later from setNewData and addData.
            super(null);
        }

        @Override
        public SeeMeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            return new SeeMeViewHolder(FollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected void convert(SeeMeViewHolder holder, SeeMeResponse.SeeMe item) {
            holder.bind(item);
        }

       public class SeeMeViewHolder extends BindingViewHolder<SeeMeResponse.SeeMe, FollowItemBinding> {
            public SeeMeViewHolder(FollowItemBinding binding) {
                super(binding);
            }

            @Override
            public void bind(SeeMeResponse.SeeMe item) {
                super.bind(item);
                //头像
                Glide.with(binding.headImage).load(item.getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.headImage);
                // Example: a name N and age 25 give N, then the common_separate text, then 25.
                String info = item.getUserName()+
                        ResourceUtils.getString3(R.string.common_separate)+item.getAge() ;
                binding.contentText.setText(info);
                if(item.isOnLine()){
                    binding.statusImage.setImageResource(R.drawable.bg_status_online);
                }else{
                    binding.statusImage.setImageResource(R.drawable.unline_state_bg);
                }
                // Listeners are set again on every bind so a recycled row acts on the item it now
                // shows.
                binding.chatImage.setOnClickListener(view -> {
                    // Opens chat with the user id and an IM user that ImUserConverter builds from
                    // this row.
                    IMChatActivity.start(SocialApplication.getInstance(),item.getUserId(),ImUserConverter.toImUser(item));
                });
                itemView.setOnClickListener(view -> {
                    // With the album enabled, details open with the avatar URL as a one-entry
                    // picture array; otherwise they open without it.
                    if (DisplayUtils.isAlbumEnabled()) {
                        DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(),item.getUserId(),-1,new String[]{item.getHeadPic()},1010);
                    } else {
                        DetailsActivity.startDetails(SocialApplication.getInstance(),item.getUserId(),-1,1010);
                    }
                });
            }
        }
    }
}
