/*
 * Wires each settings row to its action in initView and opens other screens, uploads logs or runs
 * a local step. onResume rereads the stored user info on every return, so the boost-cancel row
 * follows boost changes made on other screens. Feedback picks between e-mail and a web page by
 * checking whether the stored target looks like a link. Log out clears the session before the
 * login screen starts, then finishes this screen.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.cloud.im.MessageManager;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.FeedbackUtils;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.SettingsBinding;
import com.quabeno.live.helper.LogUploader;
import com.quabeno.live.ui.boost.BoostCancelActivity;
import com.quabeno.live.ui.login.activity.LoginActivity;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ToastUtils2;

import java.text.MessageFormat;

/**
 * Settings, opened from the me tab: language (app and translation), notification switches,
 * cancelling a running boost, feedback (the feedback form, or an e-mail when the feedback address
 * is one), sending the logs, and log out (Google sign-out, token cleared, IM closed, back to login).
 */
public class SettingActivity extends BaseActivity<SettingsBinding> {

    /**
     * No extras are passed, because the screen reads everything it shows from AppPrefs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        View root = binding.getRoot();
        root.findViewById(R.id.setting_language).setOnClickListener(v -> LanguageSettingActivity.start(this));
        root.findViewById(R.id.setting_notification).setOnClickListener(v -> MessageOFFNSoundActivity.start(this));
        root.findViewById(R.id.setting_boost_cancel).setOnClickListener(v -> startActivity(new Intent(this, BoostCancelActivity.class)));
        root.findViewById(R.id.setting_feedback).setOnClickListener(v -> openFeedback());
        // The toast comes straight after the uploadLogs call, and no result is checked.
        root.findViewById(R.id.setting_upload_logs).setOnClickListener(v -> {
            LogUploader.getInstance().uploadLogs();
            ToastUtils2.show(false, getString(R.string.setting_logs_sent), R.drawable.icon_new_correct);
        });
        root.findViewById(R.id.setting_logout).setOnClickListener(v -> logOut());
    }

    @Override
    protected void onResume() {
        // This runs on every resume, not just on create, so the row is current after coming back
        // from BoostCancelActivity.
        super.onResume();
        // The cancel row is there only while my profile is boosted (boost state 1).
        binding.getRoot().findViewById(R.id.setting_boost_cancel).setVisibility(
                AppPrefs.getInstance().getUserInfo().getBoostState() == 1 ? View.VISIBLE : View.GONE);
    }

    /** The feedback link's placeholders {0}..{5}: user id, name, country, app version, device, OS. */
    private void openFeedback() {
        String target = AppPrefs.getInstance().getFeedbackUrl();
        // Any target that does not start with "http" is taken as an e-mail address and handed to
        // the mail helper. A target starting "https" is filled in and opened in the web view.
        if (!target.startsWith("http")) {
            FeedbackUtils.sendFeedbackEmail(this, target);
            return;
        }
        UserInfo me = AppPrefs.getInstance().getUserInfo();
        // String.valueOf keeps the id as plain digits, because passing the long itself would let
        // MessageFormat group it, for example 12345 as "12,345". Each value is URL-encoded, so a
        // space or "&" in a name cannot break the query. MessageFormat treats single quotes in the
        // pattern as quoting.
        String url = MessageFormat.format(target, encode(String.valueOf(me.getUserId())), encode(me.getUserName()),
                encode(me.getCountry()), encode(DisplayUtils.getVersionName(this)), encode(Build.MODEL),
                encode(Build.VERSION.RELEASE));
        WebViewActivity.start(this, url, getString(R.string.setting_feedback));
    }

    private static String encode(String value) {
        // A null field, such as an unset country, becomes an empty string instead of the text
        // "null".
        return value == null ? "" : Uri.encode(value);
    }

    private void logOut() {
        LoginActivity.signOutGoogle(getString(R.string.default_web_client_id));
        // The token is emptied before the login screen starts, so the login screen starts without
        // a stored token.
        AppPrefs.getInstance().setToken("");
        MessageManager.getInstance().disconnect();
        LoginActivity.start(this);
        // finish takes settings off the back stack, so back from login does not return here.
        finish();
    }
}
