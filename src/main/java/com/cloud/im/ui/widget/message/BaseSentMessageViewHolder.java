/*
 * Renders the shared frame for outgoing chat messages. The constructor inflates the subclass's
 * inner layout, named by getLayoutId, into the sent-content slot and caches the avatar, status and
 * progress views. bind loads the current user's avatar and registers click actions for the
 * content, avatar and status views. updateStatus maps the message's send or read state onto the
 * status area through the show/hide helpers. Subclasses fill in getLayoutId and then look up their
 * own views inside contentLayout2 once this constructor returns.
 */
package com.cloud.im.ui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.DrawableRes;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.ui.image.AvatarTransformation;

public abstract class BaseSentMessageViewHolder extends BaseMessageHolder {

    protected ImageView avatarView;
    protected ViewGroup statusLayout;
    protected ImageView statusView;
    /**
     * Holds the subclass's inflated inner layout; subclass views are looked up here, not in
     * contentLayout.
     */
    protected ViewGroup contentLayout2;
    protected ProgressBar progressBar;

    public BaseSentMessageViewHolder(
            @NonNull View itemView,
            @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        // contentLayout comes from the base holder, so the sent-content slot must exist in that
        // layout or the addView below fails.
        this.contentLayout2 = (ViewGroup) contentLayout.findViewById(IdRes.im_msg_content_layout_sent);
        // getLayoutId is called from the superclass constructor chain, before the subclass's own
        // field initialisers run, so overrides must return a constant and must not read subclass
        // fields. Inflating with a null root drops the layout's own root params; the WRAP_CONTENT
        // params below replace them.
        View layout = LayoutInflater.from(itemView.getContext()).inflate(getLayoutId(), null);
        contentLayout2.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.avatarView = contentLayout.findViewById(IdRes.im_msg_avatar);
        this.statusLayout = contentLayout.findViewById(IdRes.im_msg_status_layout);
        this.statusView = contentLayout.findViewById(IdRes.im_msg_status);
        this.progressBar = contentLayout.findViewById(IdRes.im_msg_progress);
        // Every sent message's spinner uses the same loading drawable instead of the platform
        // default.
        this.progressBar.setIndeterminateDrawable(itemView.getContext().getResources().getDrawable(DrawableRes.im_msg_loading_progress));
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_base_sent;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        // The avatar is always the signed-in user's, read from MessageManager; the userInfo
        // argument is not used for it.
        UserInfo myInfo = MessageManager.getInstance().getCurrentUser();
        // The default head drawable shows until Glide finishes, and AvatarTransformation is
        // applied to the loaded picture.
        Glide.with(itemView.getContext()).load(myInfo != null ? myInfo.getAvatar() : "").apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(DrawableRes.im_default_head).transform(new Transformation[]{new AvatarTransformation(itemView.getContext())})).into(avatarView);

        // Each view gets its own action key, so item, avatar and status taps are registered
        // separately for the same message and position.
        setClickListener(contentLayout2, "ACTION_CLICK_ITEM", message, position);
        setClickListener(avatarView, "ACTION_CLICK_HEAD", message, position);
        setClickListener(statusView, "ACTION_CLICK_STATUS", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
        // Statuses not listed here change nothing, so the status views keep whatever an earlier
        // bind left, which matters because holders are reused.
        switch (message.status) {
            case SEND_SUCC:
                hideStatus();
                break;

            case SEND_FAIL:
                showFailedStatus();
                break;

            case SENDING:
                showSendingStatus();
                break;

            case RECV_UNREADED:
                showUnreadStatus();
                break;

            case RECV_READED:
                showReadStatus();
                break;
        }
    }

    public void hideStatus() {
        // GONE removes the whole status column, spinner and icon together, so it takes no space
        // beside the bubble.
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Failure shows only the failed icon, hiding the spinner that the sending state displayed.
     */
    public void showFailedStatus() {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setImageResource(DrawableRes.im_msg_failed);
    }

    public void showSendingStatus() {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Unread and read both leave the status area visible but empty: neither the spinner nor the
     * icon is shown.
     */
    public void showUnreadStatus() {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
    }

    public void showReadStatus() {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
    }
}
