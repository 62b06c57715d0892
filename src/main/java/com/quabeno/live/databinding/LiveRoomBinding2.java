/*
 * Exposes every named view of a live-room screen as a final, non-null field: background and mask
 * views, info, chat and seat panels, emoji and gift input panels, buttons, avatar images, several
 * SVGA animation views, lists, a message list, an input view and text labels. Two fields are
 * themselves bindings for included layouts, a user card header and a music player footer, and the
 * constructor links both to this binding. A subclass passes the resolved views to the protected
 * constructor, which stores each one once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.liveinput.IMLiveEmojiPanel;
import com.cloud.im.ui.widget.liveinput.IMLiveGiftPanel;
import com.cloud.im.ui.widget.liveinput.IMLiveInputView;
import com.cloud.im.ui.widget.livemsg.IMLiveMsgList;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveRoomBinding2 extends ViewDataBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final SVGAImageView giftAnimView;

    @NonNull
    public final View maskView;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final ConstraintLayout chatPanel;

    @NonNull
    public final ConstraintLayout seatPanel;

    @NonNull
    public final LinearLayout micLayout;

    @NonNull
    public final IMLiveEmojiPanel emojiPanel;

    @NonNull
    public final IMLiveGiftPanel giftPanel;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView followButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final CircleImageView anchorAvatar;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final ImageView giftButton;

    /**
     * Holds a binding object for an included layout rather than a view; its own fields reach the
     * views inside that layout.
     */
    @NonNull
    public final UserCardBindingBase includedHeader;

    @NonNull
    public final MusicPlayerBinding includedFooter;

    @NonNull
    public final IMLiveInputView inputView;

    @NonNull
    public final IMLiveMsgList msgList;

    @NonNull
    public final RecyclerView userRecycler;

    @NonNull
    public final RecyclerView giftRecycler;

    @NonNull
    public final SVGAImageView enterAnimView;

    @NonNull
    public final SVGAImageView levelAnimView;

    @NonNull
    public final SVGAImageView luckyAnimView;

    @NonNull
    public final SVGAImageView bannerAnimView;

    @NonNull
    public final SVGAImageView effectAnimView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tipText;

    /**
     * Takes the views in the same order as the field declarations. Many neighbouring parameters
     * share a type, for example the six SVGAImageView and the six TextView parameters, so a
     * swapped pair would still compile but would wire the wrong view to a field.
     */
    protected LiveRoomBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        View backgroundView, SVGAImageView giftAnimView, View maskView, ConstraintLayout infoPanel,
        ConstraintLayout chatPanel, ConstraintLayout seatPanel, LinearLayout micLayout,
        IMLiveEmojiPanel emojiPanel, IMLiveGiftPanel giftPanel, LinearLayout bottomBar,
        ImageView closeButton, ImageView shareButton, ImageView moreButton,
        CircleImageView avatarImage, ImageView followButton, ImageView coverImage,
        CircleImageView anchorAvatar, ImageView micButton, ImageView giftButton,
        UserCardBindingBase includedHeader, MusicPlayerBinding includedFooter,
        IMLiveInputView inputView, IMLiveMsgList msgList, RecyclerView userRecycler,
        RecyclerView giftRecycler, SVGAImageView enterAnimView, SVGAImageView levelAnimView,
        SVGAImageView luckyAnimView, SVGAImageView bannerAnimView, SVGAImageView effectAnimView,
        TextView nameText, TextView idText, TextView countText, TextView priceText,
        TextView timeText, TextView tipText) {
        // The base constructor must run first; it records the component, the root view and the
        // count of observed local fields that the subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.giftAnimView = giftAnimView;
        this.maskView = maskView;
        this.infoPanel = infoPanel;
        this.chatPanel = chatPanel;
        this.seatPanel = seatPanel;
        this.micLayout = micLayout;
        this.emojiPanel = emojiPanel;
        this.giftPanel = giftPanel;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.coverImage = coverImage;
        this.anchorAvatar = anchorAvatar;
        this.micButton = micButton;
        this.giftButton = giftButton;
        this.includedHeader = includedHeader;
        // Registers the header binding as contained by this one, so its rebind requests go through
        // this binding instead of being scheduled separately; it comes after the assignment
        // because it is passed the field just set.
        setContainedBinding(this.includedHeader);
        this.includedFooter = includedFooter;
        // Applies the same linkage to the footer binding, right after its field is assigned.
        setContainedBinding(this.includedFooter);
        this.inputView = inputView;
        this.msgList = msgList;
        this.userRecycler = userRecycler;
        this.giftRecycler = giftRecycler;
        this.enterAnimView = enterAnimView;
        this.levelAnimView = levelAnimView;
        this.luckyAnimView = luckyAnimView;
        this.bannerAnimView = bannerAnimView;
        this.effectAnimView = effectAnimView;
        this.nameText = nameText;
        this.idText = idText;
        this.countText = countText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.tipText = tipText;
    }
}
