/*
 * Shows every stored tag in a three-column grid, lets the user toggle any number of them, and
 * saves the checked set. The checked list holds adapter positions, not tag ids. initView seeds it
 * by matching each tag id, as a string, against MeInfo's ids, and hands the same list to the
 * adapter. On save, positions are mapped back to ids and sent as one comma-joined string. MeInfo
 * is updated and the reload event posted only after a 200 status.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.FilterSheetBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.adapter.CheckableListAdapter;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.me.bean.UserBean;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My tags: the known tags (AppPrefs tag list) with mine checked; a tap checks or unchecks one,
 * save sends the checked ids (api/v1/tag/add), keeps them in MeInfo and asks the me tab to reload.
 */
public class SingleChoiceActivity extends BaseActivity<FilterSheetBinding> {

    /**
     * Holds positions into tags, shared by reference with the adapter so its checkmarks follow
     * every toggle. The order is click order, not list order.
     */
    private final List<Integer> checked = new ArrayList<>();
    private List<UserBean.TagItem> tags;
    private CheckableListAdapter adapter;
    private Disposable disposable;

    public static Intent createIntent(Context context) {
        return new Intent(context, SingleChoiceActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_choice;
    }

    @Override
    protected void initView() {
        tags = AppPrefs.getInstance().getTagsList();
        List<String> mine = MeInfo.getInstance().getTagIds();
        for (int i = 0; i < tags.size(); i++) {
            // Ids are compared as strings because MeInfo keeps tags as strings, so tag 7 matches
            // only the entry "7".
            if (mine.contains(String.valueOf(tags.get(i).getId()))) {
                checked.add(i);
            }
        }
        adapter = new CheckableListAdapter(this, tags);
        adapter.setCheckedPositions(checked);
        adapter.setOnItemClickListener((view, position) -> {
            // remove(Integer) removes by value, not by index. When the position was absent it
            // returns false and the position is added, so one tap toggles. Passing a bare int
            // would call remove(int index) instead.
            if (!checked.remove(Integer.valueOf(position))) {
                checked.add(position);
            }
            adapter.notifyItemChanged(position);
        });
        RecyclerView list = binding.getRoot().findViewById(R.id.choice_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        binding.getRoot().findViewById(R.id.choice_save).setOnClickListener(v -> save());
    }

    private void save() {
        List<String> ids = new ArrayList<>();
        // Iterates in click order, so ids are sent in the order they were checked. With tag ids
        // 10, 11, 12, tapping positions 2 then 0 sends "12,10".
        for (int position : checked) {
            ids.add(String.valueOf(tags.get(position).getId()));
        }
        // A second tap on save disposes the earlier request, so only the latest answer reaches
        // onSaved.
        RxUtils.disposeSafely(disposable);
        // An empty selection joins to an empty string, which is still sent.
        disposable = ApiClient.getApi().addTag(TextUtils.join(",", ids), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSaved(response, ids), this::onError);
    }

    private void onSaved(BaseResponse<String> response, List<String> ids) {
        // A non-200 status uses the same error toast as a network failure, and the screen stays
        // open.
        if (response.getStatus() != 200) {
            onError(new IllegalStateException("tag/add " + response.getStatus()));
            return;
        }
        MeInfo.getInstance().setTags(ids);
        ToastUtils2.show(false, getString(R.string.me_tags_saved), R.drawable.icon_new_correct);
        // The event string matches the one RecordActivity posts after saving the voice intro.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        finish();
    }

    private void onError(Throwable t) {
        ToastUtils2.show(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a pending save from finishing or toasting on a destroyed screen.
        RxUtils.disposeSafely(disposable);
        super.onDestroy();
    }
}
