package com.cloud.im.ui.widget.conversion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.util.TimeFormatter;
import com.cloud.im.ui.image.AvatarTransformation;

public class ConversationHolder extends BaseConversationHolder {


    public ImageView avatarView;

    public ViewGroup avatarLayout;
    public ImageView statusView;

    public ImageView taskView;

    public TextView nickText;


    public TextView timeText;

    public TextView descText;

    public TextView badgeText;


    public ViewGroup rootLayout;

    public ViewGroup menuLayout;
    public TextView topText;
    public TextView deleteText;


    public ConversationHolder(@NonNull View view, @NonNull ConversationAdapter adapter) {
        super(view, adapter);

        avatarLayout = contentLayout.findViewById(AppResources.IdRes.im_conversation_avatar_layout);
        avatarView = contentLayout.findViewById(AppResources.IdRes.im_conversation_avatar);
        statusView = contentLayout.findViewById(AppResources.IdRes.im_conversation_status);
        taskView = contentLayout.findViewById(AppResources.IdRes.im_conversation_task);
        nickText = contentLayout.findViewById(AppResources.IdRes.im_conversation_nick);
        descText = contentLayout.findViewById(AppResources.IdRes.im_conversation_desc);
        timeText = contentLayout.findViewById(AppResources.IdRes.im_conversation_time);
        badgeText = contentLayout.findViewById(AppResources.IdRes.im_conversation_badge);

        rootLayout = contentLayout.findViewById(AppResources.IdRes.root_layout);
        menuLayout = contentLayout.findViewById(AppResources.IdRes.menu_layout);
        topText = contentLayout.findViewById(AppResources.IdRes.top);
        deleteText = contentLayout.findViewById(AppResources.IdRes.delete);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_conversation_item_single;
    }

    @Override
    public void bind(NewMessage item, int position) {
        super.bind(item, position);

        Glide.with(itemView.getContext())
                .load(item.avatarUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(AppResources.DrawableRes.im_default_head)
                        .transform(new Transformation[]{new AvatarTransformation(itemView.getContext())}))
                .into(avatarView);

        avatarLayout.setBackground(null);

        taskView.setVisibility(View.INVISIBLE);

        nickText.setText(String.valueOf(item.nickName));

        descText.setText(String.valueOf(item.desc));
        timeText.setText(TimeFormatter.format(itemView.getContext(), item.time));

        menuLayout.setVisibility(View.GONE);
        if (item.top) {
            rootLayout.setBackgroundResource(AppResources.DrawableRes.common_pass_top);
        } else {
            rootLayout.setBackgroundResource(AppResources.DrawableRes.common_pass);
        }

        bindClick(topText, "ACTION_CLICK_TOP", item, position);
        bindClick(deleteText, "ACTION_CLICK_DELETE", item, position);

    }

    @Override
    public void bindUnread(NewMessage item) {
        super.bindUnread(item);

        int unreadCount = item.unreadCount;
        if (unreadCount > 0) {
            badgeText.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                badgeText.setText("99+");
            } else {
                badgeText.setText(String.valueOf(unreadCount));
            }
        } else {
            badgeText.setVisibility(View.INVISIBLE);
        }

    }
}
