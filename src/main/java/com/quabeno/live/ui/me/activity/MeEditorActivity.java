/*
 * Shows the signed-in user's profile for editing and saves changes made on other screens. Fields
 * are filled from the shared MeInfo singleton and stored prefs by updateSecureFlag. Each row opens
 * a register or choice screen, and those screens report back through string events to
 * onMessageEvent. Name and birthday events redraw the fields and send an update with name and
 * birthday. The email event sends an update with the email alone, behind a loading dialog. Every
 * response posts EVENT_ME_UPDATE_USER_INFO, as does onDestroy, and any handled result resets
 * MeInfo's edit source to 0.
 */
package com.quabeno.live.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.MeEditorBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.me.bean.UserBean;
import com.quabeno.live.ui.register.activity.RegisterBirthdayActivity;
import com.quabeno.live.ui.register.activity.RegisterEmailActivity;
import com.quabeno.live.ui.register.activity.RegisterFirstNameActivity;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MeEditorActivity extends BaseActivity<MeEditorBinding> {

    /**
     * Shared profile state, taken from MeInfo.getInstance() in initView. Fields are read from it
     * on every redraw, so edits made by other screens show up after an event.
     */
    MeInfo meInfo;
    /**
     * Rebuilt on each updateTagsText call, holding the tag names joined by the ideographic comma.
     */
    StringBuffer tagBuffer;
    /**
     * Holds whichever update request ran last. Name and email saves share it, so a second save
     * replaces the first one's handle.
     */
    Disposable updateDisposable;
    /**
     * Set by updateSecureFlag according to the configured currency type.
     */
    Drawable vipIcon;
    /**
     * Created afresh by each email save, and dismissed by its handlers or by onDestroy.
     */
    LoadingDialog loadingDialog;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since Android needs a task
     * to start an activity from such a context.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MeEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_editor_activity;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();

        // All rows route to one onClick, which switches on the view id.
        binding.costName.setOnClickListener(v -> onClick(v));
        binding.costBirthday.setOnClickListener(v -> onClick(v));
        binding.costPersonal.setOnClickListener(v -> onClick(v));
        binding.imgBack.setOnClickListener(v -> onClick(v));
        binding.costAbout.setOnClickListener(v -> onClick(v));
        binding.costEmail.setOnClickListener(v -> onClick(v));

        // meInfo must be set before updateSecureFlag, which reads it throughout.
        meInfo = MeInfo.getInstance();
        updateSecureFlag();
    }

    @Override
    protected void initData() {

    }

    /**
     * Redraws every profile field from MeInfo and prefs, then rebuilds the tag text and sets row
     * visibility. Events call it again after edits made elsewhere.
     */
    private void updateSecureFlag() {
        binding.tvName.setText(meInfo.getName());
        // Gender 1 shows the male label; any other value, 0 included, shows the woman label.
        if (meInfo.getGender() == 1)
            binding.tvGender.setText(getString(R.string.male));
        else
            binding.tvGender.setText(getString(R.string.woman));
        binding.tvBirthday.setText(meInfo.getBirthday());
        // The about text comes from the stored user info, not from MeInfo; an empty or null value
        // becomes an empty string.
        binding.tvAbout.setText(TextUtils.isEmpty(AppPrefs.getInstance().getUserInfo().getAbout()) ? "" : AppPrefs.getInstance().getUserInfo().getAbout());
        binding.tvEmail.setText(meInfo.getEmail());
        updateTagsText();

        // The email row shows only when the prefs flag equals exactly 1; any other value hides it.
        if (AppPrefs.getInstance().getMeAddEmailShow() == 1l)
            binding.costEmail.setVisibility(View.VISIBLE);
        else
            binding.costEmail.setVisibility(View.GONE);

        // For currency types other than 2 and 3, vipIcon keeps whatever value it had before.
        if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 2)
            vipIcon = ResourceUtils.getDrawable2(R.drawable.icon_dia);
        else if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 3)
            vipIcon = ResourceUtils.getDrawable2(R.drawable.icon_zhuan_me);

        // Both branches hide the about row and its divider, so it stays hidden whatever the user
        // type is.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            binding.costAbout.setVisibility(View.GONE);
            binding.viewAboutLine.setVisibility(View.GONE);
        } else {
            binding.costAbout.setVisibility(View.GONE);
            binding.viewAboutLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageEvent(String messageEvent) {
        // Logs meInfo.toString(), so meInfo must already be set when any event arrives.
        LogUtils.log("Event id", messageEvent + "--" + meInfo.toString());
        // The tags event only redraws. The email event saves the email alone. The full home,
        // birthday, username and tag choice events both redraw and save. Other strings are
        // ignored.
        switch (messageEvent) {
            case "EVENT_ME_UPDATE_TAGS":
                updateSecureFlag();
                break;
            case "EVENT_ME_UPDATE_EMAIL":
                updateUserEmail();
                break;
            case "EVENT_FULL_HOME":
            case "EVENT_ME_BIRTHDAY":
            case "EVENT_ME_USERNAME":
            case "EVENT_ME_UPDATE_TAGS_CHOICE":
                updateSecureFlag();
                updateUserInfo();
                break;
        }
    }

    /**
     * Sends name and birthday from MeInfo with a fresh UUID and timestamp, passing null for the
     * email and the other slots. The request runs on the io scheduler and its results are handled
     * on the main thread.
     */
    private void updateUserInfo() {


        if (meInfo.getEmail() != null) {
            URLDecoder.decode(meInfo.getEmail());
        }
        updateDisposable = ApiClient.getService()
                .updateInfo(null, null, meInfo.getName(), null, meInfo.getBirthday(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleUpdateResponse(response),
                        error -> handleUpdateError(error)
                );
    }

    private void handleUpdateResponse(BaseResponse response) throws Exception {
        LogUtils.log("response ", "updateInfo suc");
        // Only status 200 counts as success; a 500, for example, goes to showUpdateFailed.
        if (response.getStatus() != 200) {
            showUpdateFailed();
        } else {
            ToastUtils2.show(false, getString(R.string.update_userinof_suc), R.drawable.icon_new_correct);
            // Edit source 1 logs the name success event and 2 logs the birthday one. The source is
            // then set back to 0, so a later save is not counted again.
            if (meInfo.getEditSource() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_succ");
            } else if (meInfo.getEditSource() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_succ");
            }

            meInfo.setEditSource(0);
        }
        // Posted after a success and after a bad status, but not when the request throws an error.
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * A save that failed, by status or by error: the error toast, the fail event of the edit
     * source (1 is name, 2 is birthday), and the source reset to 0.
     */
    private void showUpdateFailed() {
        ToastUtils2.show(false, getString(R.string.update_userinfo_error), R.drawable.icon_new_error);
        if (meInfo.getEditSource() == 1) {
            MobclickAgent.onEvent(this, "login_name_continue_fail");
        } else if (meInfo.getEditSource() == 2) {
            MobclickAgent.onEvent(this, "login_birth_continue_fail");
        }
        meInfo.setEditSource(0);
    }

    private void handleUpdateError(Throwable error) throws Exception {
        // Releases the request handle before showing the failure.
        RxUtils.disposeSafely(updateDisposable);
        showUpdateFailed();
    }

    private void updateUserEmail() {
        // Shown before the request is sent, and dismissed in every handler below.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        loadingDialog.showDialog();
        String email = URLDecoder.decode(meInfo.getEmail());
        updateDisposable = ApiClient.getService()
                .updateInfo(email, null, null, null, null, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleEmailUpdateResponse(response),
                        error -> handleEmailUpdateError(error)
                );
    }

    private void handleEmailUpdateResponse(BaseResponse response) throws Exception {
        LogUtils.log("response ", "updateInfo suc");
        if (response.getStatus() != 200) {
            showUpdateFailed();
            loadingDialog.dismiss();
        } else {
            ToastUtils2.show(false, getString(R.string.update_userinof_suc), R.drawable.icon_new_correct);
            if (meInfo.getEditSource() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_succ");
            } else if (meInfo.getEditSource() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_succ");
            }

            meInfo.setEditSource(0);
            // On success the row shows the email as held in MeInfo, not the decoded form that was
            // sent.
            binding.tvEmail.setText(meInfo.getEmail());
            loadingDialog.dismiss();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    private void handleEmailUpdateError(Throwable error) throws Exception {
        RxUtils.disposeSafely(updateDisposable);
        showUpdateFailed();
        loadingDialog.dismiss();
    }

    private void updateTagsText() {
        // Stays empty when prefs hold no tag list.
        tagBuffer = new StringBuffer();
        Map<String, String> tags = new HashMap<>();
        if (AppPrefs.getInstance().getTagsList() != null && AppPrefs.getInstance().getTagsList().size() > 0) {

            // map each tag id to its localized text, falling back to the server name
            for (UserBean.TagItem item : AppPrefs.getInstance().getTagsList()) {

                String tagName = StringResourceLookup.getTagString(String.valueOf(item.getId()));
                if (TextUtils.isEmpty(tagName)) {
                    tags.put(String.valueOf(item.getId()), item.getName());
                } else {
                    tags.put(String.valueOf(item.getId()), tagName);
                }
            }

            // Tag ids from MeInfo are trimmed before lookup, so " 7" matches the key "7".
            for (int i = 0; i < meInfo.getTagIds().size(); i++) {

                // An id missing from the map gives null, which StringBuffer appends as the text
                // null. For example, ids 3 and 9 with only 3 known give "A、null".
                String tagDesc = tags.get(meInfo.getTagIds().get(i).trim());
                if (i > 0) {
                    tagBuffer.append("、");
                    tagBuffer.append(tagDesc);
                } else {
                    tagBuffer.append(tagDesc);
                }
            }
        }
        LogUtils.logObject("tagIdsBufferName", tagBuffer);

        // Catches the case of a single unknown tag, where the buffer is exactly "null", and shows
        // a blank instead.
        if (TextUtils.equals("null", tagBuffer)) {
            binding.tvTags.setText(" ");
        } else {
            binding.tvTags.setText(tagBuffer);
        }
    }

    private void onClick(View view) {
        // Each register screen is started with 1 as its argument; the about screen is started with
        // 0.
        switch (view.getId()) {
            case R.id.cost_name:
                RegisterFirstNameActivity.start(this, 1);
                break;
            case R.id.cost_email:
                RegisterEmailActivity.start(this, 1);
                break;
            case R.id.cost_birthday:
                RegisterBirthdayActivity.start(this, 1);
                break;
            case R.id.cost_personal:
                startActivity(new Intent(this, SingleChoiceActivity.class));
                break;
            case R.id.rl_coin:
                CoinDateActivity.start(this);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.cost_about:
                MeEditextActivity.start(this, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed only if it is still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Posted on every close, so listeners refresh user info even if no save ran.
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }
}
