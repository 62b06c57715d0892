/*
 * Opens either the user's own audio room or the update screen for a given room, fetching the
 * needed data from the API while a loading dialog covers the UI. Both flows share the dialog and
 * Disposable fields. A call starts a request, and its result or error handler then opens the next
 * activity or shows an error toast. After that the handler dismisses the dialog and disposes the
 * subscription. Cancelling the dialog disposes the subscription instead, so no handler runs.
 */
package com.quabeno.live.helper;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PrepareRoomResponse;
import com.quabeno.live.network.bean.RoomInfoResponse;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.CreateRoomActivity;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Singleton showing one loading dialog at a time; a call made while it is showing is dropped, which
 * keeps only one room request in flight.
 */
public class EnterRoomHelper {

    private Disposable disposable;
    private LoadingDialog loadingDialog;

    private static final EnterRoomHelper instance = new EnterRoomHelper();

    private EnterRoomHelper() {
    }

    public static EnterRoomHelper getInstance() {
        return instance;
    }

    /**
     * A new dialog is created for each call with the fragment manager passed in, and its cancel
     * listener matches the request being made.
     */
    public void enterOwnRoom(FragmentManager fragManager) {
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = LoadingDialog.newInstance(fragManager);
        loadingDialog.setOnCancelListener(this::onOwnRoomCancel);
        loadingDialog.show();

        // The request carries a random UUID and the current millisecond time. Handlers are
        // observed on the main thread because they start activities and dismiss the dialog.
        disposable = ApiClient.getService().prepareRoom(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleOwnRoomResult, this::handleOwnRoomError);
    }

    private void onOwnRoomCancel(DialogInterface dialog) {
        RxUtils.disposeSafely(disposable);
    }

    private void handleOwnRoomResult(BaseResponse response) throws Exception {
        // Both the response and its data must be non-null. Otherwise the same service-error toast
        // used for a thrown error is shown.
        if (CommonUtils.isNotNull(response) && response.getData() != null) {
            long roomId = ((PrepareRoomResponse) response.getData()).getRoomId();
            int roomType = ((PrepareRoomResponse) response.getData()).getRoomType();

            // A positive room id opens AudioRoomActivity with that id and room type and logs
            // "live_enter_own_room". A zero or negative id passes the whole PrepareRoomResponse to
            // CreateRoomActivity instead.
            if (roomId > 0) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_enter_own_room");
                AudioRoomActivity.start(SocialApplication.getInstance(), roomId, roomType);
            } else {
                CreateRoomActivity.start(SocialApplication.getInstance(), (PrepareRoomResponse) response.getData());
            }

        } else {
            ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
        }
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws once the
        // host has saved its instance state.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(disposable);

    }

    private void handleOwnRoomError(Throwable throwable) throws Exception {
        ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(disposable);
    }

    public void enterRoom(FragmentManager fragManager, long roomId) {
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = LoadingDialog.newInstance(fragManager);
        loadingDialog.setOnCancelListener(this::onRoomCancel);
        loadingDialog.show();

        // The room id follows the nonce and timestamp as the third argument. Unlike enterOwnRoom,
        // this flow never branches on the result and always leads to the update screen.
        disposable = ApiClient.getService().roomInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRoomResult, this::handleRoomError);
    }

    private void onRoomCancel(DialogInterface dialog) {
        RxUtils.disposeSafely(disposable);
    }

    private void handleRoomResult(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(response) && response.getData() != null) {
            // The room data is passed to CreateRoomActivity.startToUpdate, not to
            // AudioRoomActivity.
            CreateRoomActivity.startToUpdate(SocialApplication.getInstance(), (RoomInfoResponse) response.getData());
        } else {
            ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
        }
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(disposable);
    }

    private void handleRoomError(Throwable throwable) throws Exception {
        // The error path does the same cleanup as the result path: same toast, then dismiss, then
        // dispose.
        ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.toast_service_error), R.drawable.icon_new_fault);
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(disposable);
    }
}
