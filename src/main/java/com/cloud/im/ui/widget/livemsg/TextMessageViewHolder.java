/*
 * Renders every message type the adapter maps to view type 1 as a single styled line of text in
 * one TextView. Binding first builds a sender prefix with buildNickSpan, then appends
 * type-specific text: the message content with mention highlighting, a gift line with image and
 * count, a seat-action line, a room-renew notice, or a fixed join or switch notice. Format
 * arguments come from the message's typed extData, and missing user info becomes an empty
 * nickname. The finished builder replaces the TextView's text on each bind.
 */
package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.live.AtUin;
import com.cloud.im.model.live.AudioRoomRenewExt;
import com.cloud.im.model.live.GiftExt;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.SeatActionExt;
import com.cloud.im.model.live.TextExt;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.span.SpannableBuilder;
import com.cloud.im.util.StringUtils;

import java.util.Locale;

/**
 * 文本消息布局
 */
public class TextMessageViewHolder extends BaseMessageViewHolder {

    public TextMessageViewHolder(@NonNull View itemView, @NonNull LiveMsgAdapter adapter) {
        super(itemView, adapter);
        context = itemView.getContext();
        // The text view lives inside the content layout that the base constructor inflated from
        // getLayoutResId, so it can only be found after super returns.
        textView = contentLayout.findViewById(AppResources.IdRes.im_msg_text);
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.LayoutRes.im_live_msg_item_text;
    }

    @Override
    public void bindMessage(LiveMsg msg, int position) {
        // The base call attaches the row click listener first. The rest only rebuilds the text.
        super.bindMessage(msg, position);
        // Every branch starts from the sender prefix. An empty fromNick gives an empty prefix.
        SpannableBuilder builder = buildNickSpan(msg);
        switch (msg.msgType) {
            case TEXT:
                if (StringUtils.isNotEmpty(msg.content)) {
                    // Content from type 2 senders uses the same colour as their prefix and skips
                    // mention highlighting. Everyone else gets white content with mentions
                    // coloured.
                    if (msg.fromUserType == 2) {
                        builder.append(msg.content, Color.parseColor("#32C5FF"));
                    } else {
                        builder.append(msg.content, Color.parseColor("#FFFFFF"));
                        /// 对AT进行高亮显示
                        if (msg.extData instanceof TextExt) {
                            TextExt ext = (TextExt) msg.extData;
                            if (StringUtils.isNotEmpty(ext.atUinList)) {
                                for (AtUin atUin : ext.atUinList) {
                                    // Each mentioned nickname is highlighted on its own.
                                    // The text passed here rebuilds the sender prefix and content as
                                    // "nick: content".
                                    builder.highlight(String.format("%s: %s", msg.fromNick, msg.content),
                                            atUin.nickName,
                                            Color.parseColor("#B9A1FF"));
                                }
                            }
                        }
                    }

                }
                break;
            case LIVE_GIFT:
                // Both parts are optional. Without userInfo the "sends" text is skipped, and
                // without giftInfo neither the image nor the count is added, so the line can be
                // just the sender prefix.
                if (msg.extData instanceof GiftExt) {
                    GiftExt ext = (GiftExt) msg.extData;
                    if (ext.userInfo != null) {
                        builder.append(String.format(context.getString(AppResources.StringRes.live_msg_gift_sends),
                                ext.userInfo.getNickName()),
                                Color.parseColor("#FFFFFF"));
                    }
                    if (ext.giftInfo != null) {
                        // Inserts the gift image inline at a size of 20 by 20 in the text view.
                        builder.appendImage(context, textView, ext.giftInfo.image, 20, 20);
                        // Locale.ENGLISH keeps the count in ASCII digits on every device locale.
                        // For example, num 3 gives "x 3".
                        builder.append(String.format(Locale.ENGLISH, "x %d", ext.giftInfo.num),
                                Color.parseColor("#FFFFFF"));
                    }
                }
                break;
            case LIVE_AUDIO_ROOM_ACTION:
                // The join text does not depend on extData. IMLiveMsgList lets room-action
                // messages through only when their action is JOIN.
                builder.append(context.getString(AppResources.StringRes.live_msg_join_room), Color.parseColor("#FFFFFF"));
                break;
            case LIVE_AUDIO_ROOM_SEAT_ACTION:
                if (msg.extData instanceof SeatActionExt) {
                    SeatActionExt ext = (SeatActionExt) msg.extData;
                    // A missing seatInfo leaves userInfo null, and the branches that need a
                    // nickname then use an empty string.
                    UserInfo userInfo = ext.seatInfo != null ? ext.seatInfo.userInfo : null;
                    String nick;
                    switch (ext.seatAction) {
                        case LOCK:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_lock), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case UNLOCK:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_unlock), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case REMOVE:
                            // The remove string takes the nickname first and the seat id second.
                            // The grab string below takes them in the reverse order, so each
                            // resource's placeholders must match its own argument order.
                            nick = userInfo != null ? userInfo.getNickName() : "";
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_remove), nick, ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case CLOSE_MIC:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_close_mic), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case OPEN_MIC:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_open_mic), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case SIT_DOWN:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_sit_down), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case STAND_UP:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_stand_up), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case GRAB:
                            nick = userInfo != null ? userInfo.getNickName() : "";
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_grab), ext.seatId, nick),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        case RENEW:
                            builder.append(String.format(context.getString(AppResources.StringRes.live_msg_seat_renew), ext.seatId),
                                    Color.parseColor("#FFFFFF"));
                            break;
                        // Any other seat action adds nothing, leaving only the sender prefix.
                        default:
                            break;
                    }
                }
                break;
            case LIVE_AUDIO_ROOM_RENEW:
                // Setting fromUserType to 2 on the message object itself makes the rebuilt prefix
                // use the type 2 branch. The change stays on the message held in the adapter, so
                // later binds of the same message also see type 2.
                msg.fromUserType = 2;
                builder = buildNickSpan(msg);
                if (msg.extData instanceof AudioRoomRenewExt) {
                    AudioRoomRenewExt ext = (AudioRoomRenewExt) msg.extData;
                    // A missing userInfo formats the renew text with an empty nickname. The text
                    // uses the type 2 colour.
                    String nick = ext.userInfo != null ? ext.userInfo.getNickName() : "";
                    builder.append(String.format(context.getString(AppResources.StringRes.live_msg_room_renew), nick),
                            Color.parseColor("#32C5FF"));
                }
                break;
            case LIVE_AUDIO_ROOM_SWITCH:
                builder.append(context.getString(AppResources.StringRes.live_msg_switch_room), Color.parseColor("#FFFFFF"));
                break;
        }
        textView.setText(builder);
    }

    /**
     * Returns an empty builder when fromNick is empty, whatever the sender type. Type 2 shows a
     * fixed prefix instead of the nickname, type 5 shows the nickname in a different colour, and
     * any other type shows the nickname in the default colour.
     */
    private SpannableBuilder buildNickSpan(LiveMsg msg) {
        SpannableBuilder builder = new SpannableBuilder();
        if (StringUtils.isNotEmpty(msg.fromNick)) {
            switch (msg.fromUserType) {
                case 2:
                    builder.append("PIXO: ", Color.parseColor("#32C5FF"));
                    break;
                case 5:
                    builder.append(msg.fromNick + ": ", Color.parseColor("#FFCB1A"));
                    break;
                default:
                    builder.append(msg.fromNick + ": ", Color.parseColor("#32C5FF"));
            }
        }
        return builder;
    }

    public Context context;
    public TextView textView;

}
