/*
 * Shows a closable list of payment options and reports which one the user taps. newInstance packs
 * the list into the fragment arguments, attach shows the dialog, and onViewCreated reads the list
 * back into a GemAdapter. Tapping a row marks it as the only selected one, posts a
 * GemSelectedEvent with its amount and title, and dismisses the dialog. The close image dismisses
 * without posting anything.
 */
package com.quabeno.live.ui.limited;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.CloseListBinding;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.ui.limited.adapter.GemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LimitedGemsDialog extends BaseDialogFragment<CloseListBinding> {
    private GemAdapter gemAdapter;

    /**
     * The list is stored in the arguments as a Serializable under the key "list", which
     * onViewCreated reads back. The fragment manager is kept on the instance for attach to use.
     */
    public static LimitedGemsDialog newInstance(FragmentManager fragmentManager, ArrayList<PaymentConfigResponse.PaymentConfig> serviceList) {
        LimitedGemsDialog permissionsDialog = new LimitedGemsDialog();
        permissionsDialog.setFragmentManager(fragmentManager);
        Bundle args = new Bundle();
        args.putSerializable("list", serviceList);
        permissionsDialog.setArguments(args);
        return permissionsDialog;
    }

    public LimitedGemsDialog() {
    }

    public LimitedGemsDialog attach() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments no adapter is created and rows cannot be clicked, but the close image
        // still works.
        if (args != null) {
            ArrayList<PaymentConfigResponse.PaymentConfig> gemList = (ArrayList<PaymentConfigResponse.PaymentConfig>) args.getSerializable("list");
            gemAdapter = new GemAdapter();
            binding.recycler.setLayoutManager(new LinearLayoutManager(SocialApplication.getContext()));
            gemAdapter.bindToRecyclerView(binding.recycler);
            gemAdapter.setNewData(gemList);
            gemAdapter.setOnItemClickListener(this::onItemClicked);
        }
        binding.image.setOnClickListener(this::onCloseClicked);
    }

    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectGem(i);
        // selectGem has already posted the event by this point; dismissAllowingStateLoss avoids an
        // exception if the state was already saved.
        dismissAllowingStateLoss();
    }
    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    private void selectGem(int position) {
        List<PaymentConfigResponse.PaymentConfig> selectList = gemAdapter.getData();
        if (selectList.size() == 0) return;
        int size = selectList.size();
        // Clears every flag and sets only the tapped one, so a tap on position 2 of four rows
        // leaves only row 2 selected.
        for (int i = 0; i < size; i++) {
            selectList.get(i).setSelected(false);
            if (position == i) {
                selectList.get(i).setSelected(true);
            }
        }
        EventBus.getDefault().post(new GemSelectedEvent(selectList.get(position).getAmount(),selectList.get(position).getTitle()));
        gemAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_limited_gems;
    }

}
