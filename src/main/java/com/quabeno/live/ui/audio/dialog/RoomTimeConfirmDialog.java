/*
 * Asks the user to confirm one room-time price. It shows the balance from the cached user info and
 * the price's diamond amount, which it reads back from the Serializable argument. Confirm passes
 * that price to the listener and dismisses the dialog; Cancel only dismisses.
 */
package com.quabeno.live.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.WithdrawDialogBinding;
import com.quabeno.live.network.bean.PriceResponse;

public class RoomTimeConfirmDialog extends BaseDialogFragment<WithdrawDialogBinding> {
    private PriceResponse.PriceInfo price;
    private OnPriceSelectedListener listener;

    public static RoomTimeConfirmDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager, PriceResponse.PriceInfo priceInfo) {
        RoomTimeConfirmDialog roomTimeConfirmDialog = new RoomTimeConfirmDialog();
        Bundle bundle = new Bundle();
        // The price travels as a Serializable under "intent_price" and is read back in
        // onViewCreated.
        bundle.putSerializable("intent_price", priceInfo);
        roomTimeConfirmDialog.setArguments(bundle);
        roomTimeConfirmDialog.setFragmentManager(fragmentManager);
        return roomTimeConfirmDialog;
    }

    public RoomTimeConfirmDialog showDialog() {
        showSafely(this.fragmentManager);
        return this;
    }

    public void setListener(OnPriceSelectedListener onPriceSelectedListener) {
        this.listener = onPriceSelectedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_time_confirm;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The balance is read once, when the view is created, and is not refreshed while the
        // dialog is open.
        this.binding.tvBalanceValue.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getBalance()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.price = (PriceResponse.PriceInfo) arguments.getSerializable("intent_price");
            // Confirm gets a handler only when a price was passed; without one, tapping Confirm
            // does nothing.
            if (this.price != null) {
                // The amount is padded with one space on each side; for example, 50 diamonds shows
                // as " 50 ".
                this.binding.tvValue.setText(" " + this.price.getDiamond() + " ");
                this.binding.tvConfirm.setOnClickListener(clicked -> onConfirmClick(clicked));
            }
        }
        this.binding.tvCancel.setOnClickListener(clicked -> onCancelClick(clicked));
    }

    private void onConfirmClick(View view) {
        // Without a listener, Confirm neither reports the price nor dismisses the dialog.
        if (this.listener != null) {
            this.listener.onPriceInfoSelected(this.price);
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface OnPriceSelectedListener {
        void onPriceInfoSelected(PriceResponse.PriceInfo priceInfo);
    }
}
