/*
 * Shows the user's quick replies, fetched from the server, in a list that can be switched into an
 * edit mode for picking rows to delete in one batch. The list is fetched again on every resume,
 * and again after a successful delete. Picked ids go into the static selectedIds list, which the
 * row taps, the delete icon, the confirm dialog and the delete request all share; it is cleared on
 * start, when leaving edit mode and after a delete succeeds. The add button opens the editor only
 * while fewer than 10 replies exist. Finishing posts a MessageUpdateEvent on the default EventBus.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.AddQuickTextBindingBase;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.ui.audio.fragment.MessageUpdateEvent;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.me.adapter.ItemDeleteAdapter;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.quabeno.live.widget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AddQuickReplyActivity extends BaseActivity<AddQuickTextBindingBase> {

    private ItemDeleteAdapter quickReplyAdapter;
    /**
     * When true, row taps toggle selection and the edit button acts as a delete button; when
     * false, row taps are ignored.
     */
    private boolean editMode;

    private Disposable loadDisposable;
    private LoadingDialog loadingDialog;
    private Disposable deleteDisposable;

    private CustomDialog confirmDialog;

    /**
     * Static, so it outlives any one instance of this screen; that is why initView clears it
     * before use.
     */
    public static List<Long> selectedIds = new ArrayList<>();
    /**
     * Reused for every delete request to build the comma-joined id string sent to the server.
     */
    private StringBuffer idsBuffer = new StringBuffer();
    /**
     * Last list received from the server; updateAddButton reads its size for the count label and
     * the limit of 10.
     */
    private List<NoticeInfo> replies = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, AddQuickReplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        // Drops any ids left in the static list by an earlier instance of this screen.
        selectedIds.clear();
        setTransparentStatusBar();
        // Despite its name, this only attaches the back, edit and add click listeners.
        updateSecureFlag();
        initAdapter();
        // Runs after initAdapter, so the adapter already exists and starts in normal mode with the
        // edit label shown.
        refreshEditState();
        // replies is still empty here, so the button starts enabled with a count of 0 until the
        // first load finishes.
        updateAddButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData also refreshes the list when the user returns from
        // the editor screen.
        loadReplies();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_quick_reply_activty;
    }

    private void updateSecureFlag() {
        binding.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.edit.setOnClickListener(v -> onEditClick(v));
        binding.clAdd.setOnClickListener(v -> onAddClick(v));
    }

    /**
     * In edit mode, back only leaves edit mode and drops the selection; a second back closes the
     * screen.
     */
    private void onBackClick(View v) {
        if (editMode) {
            editMode = false;
            selectedIds.clear();
            refreshEditState();
        } else {
            finish();
        }
    }

    /**
     * The first press enters edit mode; a press while already in edit mode starts the delete
     * confirmation.
     */
    private void onEditClick(View v) {
        if (!editMode) {
            editMode = true;
            refreshEditState();
        } else {
            showDeleteConfirm();
        }
    }

    private void onAddClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "qucik_reply_add_button_click");
        // Reaching 10 replies also disables this button in updateAddButton, so this check is a
        // second guard on the same limit.
        if (quickReplyAdapter.getItemCount() < 10) {
            EditorQuickReplyActivity.start(AddQuickReplyActivity.this);
        }

    }

    /**
     * With nothing selected this does nothing; otherwise it builds the confirm dialog and attaches
     * the ok, cancel and close handlers.
     */
    private void showDeleteConfirm() {
        if (selectedIds != null && selectedIds.size() > 0) {
            confirmDialog = CustomDialog.newInstance(getSupportFragmentManager(),
                    true,
                    true,
                    getString(R.string.delete_quick_replies),
                    "",
                    getString(R.string.confirm),
                    getString(R.string.tv_cancel),
                    true,
                    true);
            confirmDialog.setDefaultClickListener();
            confirmDialog.setOkListener((View.OnClickListener) v -> onConfirmDelete(v));
            confirmDialog.setCancelListener(v -> onDialogCancel(v));
            confirmDialog.setCloseListener(v -> onDialogDismiss(v));
        }
    }

    private void onConfirmDelete(View v) {
        // start from an empty list so ids of an earlier deletion are not sent again
        idsBuffer.setLength(0);
        // Joins the ids with commas and no trailing comma; for example, ids 5, 9 and 12 give
        // "5,9,12".
        for (int i = 0; i < selectedIds.size(); i++) {
            if (idsBuffer.length() > 0) {
                idsBuffer.append(",");
                idsBuffer.append(selectedIds.get(i) + "");
            } else {
                idsBuffer.append(selectedIds.get(i) + "");
            }
        }
        // The request runs asynchronously, so the dialog closes right away and the result arrives
        // later in onDeleteSuccess or onDeleteError.
        deleteReplies(idsBuffer);
        confirmDialog.dismiss();
    }

    private void onDialogCancel(View v) {
        confirmDialog.dismiss();
    }

    private void onDialogDismiss(View v) {
        confirmDialog.dismiss();
    }


    /**
     * Passes the mode to the adapter and redraws every row, then switches the button label and
     * colour between edit and delete; the null check covers a call made before initAdapter.
     */
    private void refreshEditState() {
        if (quickReplyAdapter != null) {
            quickReplyAdapter.setEditMode(editMode);
            quickReplyAdapter.notifyDataSetChanged();
        }

        if (!editMode) {
            binding.edit.setText(getString(R.string.edit));
            binding.edit.setTextColor(Color.parseColor("#FF333333"));
        } else {
            binding.edit.setText(getString(R.string.delete));
            binding.edit.setTextColor(Color.parseColor("#FFFD5068"));
        }

    }

    private void initAdapter() {
        quickReplyAdapter = new ItemDeleteAdapter();

        binding.recycler.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));

        binding.recycler.setAdapter(quickReplyAdapter);
        quickReplyAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        quickReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    /**
     * Long.valueOf makes remove take the Object overload, so the id value is removed and not the
     * element at that index.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (!editMode) return;
        NoticeInfo noticeInfo = (NoticeInfo) adapter.getData().get(position);

        if (selectedIds.contains(noticeInfo.getId())) {
            selectedIds.remove(Long.valueOf(noticeInfo.getId()));
        } else {
            selectedIds.add(Long.valueOf(noticeInfo.getId()));
        }

        // Only the tapped row is redrawn to show its new selection state.
        quickReplyAdapter.notifyItemChanged(position);
    }

    /**
     * A row's delete icon adds that row's id to the shared selection and opens the same
     * confirmation, so any rows already picked in edit mode are deleted with it.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ItemDeleteAdapter) {
            ItemDeleteAdapter itemDeleteAdapter = (ItemDeleteAdapter) adapter;
            if (view.getId() == R.id.img_delete) {
                NoticeInfo noticeInfo = (NoticeInfo) itemDeleteAdapter.getItem(position);
                if (noticeInfo != null) {
                    selectedIds.add(noticeInfo.id);
                    showDeleteConfirm();
                }
            }
        }
    }

    /**
     * With 10 or more replies the button is disabled and greyed out; for example, 3 replies give
     * an enabled blue button whose label shows 3.
     */
    private void updateAddButton() {

        if (replies.size() >= 10) {
            binding.clAdd.setEnabled(false);
            binding.addQuickText.setTextColor(Color.parseColor("#FFE1E5EB"));
            binding.imgAddIcon.setBackground(getResources().getDrawable(R.drawable.add_quick_reply_n));
        } else {
            binding.clAdd.setEnabled(true);
            binding.addQuickText.setTextColor(Color.parseColor("#2476FF"));
            binding.imgAddIcon.setBackground(getResources().getDrawable(R.drawable.add_quick_reply));
        }
        binding.addQuickText.setText(String.format(getString(R.string.add_quick_reply_s_s), replies.size()));
    }

    /**
     * Each request carries a new random UUID and the current time in milliseconds; the network
     * call runs on the io scheduler and the result is handled on the main thread.
     */
    private void loadReplies() {
        loadingDialog.show();
        loadDisposable = ApiClient.getInstance().QuickReplyList(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoadSuccess(result),
                        throwable -> onLoadError(throwable));
    }

    /**
     * replies is assigned before updateAddButton runs, so the count and the limit reflect the new
     * list; the subscription is disposed once the result is handled.
     */
    private void onLoadSuccess(BaseResponse result) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        List<NoticeInfo> list = (List<NoticeInfo>) result.getData();
        replies = list;
        quickReplyAdapter.setNewData((List<NoticeInfo>) result.getData());
        updateAddButton();
        RxUtils.disposeSafely(loadDisposable);
    }

    /**
     * On failure only the loading dialog closes, so the list keeps whatever it showed before.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(loadDisposable);
    }

    /**
     * Same request pattern as loadReplies, with the joined id string as the payload.
     */
    private void deleteReplies(StringBuffer idsBuffer) {
        loadingDialog.show();
        deleteDisposable = ApiClient.getInstance().QuickReplyDelete(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                idsBuffer.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteSuccess(result),
                        throwable -> onDeleteError(throwable));
    }

    /**
     * The selection is cleared before reloading, so the deleted ids are not sent again;
     * loadReplies then shows the loading dialog a second time.
     */
    private void onDeleteSuccess(BaseResponse result) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        selectedIds.clear();
        loadReplies();
        RxUtils.disposeSafely(deleteDisposable);
    }

    /**
     * The selection is kept on failure, so confirming again retries with the same ids.
     */
    private void onDeleteError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(deleteDisposable);
    }

    /**
     * The event is posted after super.finish() every time this screen finishes through finish(),
     * including the back button outside edit mode.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new MessageUpdateEvent());
    }

    /**
     * Closes a confirm dialog that is still on screen when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
