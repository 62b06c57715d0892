/*
 * Shows a two-button confirmation dialog: cancel dismisses it, and delete runs whatever listener
 * the caller supplied. The caller creates it with newInstance, which stores the fragment manager
 * that showDialog later uses, then sets the listener, then shows it.
 */
package com.quabeno.live.ui.register.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.ConfirmDialogBindingBase2;

public class DeletePhotosDialog extends BaseDialogFragment<ConfirmDialogBindingBase2> {

    /**
     * Read only in onViewCreated, so it must be set before the view is built; if it is null,
     * delete does nothing.
     */
    View.OnClickListener confirmListener;

    @Override
    public void onViewCreated(View v, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // The dialog is not dismissed here, so closing it after the delete is left to the
        // listener.
        binding.deleteButton.setOnClickListener(confirmListener);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static DeletePhotosDialog newInstance(FragmentManager fragmentManager) {
        DeletePhotosDialog dialog = new DeletePhotosDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public DeletePhotosDialog showDialog() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.photos_del_dialog;
    }
}
