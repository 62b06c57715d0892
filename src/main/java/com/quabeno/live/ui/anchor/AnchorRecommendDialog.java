/*
 * Shows a full-screen dialog that cannot be cancelled, listing recommended users in a horizontal
 * list built from the list given to newInstance. Tapping a row opens that user's details with code
 * 1017. Tapping a child view acts on the row's showFunc state: 1 sends a greeting and moves the
 * row to 2, 2 opens a chat, 3 posts a call event. While attached, the dialog listens on EventBus
 * for message events whose count is 1017, and these also move a row to the chat state. Dismissal
 * resets a home preference and records analytics.
 */
package com.quabeno.live.ui.anchor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseRatioDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.GiftPanelBaseBinding;
import com.quabeno.live.network.bean.UserProfile2;
import com.quabeno.live.ui.anchor.dialog.AnchorDialogAdapter;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.home.ImMessageEvent;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorRecommendDialog extends BaseRatioDialogFragment<GiftPanelBaseBinding> {

    private AnchorDialogAdapter adapter;
    private ArrayList<UserProfile2> inviteList;
    /**
     * True from the end of onViewCreated until onDismiss; isDialogShowing returns it.
     */
    private boolean initialized;

    @Override
    public BaseRatioDialogFragment showDialog() {
        return this.initDialog();
    }

    /**
     * The list travels as a Serializable under "InviteList" in the arguments Bundle and is read
     * back in onViewCreated. The fragment manager is kept for initDialog.
     */
    public static AnchorRecommendDialog newInstance(FragmentManager fm, ArrayList<UserProfile2> inviteList) {
        AnchorRecommendDialog dialog = new AnchorRecommendDialog();

        Bundle args = new Bundle();
        args.putSerializable("InviteList", inviteList);
        dialog.setArguments(args);
        dialog.setFragmentManager(fm);

        return dialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is the value of DialogFragment.STYLE_NO_TITLE, and 0 keeps the default theme. The lint
        // suppression covers passing the raw int.
        setStyle(1,0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_anchor_dialog;
    }

    /**
     * Shows the dialog with the manager given to newInstance and returns this for chaining.
     */
    public AnchorRecommendDialog initDialog() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // inviteList must be read before initRecyclerView hands it to the adapter. Without
        // arguments it stays null.
        Bundle args = getArguments();
        if (args != null) {
            inviteList = (ArrayList<UserProfile2>) args.getSerializable("InviteList");
        }

        // Cancelling and outside touches are turned off here, and back presses go to isBackKey.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));

        initRecyclerView();
        binding.imgClose.setOnClickListener(v -> onCloseClick(v));

        // Set only after the list and the close button are wired.
        initialized = true;
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The adapter is bound to the RecyclerView first, then the horizontal layout manager and the
     * data are applied.
     */
    private void initRecyclerView() {
        adapter = new AnchorDialogAdapter();
        adapter.bindToRecyclerView(binding.recycler);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(SocialApplication.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setNewData(inviteList);

        // The casts pick which listener interface each lambda implements.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)
            (adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener)
            (adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Looks up the profile at the clicked position. In album mode the details screen also gets the
     * head picture as a one-element array, and both paths pass the position and code 1017.
     */
    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserProfile2 item = (UserProfile2) adapter.getData().get(position);
        if (DisplayUtils.isAlbumMode()) {
            DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), item.getUserId(), position,
                new String[]{item.getHeadPic()}, 1017);
        } else {
            DetailsActivity.startDetails(SocialApplication.getInstance(), item.getUserId(), position, 1017);
        }
    }

    /**
     * showFunc acts as a per-row state; 0 and any value not listed do nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserProfile2 item = (UserProfile2) adapter.getData().get(position);

        switch (item.getShowFunc()) {
            case 0:
                break;
            case 1:
                IMManager.getInstance().sendHi(item.getUserId(), ImUserConverter.toImUser(item));
                ToastUtils2.show(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1), ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> onSayHiClick(item, v));
                // The model changes before notifyItemChanged, so the redrawn row shows the chat
                // state and the next tap opens the chat.
                item.setShowFunc(2);
                this.adapter.notifyItemChanged(position);
                break;
            case 2:
                IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ImUserConverter.toImUser(item));
                break;
            case 3:
                // TAG is static, so this value stays in place for later events until something
                // else assigns it.
                ImCallEvent.TAG = "user_recommend_dialog";
                EventBus.getDefault().post(new ImCallEvent(item.getUserId(), 2, ImUserConverter.toImUser(item)));
                break;
        }
    }

    private static void onSayHiClick(UserProfile2 item, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ImUserConverter.toImUser(item));
    }

    /**
     * Makes the window fill the screen with no decor padding and a transparent background; nothing
     * happens when dlg is null.
     */
    @Override
    public void adjustWindow(Dialog dlg) {
        if (dlg != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            configureWindow(window);

            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * Reports the flag from onViewCreated and onDismiss, not the window's own visibility.
     */
    @Override
    public boolean isDialogShowing() {
        return initialized;
    }

    /**
     * Runs on every dismissal. The adapter check covers a dismissal that comes before the view is
     * created.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AppPrefs.getInstance().setStartAppOnlyOneHome(false);
        if (adapter != null) {
            adapter.stopAnimation();
        }
        initialized = false;
        MobclickAgent.onEvent(getContext(), "host_recommened_window_cancel");
        AppsFlyerTracker.getInstance().trackEvent2("host_recommened_window_cancel");
    }

    /**
     * Only events whose count is 1017 are handled. The event's type is used as the row position,
     * matching the position onItemClick passes with 1017. The "payload" argument lets the row
     * rebind partially, and the toast's action opens the chat with the event's user.
     */
    @Subscribe
    public void onEvent(ImMessageEvent e) {
        if(e == null) return;
        if (e.getCount() == 1017) {
            int position = e.getType();
            long uid = e.getUserId();
            UserInfo user = e.getTargetUser();

            if (adapter != null) {
                UserProfile2 item = (UserProfile2) adapter.getData().get(position);
                item.setShowFunc(2);
                adapter.notifyItemChanged(position, "payload");
            }
            ToastUtils2.show(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1), ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi,
                v -> onChatClick(uid, user, v));
        }
    }

    private static void onChatClick(long uid, UserInfo user, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), uid, user);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    // Swallows the back key so the dialog can only be closed with its close button.
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
