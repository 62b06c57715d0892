/*
 * showForCountry creates the dialog, stores the preselected index and shows it; listeners are
 * attached to the returned dialog afterwards. That is early enough because they are only read on a
 * click or dismiss. onViewCreated fills the list from the country list cached in AppPrefs, marks
 * the preselected entry and routes clicks to onItemClick. The OK-button action can be asked for
 * before or after the view exists, which is why it is kept as a flag.
 */
package com.quabeno.live.ui.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeno.live.R;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RecyclerListBinding;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.ui.home.adapter.UserListAdapter;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.NavigationStacks;

import java.util.ArrayList;

/**
 * The hot feed's country chooser: the cached country list with the current tab marked. Choosing an
 * open country reports its position and closes; a locked one opens the VIP subscription.
 */
public class CountryDialog extends com.quabeno.live.base.BaseDialogFragment<RecyclerListBinding> {

    /**
     * Index into the cached country list of the entry to mark; an index out of range marks none.
     */
    private int selected;
    private OnSelectListener onSelectListener;
    /**
     * Remembered because attachCloseAction may run before the view exists, while binding is still
     * null; onViewCreated then attaches the OK action itself.
     */
    private boolean closeOnOk;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static CountryDialog showForCountry(FragmentManager fragmentManager, int selected) {
        CountryDialog dialog = new CountryDialog();
        dialog.selected = selected;
        dialog.setFragmentManager(fragmentManager);
        dialog.showSafely(fragmentManager);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /** The OK button closes the dialog. */
    public void attachCloseAction() {
        closeOnOk = true;
        if (binding != null) {
            binding.tvOk.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserListAdapter adapter = new UserListAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recycler);
        ArrayList<CountryResponse> countries = AppPrefs.getInstance().getCountryList();
        // A null cached list leaves the dialog empty, but clicks are still wired.
        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                // Every entry is reset, so only the entry at selected is marked; the flag is set
                // on the cached objects themselves.
                countries.get(i).setIsSelected(i == selected);
            }
            adapter.setNewData(countries);
        }
        adapter.setOnItemClickListener((a, v, position) -> onItemClick(adapter, position));
        if (closeOnOk) {
            binding.tvOk.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }

    private void onItemClick(BaseQuickAdapter<CountryResponse, ?> adapter, int position) {
        // position is the index into the adapter's data, which is the cached list itself, so it is
        // the index reported to the listener.
        CountryResponse country = adapter.getData().get(position);
        // A locked country neither reports a choice nor closes the dialog; the page tag is pushed
        // before the subscription screen opens at position 1.
        if (!country.getOpen()) {
            NavigationStacks.getInstance().pushPage("vip_hot_country");
            SubscriptionActivity.startAtPosition(getContext(), 1);
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(position);
        }
        // The dialog closes only after the listener has run.
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_country;
    }
}
