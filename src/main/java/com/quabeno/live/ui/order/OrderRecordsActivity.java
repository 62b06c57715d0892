/*
 * Shows the user's payment orders as a paged, swipe-refreshable list and lets a row's continue
 * button resume payment. initView sets up the list and requests page one. onNetChanged keeps the
 * page counter and asks the presenter for 20 rows. The presenter answers with onOrdersLoaded to
 * replace rows or onRefreshLoaded to append them, then calls hideLoading. A continue tap either
 * opens a local pay screen or asks the presenter for a pay link, which comes back through onPayUrl
 * and opens in a web view.
 */
package com.quabeno.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.databinding.BaseRecyclerPageBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.network.bean.RePayResponse;
import com.quabeno.live.ui.order.adapter.OrderRecordsAdapter;
import com.quabeno.live.ui.order.contract.OrderRecordsContract;
import com.quabeno.live.ui.order.presenter.OrderRecordsPresenter;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.widget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordsActivity extends BaseMvpActivity implements OrderRecordsContract.View2{
    private int page = 1;
    private OrderRecordsAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Returns a new OrderRecordsPresenter on each call, built by createPresenter.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return createPresenter();
    }

    /**
     * Android will not start an activity from a context that is not an Activity, such as the
     * application context, unless FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderRecordsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected OrderRecordsContract.Presenter createPresenter() {
        return  new OrderRecordsPresenter();
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        ((BaseRecyclerPageBinding) binding).clTop.setOnClickListener(this::onBackClick);
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        adapter = new OrderRecordsAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        ((BaseRecyclerPageBinding) binding).recycleView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        adapter.bindToRecyclerView(((BaseRecyclerPageBinding) binding).recycleView);
        adapter.setOnLoadMoreListener(this::loadMore, ((BaseRecyclerPageBinding) binding).recycleView);
        ((BaseRecyclerPageBinding) binding).refresh.setOnRefreshListener(this::onRefresh);
        // Requests page one straight away with reload set, so the first result replaces the list.
        onNetChanged(true);
        // Only child views registered with addOnClickListener in the row holder reach onItemClick,
        // and the holder registers just the continue button.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadMore() {
        onNetChanged(false);
    }

    private void onRefresh() {
        onNetChanged(true);
    }

    /**
     * Returns early on an empty list or a stale index. Status 1 logs the continue event, 3 and 4
     * log the pay-again event, and any other status logs nothing. Pay method 1 opens a local
     * screen: PayActivity when pay type is 1, SubscriptionActivity otherwise. Any other method
     * shows the loading dialog and asks the presenter for a new link.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        List list = baseAdapter.getData();
        if (list.size() == 0) return;
        if (i>=list.size()) return;
        Object object = list.get(i);
        if (object instanceof OrderResponse) {
            OrderResponse body = (OrderResponse) object;
            String actionKey = null;
            switch (body.getOrderStatus()) {
                case 1: actionKey = "order_continue_click"; break;
                case 3:
                case 4: actionKey = "order_payagain_click"; break;
            }
            if (!TextUtils.isEmpty(actionKey))
                MobclickAgent.onEvent(SocialApplication.getAppContext(), actionKey);
            if (body.getPayMethod()==1) {
                if (body.getPayType()==1) {
                    PayActivity.startWithType(SocialApplication.getAppContext(), body.getPayMethod());
                } else {
                    SubscriptionActivity.startWithType(SocialApplication.getAppContext(), body.getPayMethod());
                }
            } else {
                // other pay methods ask the server for a new pay link
                int orderId = body.getId();
                // hideLoading dismisses this dialog, and the presenter calls it on success, on
                // error and when there is no network.
                loadingDialog.show();
                ((OrderRecordsContract.Presenter) presenter).repay2(orderId);
            }
        }
    }

    /**
     * Works out the page to request: reload or an empty list resets it to 1, otherwise it
     * advances. So with page 3, a load-more asks for 4 and a refresh asks for 1. reload is passed
     * on as showLoadingUi, which decides whether the result replaces or appends.
     */
    private void onNetChanged(boolean reload) {
        if (reload || adapter.getData().size() == 0) {
            page = 1;
        } else page++;
        ((OrderRecordsContract.Presenter) presenter).loadOrders(page, 20, reload);
    }

    /**
     * Runs when a request subscribes. It picks state 3 only when no swipe refresh is spinning and
     * the list has no rows, and state 0 otherwise.
     */
    @Override
    public void showEmpty() {
        if (!((BaseRecyclerPageBinding) binding).refresh.isRefreshing() && adapter.getItemCount() <=0) {
            ((BaseRecyclerPageBinding) binding).multiView.setViewState(3);
        } else
            ((BaseRecyclerPageBinding) binding).multiView.setViewState(0);
    }

    /**
     * Stops both spinners, then shows state 0 if rows exist or state 2 if none, and closes the
     * loading dialog. dismissAllowingStateLoss avoids an exception if the activity state was
     * already saved.
     */
    @Override
    public void hideLoading() {
        ((BaseRecyclerPageBinding) binding).refresh.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (adapter.getItemCount() > 0)
                ((BaseRecyclerPageBinding) binding).multiView.setViewState(0);
            else ((BaseRecyclerPageBinding) binding).multiView.setViewState(2);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Unlike showNoData, this also shows a toast. Both keep the list visible when rows exist.
     */
    @Override
    public void showError() {
        ToastUtils2.showMessage(1000);
        if (adapter.getItemCount() > 0)
            ((BaseRecyclerPageBinding) binding).multiView.setViewState(0);
        else ((BaseRecyclerPageBinding) binding).multiView.setViewState(1);
    }

    @Override
    public void showNoData() {
        if (adapter.getItemCount() > 0)
            ((BaseRecyclerPageBinding) binding).multiView.setViewState(0);
        else ((BaseRecyclerPageBinding) binding).multiView.setViewState(1);
    }

    /**
     * Replaces all rows with the first page; a null or empty response leaves the current rows in
     * place.
     */
    @Override
    public void onOrdersLoaded(BaseResponse<ArrayList<OrderResponse>> body) {
        if (adapter != null && body!=null && body.getData()!=null && body.getData().size()>0) {
            adapter.setNewData(body.getData());
        }
    }

    /**
     * Appends a later page. A null or empty page calls loadMoreEnd, which stops further load-more
     * requests.
     */
    @Override
    public void onRefreshLoaded(BaseResponse<ArrayList<OrderResponse>> body) {
        if (adapter != null) {
            if (body!=null && body.getData()!=null && body.getData().size()>0) {
                adapter.addData(body.getData());
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * A null body does nothing. A missing or empty link shows a service error toast. Otherwise the
     * link opens in a web view together with the pay method text.
     */
    @Override
    public void onPayUrl(BaseResponse<RePayResponse> body) {
        if (body != null) {
            String url = body.getData() == null ? null : body.getData().getPayLink();
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.showMessage(false, getString(R.string.service_error), R.drawable.icon_new_fault);
                return;
            }
            WebViewActivity.start(SocialApplication.getAppContext(), url, body.getData().getPayMethodMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_records;
    }

    @Override
    public Context getContext2() {
        return activity;
    }
}
