/*
 * Shows a full-screen checklist that back and outside touches cannot close, asking for microphone,
 * camera and storage access, plus overlay access for user type 5. Each row requests its own
 * permission through AndPermission and is selected when that permission is granted. The OK button
 * requests the runtime groups together and, for type 5, follows with the overlay request.
 * refreshPermissionStates copies the actual grant state into the rows. dismissIfAllGranted closes
 * the dialog once every required permission is held and clears the show-permission-dialog
 * preference; the close icon clears it too. Every request first checks that the host activity is
 * alive and not finishing.
 */
package com.quabeno.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.PermissionDialogBinding;
import com.quabeno.live.ui.audio.floatview.FloatViewManager;
import com.cloud.im.utils.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PermissionDialog extends BaseRatioDialogFragment<PermissionDialogBinding> {

  @Override public BaseRatioDialogFragment showDialog() {
    // Delegates to cancel, which shows the dialog through showSafely.
    return cancel();
  }

  /**
   * Always sets an arguments bundle, even an empty one, because onViewCreated wires nothing unless
   * getArguments() is non-null.
   */
  public static PermissionDialog newInstance(androidx.fragment.app.FragmentManager fragmentManager) {
    PermissionDialog dialog = new PermissionDialog();
    Bundle args = new Bundle();
    dialog.setArguments(args);
    dialog.setFragmentManager(fragmentManager);
    return dialog;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 1: no title
    setStyle(1, R.style.BottomDialog_In);
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_permission;
  }

  public PermissionDialog cancel() {
    showSafely(fragmentManager);
    return this;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    // Once arguments are present, only dismissIfAllGranted or the close icon can end the dialog.
    if (args != null) {
      setCancelable(false);
      getDialog().setCanceledOnTouchOutside(false);
      // isBackKey consumes BACK by returning true, so back does nothing while the dialog is shown.
      getDialog().setOnKeyListener(PermissionDialog::isBackKey);
      // the overlay permission is only asked from user type 5
      if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) {
        // GONE removes the overlay row from the layout, so it takes no space and cannot be
        // clicked.
        binding.floatingLayout.setVisibility(View.GONE);
      }
      // Rows start from the actual grant state, so permissions granted earlier already show as
      // selected.
      refreshPermissionStates();
      binding.micLayout.setOnClickListener(this::requestAudioPermission);
      binding.cameraLayout.setOnClickListener(this::requestCameraPermission);
      binding.storageLayout.setOnClickListener(this::requestStoragePermission);
      binding.floatingLayout.setOnClickListener(this::requestOverlayPermission);
      binding.tvOk.setOnClickListener(this::requestAllPermissions);
      binding.ivClose.setOnClickListener(this::onCloseClick);
    }
  }

  private void requestAudioPermission(View v) {
    // Skips the request when there is no live activity to pass to AndPermission.with.
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    // Single runtime permission; its callbacks update only the microphone row.
    AndPermission.with(getActivity())
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(this::onAudioGranted)
                .onDenied(this::onAudioDenied)
                .start();
  }

  private void onAudioGranted(List<String> permissions) {
    binding.micLayout.setSelected(true);
    // This grant may complete the required set, so check whether to close.
    dismissIfAllGranted();
  }

  private void onAudioDenied(List<String> permissions) {
    // A denial only deselects the row; the dialog stays open.
    binding.micLayout.setSelected(false);
  }

  private void requestCameraPermission(View v) {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    AndPermission.with(getActivity())
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(this::onCameraGranted)
                .onDenied(this::onCameraDenied)
                .start();
  }

  private void onCameraGranted(List<String> permissions) {
    binding.cameraLayout.setSelected(true);
    dismissIfAllGranted();
  }

  private void onCameraDenied(List<String> permissions) {
    binding.cameraLayout.setSelected(false);
    // dismissIfAllGranted checks the actual grant state, so after a camera denial it returns
    // without closing.
    dismissIfAllGranted();
  }

  /**
   * 读
   * 写
   */
  private void requestStoragePermission(View v) {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    // Read and write storage are asked for in one request and shown by one row.
    AndPermission.with(getActivity())
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(this::onStorageGranted)
                .onDenied(this::onStorageDenied)
                .start();
  }

  private void onStorageGranted(List<String> permissions) {
    binding.storageLayout.setSelected(true);
    dismissIfAllGranted();
  }

  private void onStorageDenied(List<String> permissions) {
    binding.storageLayout.setSelected(false);
  }

  /**
   * 悬浮窗
   */
  private void requestOverlayPermission(View v) {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    // Overlay access is asked for through overlay() rather than runtime(), and its callbacks
    // receive Void instead of a permission list.
    AndPermission.with(getActivity())
                .overlay()
                .onGranted(this::onOverlayGranted)
                .onDenied(this::onOverlayDenied)
                .start();
  }

  private void onOverlayGranted(Void v) {
    binding.floatingLayout.setSelected(true);
    // An overlay grant may complete the set for type 5, so check whether to close.
    dismissIfAllGranted();
  }

  private void onOverlayDenied(Void v) {
    binding.floatingLayout.setSelected(false);
  }


  /**
   * Requests the permission groups, then the overlay permission for user type 5.
   */
  private void requestAllPermissions(View v) {
    // Skips the request when there is no live activity to host it.
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.MICROPHONE, Permission.Group.CAMERA,
                        Permission.Group.STORAGE)
                .onGranted(this::onAllPermissionsResult)
                .onDenied(this::onAllPermissionsDenied)
                .start();
  }

  private void onAllPermissionsResult(List<String> permissions) {
    // The group callback does not touch the rows, so every row is re-read from the actual grant
    // state.
    refreshPermissionStates();
    // For type 5 the overlay request runs after the runtime one; closing waits for that grant
    // because dismissIfAllGranted also requires overlay for this type.
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
        return;
      }
      AndPermission.with(getActivity())
                  .overlay()
                  .onGranted(v -> {
                    refreshPermissionStates();
                    dismissIfAllGranted();
                  })
                  .onDenied(PermissionDialog::onNoOpDenied)
                  .start();
    } else {
      // Other user types need no overlay, so the runtime result alone may close the dialog.
      dismissIfAllGranted();
    }
  }

  private void onAllPermissionsDenied(List<String> permissions) {
    // Some permissions may still have been granted despite the denial, so the rows are re-read.
    refreshPermissionStates();

    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
        return;
      }
      // Type 5 is still prompted for overlay, but a grant here only refreshes the rows and never
      // tries to close the dialog.
      AndPermission.with(getActivity())
                  .overlay()
                  .onGranted(v -> refreshPermissionStates())
                  .onDenied(PermissionDialog::onNoOpDenied)
                  .start();
    }
  }

  /**
   * 刷新权限
   */
  private void refreshPermissionStates() {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    boolean audio = AndPermission.hasPermissions(getActivity(),
            new String[] { "android.permission.RECORD_AUDIO" });
    if (audio) {
      // Posted on every refresh while audio is held, not only on the first grant, so subscribers
      // can receive it many times.
      EventBus.getDefault().post("HEART_BEAT_PERMISSION");
    }
    // Each row's selected state shows whether its permission is currently held; e.g. camera
    // granted and storage not leaves cameraLayout selected and storageLayout unselected.
    binding.micLayout.setSelected(audio);

    binding.cameraLayout.setSelected(
            AndPermission.hasPermissions(getActivity(), new String[] { "android.permission.CAMERA" }));

    binding.storageLayout.setSelected(AndPermission.hasPermissions(getActivity(),
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"));

    // Overlay state comes from FloatViewManager, and the row is updated even when it is hidden.
    binding.floatingLayout.setSelected(
            FloatViewManager.getInstance().hasPermission(getActivity()));
  }

  private void dismissIfAllGranted() {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    // Type 5 needs all four runtime permissions and overlay; e.g. all runtime permissions granted
    // but no overlay returns without closing.
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      if (!PermissionUtils.hasPermissions(getContext(), "android.permission.RECORD_AUDIO",
              "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE") || !FloatViewManager.getInstance().hasPermission(getActivity())) {
        return;
      }
      // Clearing the preference happens only once the full set is held, or from the close icon.
      AppPrefs.getInstance().setShowPermissionDialog(false);
      dismiss();
    }
    else {
      // Other user types need only the four runtime permissions.
      if (!PermissionUtils.hasPermissions(getContext(),
                    "android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
        return;
      }
      AppPrefs.getInstance().setShowPermissionDialog(false);
      dismiss();
    }

  }

  private void onCloseClick(View v) {
    // Closing by the icon clears the same preference as a full grant, even if permissions are
    // still missing.
    AppPrefs.getInstance().setShowPermissionDialog(false);
    dismiss();
  }


  /**
   * Fills the screen with zero decor padding and a transparent background, so only the checklist
   * layout is visible.
   */
  @Override public void adjustWindow(Dialog dialog) {
    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

      final Window window = getDialog().getWindow();
      window.getDecorView().setPadding(0, 0, 0, 0);

      final WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;

      configureWindow(window);
      window.setAttributes(lp);
      window.setBackgroundDrawable(new ColorDrawable());
    }
  }

  /**
   * Used as the overlay-denied callback so that a denial leaves rows and dialog unchanged.
   */
  private static void onNoOpDenied(Void v) {
    // Just stay at current state.
  }

  /**
   * Returning true for BACK consumes the key; other keys pass through.
   */
  private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
