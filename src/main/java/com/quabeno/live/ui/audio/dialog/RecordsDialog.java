/*
 * Shows a room's gift records as a paged list with pull-to-refresh and load-more. onViewCreated
 * reads the room id, builds the adapter and loads page 1. Each load goes through loadPage, which
 * moves the shared page counter, and then requestRecords. requestRecords sets the view state and
 * starts one API request at a time, 20 records per page. Its result arrives on the main thread in
 * onRecordsLoaded or onLoadError, which update the adapter and the view state. Tapping a record
 * hands the room id and the record's user id to the listener.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.databinding.RefreshRecyclerBinding2;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.GiftRecordResponse;
import com.quabeno.live.ui.audio.adapter.GiftItemAdapter;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.UUID;

public class RecordsDialog extends BaseDialogFragment<RefreshRecyclerBinding2> {
    /**
     * One-based page number; load-more raises it before the request, and onLoadError lowers it
     * again when that request fails.
     */
    private int page = 1;
    private GiftItemAdapter recordAdapter;
    /**
     * The single in-flight request, disposed by each new request, by both result callbacks and by
     * onDismiss.
     */
    private Disposable disposable;
    /**
     * Told which record's user was tapped; while it is null, taps do nothing.
     */
    private OnUserItemClickListener listener;
    private long roomId;

    public void setDismissListener(OnUserItemClickListener onUserItemClickListener) {
        this.listener = onUserItemClickListener;
    }

    /**
     * The room id travels in the arguments under "intent_room_id". Without arguments, roomId stays
     * 0.
     */
    public static RecordsDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager, long roomId) {
        RecordsDialog recordsDialog = new RecordsDialog();
        recordsDialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putLong("intent_room_id", roomId);
        recordsDialog.setArguments(bundle);
        return recordsDialog;
    }

    public RecordsDialog showDialog() {
        showSafely(this.fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_records_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomId = arguments.getLong("intent_room_id");
        }
        initViews();
        // Must come after initViews, because requestRecords reads recordAdapter's item count.
        loadPage(true);
    }

    /**
     * Example: after page 3 has loaded, load-more requests page 4, while a refresh always requests
     * page 1.
     */
    private void loadPage(boolean refresh) {
        if (refresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        requestRecords(this.roomId, refresh);
    }

    private void requestRecords(long roomId, boolean refresh) {
        // A first load with an empty list and no pull-to-refresh in progress shows state 3; any
        // other load keeps state 0 so the list stays visible.
        if (!this.binding.refresh.isRefreshing() && this.recordAdapter.getItemCount() <= 0) {
            this.binding.multiView.setViewState(3);
        } else {
            this.binding.multiView.setViewState(0);
        }
        // A new request disposes and replaces the stored disposable, so only the latest one is
        // live and disposed on dismiss.
        RxUtils.disposeSafely(this.disposable);
        // Sends a fresh random UUID string, the current time in milliseconds, the room id, the
        // page and a page size of 20. Work runs on the io scheduler and the results return on the
        // main thread so the callbacks can touch views.
        this.disposable = ApiClient.getApi().records(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId, this.page, 20).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> onRecordsLoaded(refresh, response), error -> onLoadError(refresh, error));

    }

    /**
     * Example: if loading page 2 fails, page drops back to 1, so the next load-more asks for page
     * 2 again. A failed refresh leaves page at 1.
     */
    private void onLoadError(boolean refresh, Throwable throwable) throws Exception {
        this.binding.refresh.setRefreshing(false);
        if (!refresh) {
            this.page--;
            this.recordAdapter.loadMoreFail();
        }
        // State 0 keeps existing records visible after an error; state 1 is used only when nothing
        // has loaded.
        if (this.recordAdapter.getItemCount() > 0) {
            this.binding.multiView.setViewState(0);
        } else {
            this.binding.multiView.setViewState(1);
        }
        RxUtils.disposeSafely(this.disposable);
    }

    private void onRecordsLoaded(boolean refresh, BaseResponse<GiftRecordResponse> baseResponse) throws Exception {
        // Both the response and its record list must be non-null. Otherwise the adapter and view
        // state are left untouched and only the request is disposed.
        if (CommonUtils.isNotNull(baseResponse) && CommonUtils.isNotNull((Object) baseResponse.getData().getRecord())) {
            // A refresh replaces the whole list. A load-more appends a non-empty page, and an
            // empty page ends load-more.
            if (refresh) {
                this.recordAdapter.setNewData(baseResponse.getData().getRecord());
            } else if (baseResponse.getData().getRecord().size() > 0) {
                this.recordAdapter.addData(baseResponse.getData().getRecord());
            } else {
                this.recordAdapter.loadMoreEnd();
            }
            this.binding.refresh.setRefreshing(false);
            if (this.recordAdapter != null) {
                this.recordAdapter.loadMoreComplete();
                // State 0 when records exist, and state 2 when a successful load leaves the list
                // empty.
                if (this.recordAdapter.getItemCount() > 0) {
                    this.binding.multiView.setViewState(0);
                } else {
                    this.binding.multiView.setViewState(2);
                }
            }
        }
        RxUtils.disposeSafely(this.disposable);
    }

    private void initViews() {
        this.recordAdapter = new GiftItemAdapter();
        this.binding.recycler.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getContext()));
        this.recordAdapter.bindToRecyclerView(this.binding.recycler);
        this.recordAdapter.setEnableLoadMore(true);
        this.recordAdapter.setLoadMoreView(new DefaultLoadMoreView());
        // Scrolling to the end of the recycler triggers loadPage(false) for the next page.
        this.recordAdapter.setOnLoadMoreListener(() -> loadMoreRecords(), this.binding.recycler);

        this.binding.refresh.setOnRefreshListener(() -> refreshRecords());
        this.recordAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, itemView, position) -> onItemClick(adapter, itemView, position));
    }

    private void loadMoreRecords() {
        loadPage(false);
    }

    private void refreshRecords() {
        loadPage(true);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List data = baseQuickAdapter.getData();
        // Guards against an empty list before the position lookup; each item is expected to be a
        // GiftRecord.
        if (data.size() != 0) {
            GiftRecordResponse.GiftRecord giftRecord = (GiftRecordResponse.GiftRecord) data.get(position);
            if (giftRecord != null && this.listener != null) {
                this.listener.userItemClickListener(this.roomId, giftRecord.getUserId());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Disposing stops a pending request's callbacks from running after the dialog is
        // dismissed.
        RxUtils.disposeSafely(this.disposable);
    }

    /**
     * Receives the dialog's room id and the user id of the tapped gift record.
     */
    public interface OnUserItemClickListener {
        void userItemClickListener(long roomId, long userId);

    }
}
