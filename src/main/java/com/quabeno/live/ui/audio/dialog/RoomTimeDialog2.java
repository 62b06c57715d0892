/*
 * Fetches a price list from the server, shows it as a three-column grid of selectable items, and
 * shows the user's gem balance from cached preferences. When the list arrives the first price is
 * preselected, and each tap moves the single selection; callers read the result through
 * getSelectedItem. The request's Disposable is kept in a field so it can be disposed on error or
 * when the dialog is dismissed.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.BalanceRecordBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.network.bean.PriceResponse.PriceInfo;
import com.quabeno.live.ui.audio.adapter.DurationAdapter;
import com.quabeno.live.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomTimeDialog2 extends BaseDialogFragment<BalanceRecordBinding> {
    /**
     * Holds the price request so onError and onDismiss can dispose it; onPriceLoaded leaves it as
     * is.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Null until a non-empty price list arrives; after that it tracks whichever item carries the
     * selected flag.
     */
    private PriceResponse.PriceInfo selectedItem;

    public static RoomTimeDialog2 newInstance(FragmentManager fragmentManager) {
        RoomTimeDialog2 dialog = new RoomTimeDialog2();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public RoomTimeDialog2 show() {
        showSafely(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchPrice();
        // The cached user info is dereferenced without a check, so it must already be stored; the
        // balance is not refreshed by the price response.
        this.binding.tvBalanceValue.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getGems()));
    }

    private void fetchPrice() {
        // Each call sends a fresh random UUID and the current time in milliseconds; the request
        // runs on the io scheduler and results come back on the main thread, where the binding may
        // be touched.
        this.disposable = ApiClient.getInstance().getPrice(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
            onPriceLoaded(response);
        }, th -> {
            onError(th);
        });
    }

    private void onError(Throwable th) throws Exception {
        // Nothing is shown to the user on failure; the grid stays empty and selectedItem stays
        // null.
        RxUtils.disposeSafely(this.disposable);
    }

    private void onPriceLoaded(BaseResponse<PriceResponse> response) {
        List<PriceInfo> list;
        PriceResponse priceInfo = (PriceResponse) response.getData();
        if (priceInfo != null) {
            ArrayList<PriceInfo> priceList = priceInfo.getPriceList();
            // A null or empty list leaves the grid unbound and selectedItem null.
            if (priceList != null && priceList.size() > 0) {
                list = priceList;
                // The first entry is both stored and flagged, so the grid opens with one item
                // highlighted; for prices [A, B, C], A starts selected.
                this.selectedItem = (PriceInfo) priceList.get(0);
                ((PriceInfo) list.get(0)).setSelected(true);
                DurationAdapter adapter = new DurationAdapter();
                // Three columns, so six prices lay out as two rows.
                this.binding.recycler.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 3));
                adapter.bindToRecyclerView(this.binding.recycler);
                adapter.setNewData(list);
                adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, position) -> {
                    onItemClick(quickAdapter, view, position);
                });
            }
        }
    }

    // Single selection: clear every item, then mark the tapped one.
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = adapter.getData();
        // An empty list skips the loop but still triggers the redraw below.
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                PriceInfo item = (PriceInfo) list.get(j);
                item.setSelected(false);
                if (j == position) {
                    this.selectedItem = item;
                    item.setSelected(true);
                }
            }
        }
        // The whole grid is redrawn because both the previously selected row and the tapped row
        // change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null if prices have not loaded or the list was empty.
     */
    public PriceInfo getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Stops the price request if the dialog closes before it returns, so onPriceLoaded never
        // runs against a dismissed view.
        RxUtils.disposeSafely(this.disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_time;
    }
}
