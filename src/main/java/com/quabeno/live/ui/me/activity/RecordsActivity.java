/*
 * Lists wallet bill records for the day passed in the "day" extra, in a paged list with
 * pull-to-refresh and load-more. loadPage picks the page number. requestBills cancels any request
 * in flight and fetches 20 bills for that page. The response handler then either replaces the list
 * on refresh or appends to it on load-more. pageNumber records the last page that got a non-null
 * response and is the base for the next load-more. The multi-state view is set to 2 for an empty
 * first page, 0 when data is shown and 1 on error.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.databinding.BaseRecyclerTitleBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.adapter.WalletRecordAdapter;
import com.quabeno.live.ui.me.bean.WalletBill;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

public class RecordsActivity extends BaseActivity<BaseRecyclerTitleBinding> {

    private WalletRecordAdapter adapter;
    /**
     * Last page that got a non-null response. It starts at 1 and is the base for load-more.
     */
    private int pageNumber = 1;
    /**
     * At most one request is tracked; each new request disposes the previous one.
     */
    private Disposable requestDisposable;
    /**
     * Day string from the intent, passed unchanged as the last argument of getWalletBill; it is
     * null if the extra is absent.
     */
    private String dayFilter;

    public static void start(Context context, String day) {
        Intent intent = new Intent(context, RecordsActivity.class).putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    protected void initView() {
        initRecycler();
        binding.imgBack.setOnClickListener(v -> onClick(v));
        // Set before the first load; the response handlers later move it to 0, 1 or 2.
        binding.multiView.setViewState(3);
        // initData runs after initView, so the day is read here for the first page.
        dayFilter = getIntent().getStringExtra("day");
        loadPage(true, dayFilter);
    }

    private void onClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        applyStatusBar(false);
        dayFilter = getIntent().getStringExtra("day");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.disposeSafely(requestDisposable);
    }

    /**
     * Stops the refresh spinner and ends the adapter's load-more state. It is called after each
     * handled page, on error and when offline.
     */
    public void finishLoading() {
        binding.refresh.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    public void showFirstPage(BaseResponse<ArrayList<WalletBill>> response) {
        // Replaces the list with the first page and jumps back to the top.
        adapter.setNewData(response.getData());
        binding.recycleView.scrollToPosition(0);
    }

    public void appendPageData(BaseResponse<ArrayList<WalletBill>> response) {
        ArrayList<WalletBill> list = response.getData();
        // A null or empty page marks load-more as ended, so the adapter stops asking for more.
        if (list != null && list.size() > 0) {
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }


    private void initRecycler() {
        adapter = new WalletRecordAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        binding.recycleView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recycleView.setAdapter(adapter);
        // The listener is bound to the recycler view, so scrolling near the end calls loadMore.
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recycleView);
        binding.refresh.setOnRefreshListener(() -> refresh());
    }

    private void loadMore() {
        loadPage(false, dayFilter);
    }

    private void refresh() {
        loadPage(true, dayFilter);
    }

    private void loadPage(boolean refresh, String day) {
        // start over on refresh or when nothing has been loaded yet
        int page;
        // For example, after page 3 has loaded, load-more asks for page 4. With an empty adapter
        // it asks for page 1, even on load-more.
        if (refresh || adapter.getData().size() == 0) {
            page = 1;
        } else {
            page = pageNumber + 1;
        }
        // The page size is fixed at 20.
        requestBills(page, 20, refresh, day);
    }

    public void requestBills(int page, int pageSize, boolean refresh, String day) {

        // Dropping the old request means a refresh during load-more wins, and the older page never
        // lands.
        if (CommonUtils.isNotNull(requestDisposable)) {
            RxUtils.disposeSafely(requestDisposable);
        }

        // With no network the spinners stop, but the view state and pageNumber stay as they were.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            finishLoading();
            return;
        }
        requestDisposable = ApiClient.getService()
                .getWalletBill(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis(), day)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object response) throws Exception {
                                // The consumer is raw, so the response is cast to the bill list
                                // type here.
                                handleBillResponse((BaseResponse<ArrayList<WalletBill>>) response);
                            }

                            public void handleBillResponse(BaseResponse<ArrayList<WalletBill>> response) throws Exception {

                                // A null response skips the page update and finishLoading; only
                                // the handle is released.
                                if (CommonUtils.isNotNull(response)) {
                                    // pageNumber is set before the data is shown, for refresh and
                                    // load-more alike.
                                    pageNumber = page;
                                    if (refresh) {
                                        // An empty first page switches the view to state 2 without
                                        // changing the adapter's data.
                                        if (CommonUtils.isEmptyCollection(response.getData())) {
                                            binding.multiView.setViewState(2);
                                        } else {
                                            showFirstPage(response);
                                            binding.multiView.setViewState(0);
                                        }
                                    } else {
                                        // An empty later page ends load-more. The pageNumber
                                        // recorded for it is not rolled back.
                                        appendPageData(response);
                                        binding.multiView.setViewState(0);

                                    }
                                    finishLoading();

                                }
                                RxUtils.disposeSafely(requestDisposable);
                            }

                        },
                        error -> handleRequestError(error)
                );

    }

    /**
     * Errors from refresh and from load-more alike set state 1 and leave pageNumber unchanged.
     */
    private void handleRequestError(Throwable error) throws Exception {
        finishLoading();
        binding.multiView.setViewState(1);
        RxUtils.disposeSafely(requestDisposable);
    }

}
