/*
 * The caller sets the room, seat and user, and then calls setAction with the seat's menu code to
 * fill up to three rows. Each row's click reads those fields when it is clicked, posts them with
 * the row's action code on the EventBus, and closes the popup. setAction can be called again on
 * the same popup, because bind makes a row visible again.
 */
package com.quabeno.live.ui.audio.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quabeno.live.R;
import com.quabeno.live.databinding.TopBannerBaseBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * The room owner's menu for one seat. The menu depends on the seat: 1001 empty (invite, lock),
 * 1002 locked (unlock), 1003 taken with the microphone on (profile, microphone off, remove),
 * 1000 taken otherwise (profile, microphone on, remove). A choice is posted as a {@link SeatAction}.
 */
public class SeatMenuPopup extends PopupWindow {
    private final TopBannerBaseBinding binding;
    private long roomId;
    private int seatIndex;
    /**
     * This stays 0 unless it is set, as for an empty seat.
     */
    private long userId;

    /** A seat action chosen by the owner: 1-8 go to the server, 1000 opens a profile, 1001 invites. */
    public static class SeatAction {
        private final long roomId;
        private final int seatIndex;
        private final long userId;
        private final int action;

        public SeatAction(long roomId, int seatIndex, long userId, int action) {
            this.roomId = roomId;
            this.seatIndex = seatIndex;
            this.userId = userId;
            this.action = action;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getSeatIndex() {
            return seatIndex;
        }

        public long getUserId() {
            return userId;
        }

        public int getAction() {
            return action;
        }
    }

    public SeatMenuPopup(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_room_seat, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A focusable popup takes key input, such as back, away from the screen under it.
        setFocusable(true);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAction(int menu) {
        switch (menu) {
            // Invite posts 1001, which the menu handles itself, and lock posts server action 1.
            case 1001:
                bind(binding.tvFirst, R.string.seat_menu_invite, 1001);
                bind(binding.tvSecond, R.string.seat_menu_lock, 1);
                // Only two choices here; bind shows this row again if a later menu needs it.
                binding.tvThird.setVisibility(View.GONE);
                break;
            case 1002:
                // Unlock posts server action 2.
                bind(binding.tvFirst, R.string.seat_menu_unlock, 2);
                binding.tvSecond.setVisibility(View.GONE);
                binding.tvThird.setVisibility(View.GONE);
                break;
            case 1003:
                // Profile posts 1000. Microphone off posts 4 and remove posts 3.
                bind(binding.tvFirst, R.string.seat_menu_profile, 1000);
                bind(binding.tvSecond, R.string.seat_menu_mute, 4);
                bind(binding.tvThird, R.string.seat_menu_remove, 3);
                break;
            // Code 1000, and any code not listed, gets the profile, microphone on (5) and remove
            // (3) menu.
            default:
                bind(binding.tvFirst, R.string.seat_menu_profile, 1000);
                bind(binding.tvSecond, R.string.seat_menu_unmute, 5);
                bind(binding.tvThird, R.string.seat_menu_remove, 3);
                break;
        }
    }

    private void bind(TextView item, int text, int action) {
        item.setVisibility(View.VISIBLE);
        item.setText(text);
        item.setOnClickListener(v -> {
            // The room, seat and user are read at click time, so setters called after setAction
            // still count.
            EventBus.getDefault().post(new SeatAction(roomId, seatIndex, userId, action));
            dismiss();
        });
    }
}
