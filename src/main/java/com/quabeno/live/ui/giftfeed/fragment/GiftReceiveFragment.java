/*
 * Shows the gifts a given user has received as a four-column grid, fetched through
 * GiftTabPresenter with request type RECEIVE and page 1. initView reads the user from the fragment
 * arguments, sets recordType and the action button from both users' types, builds the list,
 * requests data and wires the button, in that order. Presenter callbacks replace the adapter data
 * and move multiStateView between numbered states. Tapping a gift with a positive count opens a
 * detail screen chosen by recordType, and the button opens a GiftDialog for this user.
 */
package com.quabeno.live.ui.giftfeed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.GiftFootBinding;
import com.quabeno.live.databinding.RecyclerListBinding2;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.GiftInfo;
import com.quabeno.live.ui.giftfeed.GiftRecordsActivity;
import com.quabeno.live.ui.giftfeed.GiftUserRecordsActivity;
import com.quabeno.live.ui.giftfeed.adapter.GiftSummaryAdapter;
import com.quabeno.live.ui.giftfeed.contract.GiftUserRecordsContract;
import com.quabeno.live.ui.giftfeed.presenter.GiftTabPresenter;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.zego.ui.dialog.GiftDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.message.GiftScene;

import java.util.ArrayList;

public class GiftReceiveFragment extends BaseMvpFragment implements GiftUserRecordsContract.View2 {

    /**
     * Bundle key shared by newInstance, which writes the user, and initView, which reads it back.
     */
    private static String argUserKey = "userDetails";

    private String requestType = "RECEIVE"; // 发送者请求，SEND：谁的发送礼物，RECEIVE：谁收到的礼物

    /**
     * Written by applyRoleVisibility and read by onItemClick to choose the detail screen; it stays
     * 0 when no role branch matches.
     */
    private int recordType = 0;

    private DetailsResponse user;

    GiftSummaryAdapter adapter;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static GiftReceiveFragment newInstance(DetailsResponse user) {
        GiftReceiveFragment fragment = new GiftReceiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(argUserKey, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        Bundle args = getArguments();
        if(args != null) {
            user = (DetailsResponse) args.getSerializable(argUserKey);
        }
        // user must already be read, since applyRoleVisibility and requestData both dereference
        // it. initList runs before requestData so adapter exists before any presenter callback
        // uses it.
        applyRoleVisibility();
        initList();
        requestData(true);
        bindListeners();
    }

    private void bindListeners() {
        ((RecyclerListBinding2) binding).clickText.setOnClickListener(this::showSendDialog);
    }
    private void showSendDialog(View view) {
        // Opens the gift dialog for the viewed user with false and GiftScene.NORMAL; the send tab
        // passes true and GiftScene.REQUEST.
        GiftDialog.create(getFragmentManager(), ImUserConverter.toImUser2(this.user),false,GiftScene.NORMAL.value())
            .show();
    }

    private void initList() {
        adapter = new GiftSummaryAdapter();
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getActivity(), 4);
        // After binding to the RecyclerView, the grid manager is set and change animations are
        // turned off, so refreshed cells don't cross-fade. Pull-to-refresh then reloads page 1.
        adapter.bindToRecyclerView(((RecyclerListBinding2) binding).recyclerView);
        ((RecyclerListBinding2) binding).recyclerView.setLayoutManager(layoutManager);
        ((RecyclerListBinding2) binding).recyclerView.setAdapter(adapter);
        ((RecyclerListBinding2) binding).recyclerView.getItemAnimator().setChangeDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((RecyclerListBinding2) binding).recyclerView.getItemAnimator())
            .setSupportsChangeAnimations(false);
        ((RecyclerListBinding2) binding).refreshLayout.setOnRefreshListener(this::reload);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);
        // The footer is inflated with no parent and appended after the gift cells.
        GiftFootBinding footBinding = GiftFootBinding.inflate(getLayoutInflater(),null,false);
        adapter.addFooterView(footBinding.getRoot());
    }

    private void reload() {
        requestData(true);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GiftInfo giftRLBean = (GiftInfo) adapter.getData().get(position);
        // Cells with a count of 0 or less open nothing.
        if (giftRLBean.getNum() <= 0) return;

        String giftType = String.valueOf(giftRLBean.getGiftId());
        // Total value is the diamond price times the count, so 20 diamonds and 3 gifts give 60.
        double giftCont = giftRLBean.getDiamond() * giftRLBean.getNum();
        // recordType 0 and 3 open GiftUserRecordsActivity; 1 and 2 open GiftRecordsActivity, which
        // also gets the count. Both receive 0 as the fourth argument on this receive tab.
        switch (recordType){
            case 0:
            case 3:
                GiftUserRecordsActivity.start(getContext(), user, giftType,0, giftRLBean.getGiftImage(), giftCont);
                break;
            case 1:
            case 2:
                GiftRecordsActivity.start(getContext(), user, giftType,0, giftRLBean.getGiftImage(), giftCont, giftRLBean.getNum());
                break;
        }
    }

    /**
     * Always requests page 1; showDialog is forwarded as the presenter's refresh flag.
     */
    private void requestData(boolean showDialog){
        String userId = String.valueOf(user.getUserId());
        ((GiftUserRecordsContract.Presenter) presenter).requestUserGiftRecords(userId, requestType, 1, showDialog);
    }

    protected GiftUserRecordsContract.Presenter newPresenter() {
        return new GiftTabPresenter();
    }

    @Override
    public void showEmpty() {
        // Keeps state 0 while a refresh is running or the adapter reports any items, and switches
        // to state 3 only when neither holds.
        if (((RecyclerListBinding2) binding).refreshLayout.isRefreshing() || adapter.getItemCount() > 0){
            ((RecyclerListBinding2) binding).multiStateView.setViewState(0);
        }else {
            ((RecyclerListBinding2) binding).multiStateView.setViewState(3);
        }
    }

    @Override
    public void onRefreshFinished() {
        ((RecyclerListBinding2) binding).refreshLayout.setRefreshing(false);
        // The null check covers a callback arriving before initList has created the adapter.
        if (adapter != null){
            adapter.loadMoreComplete();
            if (adapter.getItemCount()>0){
                ((RecyclerListBinding2) binding).multiStateView.setViewState(0);
            }else {
                ((RecyclerListBinding2) binding).multiStateView.setViewState(2);
            }
        }
    }

    @Override
    public void showLoadMoreResult() {
        ToastUtils2.show(1000);
        if (adapter.getItemCount()>0){
            ((RecyclerListBinding2) binding).multiStateView.setViewState(0);
        }else {
            ((RecyclerListBinding2) binding).multiStateView.setViewState(1);
        }
    }

    @Override
    public void showLoadMoreEnd() {
        // An empty adapter maps to state 2 and anything else to 0, the same split as
        // onRefreshFinished.
        if (adapter.getItemCount()==0){
            ((RecyclerListBinding2) binding).multiStateView.setViewState(2);
        }else {
            ((RecyclerListBinding2) binding).multiStateView.setViewState(0);
        }
    }

    @Override
    public void showData(BaseResponse<ArrayList<GiftInfo>> response) {
        // Replaces the whole list with the response's page rather than appending to it.
        adapter.setNewData(response.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_to_give_fragment;
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    // 根据当前用户类型和对方类型决定记录类型及操作按钮
    private void applyRoleVisibility() {
        // Branches are tested in order and the first match wins. Viewer type 1 with user type 5,
        // or any viewer with user type 4, gives recordType 1 and shows send_her_a_gift. 1 with 1
        // gives 0 and 5 with 5 gives 2, both with the button hidden. 5 with 1 gives 3 and shows
        // the button. Other pairs leave recordType 0 and the button as the layout set it.
        if ((AppPrefs.getInstance().getUserInfo().getUserType() == 1
            && user.getUserType() == 5)
            || (user.getUserType() == 4)) {
            recordType = 1;
            ((RecyclerListBinding2) binding).clickText.setVisibility(View.VISIBLE);
            ((RecyclerListBinding2) binding).clickText.setText(getString(R.string.send_her_a_gift));
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 1
            && user.getUserType() == 1) {
            recordType = 0;
            ((RecyclerListBinding2) binding).clickText.setVisibility(View.GONE);
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5
            && user.getUserType() == 5) {
            recordType = 2;
            ((RecyclerListBinding2) binding).clickText.setVisibility(View.GONE);
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 5
            && user.getUserType() == 1) {
            recordType = 3;
            ((RecyclerListBinding2) binding).clickText.setVisibility(View.VISIBLE);
            ((RecyclerListBinding2) binding).clickText.setText(getString(R.string.send_her_a_gift));
        }
    }
}
