/*
 * Shows a confirmation for one of three seat actions, chosen by a numeric change type passed in
 * the arguments, with a fee and a valid duration read from cached config info. The type picks both
 * the fee getter and the title, body and button strings. The confirm button text is built with an
 * inline gem icon and the cost. Confirming only forwards the seat id, user id and type to the
 * registered listener, while cancelling dismisses the dialog.
 */
package com.quabeno.live.ui.audio.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.ConfirmDialogBinding4;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.util.ResourceUtils;

public class SetDownConfirmDialog extends BaseDialogFragment<ConfirmDialogBinding4> {
    /**
     * Receives confirm taps; when it is null, tapping confirm does nothing.
     */
    private SetDownConfirmListener listener;

    public interface SetDownConfirmListener {
        void confirmClick(long seatId, int id, int type);
    }

    /**
     * Despite its name, this registers the confirm callback, not a dismiss hook.
     */
    public void setDismissListener(SetDownConfirmListener setDownConfirmListener) {
        this.listener = setDownConfirmListener;
    }

    public static SetDownConfirmDialog newInstance(FragmentManager fragmentManager, long seatId, int id, int changeType) {
        SetDownConfirmDialog dialog = new SetDownConfirmDialog();
        Bundle bundle = new Bundle();
        // The seat id is stored under the room id key, read back as roomId, and handed to
        // confirmClick as its seatId.
        bundle.putLong("intent_room_id", seatId);
        bundle.putInt("intent_user_id", id);
        bundle.putInt("intent_type", changeType);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public SetDownConfirmDialog show() {
        showSafely(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached user info is dereferenced unchecked, so it must already be stored.
        this.binding.tvBalanceValue.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getGems()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            long roomId = arguments.getLong("intent_room_id");
            int userId = arguments.getInt("intent_user_id");
            int changeType = arguments.getInt("intent_type");
            // Config info is also dereferenced unchecked; the same valid duration is used for
            // every type.
            ConfigInfoResponse configInfoResponse = AppPrefs.getInstance().getConfigInfo();
            int duration = configInfoResponse.getAudioRoomValid();
            int titleResId = 0;
            int contentResId = 0;
            int buttonResId = 0;
            int cost;
            // An unknown type keeps all three resource ids at 0, so the texts below are skipped
            // and confirm gets no click listener; only the cost falls back to 80.
            switch (changeType) {
                case 1000:
                    cost = configInfoResponse.getAudioRoomSitdownFee();
                    titleResId = R.string.tv_the_cost_of_a_seat;
                    contentResId = R.string.tv_set_down_content;
                    buttonResId = R.string.tv_sit_down;
                    break;
                case 1001:
                    cost = configInfoResponse.getAudioRoomRenewFee();
                    titleResId = R.string.tv_get_more_chat_time;
                    contentResId = R.string.tv_renew_content;
                    buttonResId = R.string.tv_add_time;
                    break;
                case 1002:
                    cost = configInfoResponse.getAudioRoomGrabSeatFee();
                    titleResId = R.string.tv_force_title;
                    contentResId = R.string.tv_force_content;
                    buttonResId = R.string.tv_force_confirm;
                    break;
                default:
                    cost = 80;
                    break;
            }
            if (titleResId != 0) {
                this.binding.tvTitle.setText(titleResId);
            }
            if (contentResId != 0) {
                // The content string is formatted with the cost first and the duration second,
                // both passed as strings.
                this.binding.tvContent.setText(ResourceUtils.getString2(contentResId, String.valueOf(cost), String.valueOf(duration)));
            }
            if (buttonResId != 0) {
                // Example: if the button text is "Sit down" and the cost is 80, firstText is "Sit
                // down ( " (11 chars) and the full text is "Sit down (   80 <gems>)"; the span
                // covers index 11 to 12, the first of the two spaces appended after firstText.
                String firstText = ResourceUtils.getString3(buttonResId) + " ( ";
                String iconText = firstText + ("  " + cost + " " + ResourceUtils.getString3(R.string.title_gems) + ")");
                SpannableString spanString = new SpannableString(iconText);
                // Gem icon replaces the first space after the opening bracket.
                spanString.setSpan(new ImageSpan(SocialApplication.getAppContext(), R.drawable.icon_dia, 1), firstText.length(), firstText.length() + 1, 18);
                this.binding.tvConfirm.setText(spanString);
                // Confirm leaves the dialog open; any dismissal after confirming happens only in
                // the listener's code.
                this.binding.tvConfirm.setOnClickListener(v -> {
                    onConfirmClick(roomId, userId, changeType, v);
                });
            }
            // Cancel is wired only when arguments exist, like every other control here.
            this.binding.tvCancel.setOnClickListener(v -> {
                onCancelClick(v);
            });
        }
    }

    private void onConfirmClick(long seatId, int id, int type, View v) {
        if (this.listener != null) {
            this.listener.confirmClick(seatId, id, type);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_down_confirm;
    }
}
