/*
 * Renders a received "like" notice row. The constructor looks up a text view and an icon inside
 * the base receive layout. bind fills the text from the message content and loads the liker's
 * avatar from a LikeExtension, choosing the avatar transformation from the adapter's more-history
 * flag. A default head image is shown when the message carries no like extension. Clicks on the
 * content area are reported with the action name "ACTION_CLICK_LIKE".
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.LikeExtension;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.AvatarTransformation;
import com.cloud.im.ui.image.RoundedCornerTransformation;

//喜欢提示消息（收到）
public class LikeMessageHolder extends BaseRecvHolder {

    public TextView text;
    public ImageView avatar2;

    public LikeMessageHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        text = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_text);
        avatar2 = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_icon);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_like;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo contact) {
        super.bind(message, position, contact);

        text.setText(message.content);

        MessageExtension extension = message.extensionData;
        if (extension instanceof LikeExtension) {
            LikeExtension likeExtension = (LikeExtension) extension;

            // When getHasMoreHistory() is true the avatar is drawn with AvatarTransformation;
            // otherwise it gets a rounded-corner transformation with 25. Both requests show the
            // default head as a placeholder while loading.
            if (adapter.getHasMoreHistory()) {
                Glide.with(itemView.getContext())
                        .load(likeExtension.avatar)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(AppResources.DrawableRes.im_default_head)
                                .transform(new AvatarTransformation(itemView.getContext())))
                        .into(avatar2);
            } else {
                Glide.with(itemView.getContext())
                        .load(likeExtension.avatar)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(AppResources.DrawableRes.im_default_head)
                                .transform(new RoundedCornerTransformation(itemView.getContext(), 25)))
                        .into(avatar2);
            }
        } else {
            // Sets the icon explicitly, so a reused view does not keep showing the avatar of an
            // earlier like message.
            avatar2.setImageResource(AppResources.DrawableRes.im_default_head);
        }

        setClickListener(contentLayoutRecv, "ACTION_CLICK_LIKE", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }
}
