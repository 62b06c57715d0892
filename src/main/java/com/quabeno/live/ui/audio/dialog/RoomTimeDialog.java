/*
 * Fetches the room-time prices once the view exists and shows them in a three-column grid with the
 * first price preselected. Each tap clears every selection flag, marks the tapped price and
 * reports it to the listener while the dialog stays open. The balance comes from the cached user
 * info. The one price request is held in disposable, which is disposed on error and on dismiss.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.BalanceRecordBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.ui.audio.adapter.DurationAdapter;
import com.quabeno.live.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomTimeDialog extends BaseDialogFragment<BalanceRecordBinding> {
    private OnPriceSelectedListener listener;
    private Disposable disposable;
    /**
     * No arguments are set; the price list does not depend on any room.
     */
    public static RoomTimeDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager) {
        RoomTimeDialog roomTimeDialog = new RoomTimeDialog();
        roomTimeDialog.setFragmentManager(fragmentManager);
        return roomTimeDialog;
    }

    public RoomTimeDialog showDialog() {
        showSafely(this.fragmentManager);
        return this;
    }

    /**
     * Sets the listener that is told of each tapped price.
     */
    public void setDismissListener(OnPriceSelectedListener onPriceSelectedListener) {
        this.listener = onPriceSelectedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_time;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The request is asynchronous, so the texts below are set before any prices arrive.
        loadPrices();
        this.binding.tvBalanceValue.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getBalance()));
        this.binding.tvTitle.setText(R.string.tv_add_room_time);
        this.binding.tvContent.setText(R.string.tv_add_room_time_to_have_more_fun_there);
    }

    private void loadPrices() {

        // Sends a fresh random UUID string and the current time in milliseconds; the result is
        // handled on the main thread.
        this.disposable = ApiClient.getApi().getPrice(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> onPricesLoaded(response), error -> onLoadError(error));

    }

    /**
     * On failure the request is only disposed; the grid stays empty and no message is shown.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(this.disposable);
    }

    private void onPricesLoaded(BaseResponse<PriceResponse> baseResponse) {
        PriceResponse priceResponse = baseResponse.getData();
        // A null payload or an empty list leaves the recycler without a layout manager or adapter.
        if (priceResponse != null) {
            ArrayList<PriceResponse.PriceInfo> priceList = priceResponse.getPriceList();
            if (priceList != null && priceList.size() > 0) {
                // The first price is preselected.
                priceList.get(0).setSelected(true);
                DurationAdapter durationAdapter = new DurationAdapter();
                // Three columns; for example, 7 prices are laid out in rows of 3, 3 and 1.
                this.binding.recycler.setLayoutManager(new GridLayoutManager(SocialApplication.getContext(), 3));
                durationAdapter.bindToRecyclerView(this.binding.recycler);
                durationAdapter.setNewData(priceList);
                durationAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, itemView, position) -> onItemClick(adapter, itemView, position));
            }
        }
    }

    /**
     * Example: with 4 prices, tapping position 2 clears all four flags, sets index 2 and redraws
     * the grid. The preselected first price is never reported; the listener hears only taps.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List data = baseQuickAdapter.getData();
        PriceResponse.PriceInfo priceInfo = null;
        if (data.size() > 0) {
            for (int index = 0; index < data.size(); index++) {
                ((PriceResponse.PriceInfo) data.get(index)).setSelected(false);
                if (index == position) {
                    priceInfo = (PriceResponse.PriceInfo) data.get(index);
                    priceInfo.setSelected(true);
                }
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
        // priceInfo stays null only when the list is empty or the position matches no item.
        if (this.listener != null && priceInfo != null) {
            this.listener.onPriceInfoSelected(priceInfo);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Disposing stops the price callback from touching views after the dialog is dismissed.
        RxUtils.disposeSafely(this.disposable);
    }

    public interface OnPriceSelectedListener {
        void onPriceInfoSelected(PriceResponse.PriceInfo priceInfo);

    }
}
