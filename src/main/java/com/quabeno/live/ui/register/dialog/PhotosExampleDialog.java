/*
 * Shows a dialog with an OK button that runs the caller's listener and a close image that
 * dismisses it. newInstance stores the fragment manager that showDialog uses, so the caller
 * creates the dialog, sets the listener and then shows it.
 */
package com.quabeno.live.ui.register.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.RatingDialogBindingBase;

public class PhotosExampleDialog extends BaseDialogFragment<RatingDialogBindingBase> {

    /**
     * Read only once, in onViewCreated, so a listener set after the view exists never reaches the
     * OK button.
     */
    View.OnClickListener confirmListener;

    @Override
    public void onViewCreated(View v, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // OK does not dismiss the dialog itself; that is up to the listener.
        binding.tvOk.setOnClickListener(confirmListener);
        binding.imgCancel.setOnClickListener(this::onCancelClick);
    }
    private void onCancelClick(View view) {
        dismiss();
    }
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    public static PhotosExampleDialog newInstance(FragmentManager fragmentManager) {
        PhotosExampleDialog dialog = new PhotosExampleDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
    public PhotosExampleDialog showDialog() {
        showSafely(fragmentManager);
        return this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.photos_exsample_dialog;
    }
}
