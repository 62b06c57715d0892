/*
 * Shared behaviour for rows of received messages. The constructor inflates the subclass layout
 * from getLayoutId into contentLayoutRecv and looks up the avatar, unread-status and translate
 * icons. bind adds the avatar image, click listeners, a delayed recall when the message has a ttl,
 * and a typing animation that hides the content for typingTime. For text, guidance and question
 * messages it also adds the translation panel. Recall and typing reset run later on the
 * application handler, write their changes to both the message object and MessageDao, then redraw
 * the whole adapter.
 */
package com.cloud.im.ui.widget.message;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.IMSApplication;
import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.utils.ImLog;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.util.SvgUtils;
import com.cloud.im.ui.image.AvatarTransformation;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 接收消息基类
 */
public abstract class BaseRecvHolder extends BaseMessageHolder {

    protected ViewGroup svgLayout;
    protected SVGAImageView svgBase;
    protected ViewGroup contentWrapper;
    protected ImageView avatar;

    protected ViewGroup contentLayoutRecv;
    protected ImageView statusIcon;
    protected ImageView translateIcon;

    /**
     * Read on every bind; a subclass that sets it to false in its constructor never schedules ttl
     * recalls.
     */
    protected boolean recallEnabled = true;

    public BaseRecvHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        svgLayout = (ViewGroup) contentLayout.findViewById(AppResources.IdRes.im_msg_svg_layout);
        svgBase = (SVGAImageView) contentLayout.findViewById(AppResources.IdRes.im_msg_svg_base);
        contentWrapper = (ViewGroup) contentLayout.findViewById(AppResources.IdRes.im_msg_content_layout_recv_wrapper);
        contentLayoutRecv = (ViewGroup) contentLayout.findViewById(AppResources.IdRes.im_msg_content_layout_recv);

        // getLayoutId is called while the subclass is still being constructed, so overrides must
        // return a constant. The null parent makes the inflated root lose its own layout
        // attributes, hence the explicit WRAP_CONTENT params.
        View recvLayout = LayoutInflater.from(itemView.getContext()).inflate(getLayoutId(), null);
        contentLayoutRecv.addView(recvLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        avatar = (ImageView) contentLayout.findViewById(AppResources.IdRes.im_msg_avatar);
        statusIcon = (ImageView) contentLayout.findViewById(AppResources.IdRes.im_msg_status);
        translateIcon = (ImageView) contentLayout.findViewById(AppResources.IdRes.im_msg_translate);
    }

    @Override
    protected int getBaseLayoutId() {
        return AppResources.LayoutRes.im_message_item_base_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo ofMessage) {
        super.bind(message, position, ofMessage);

        // A null ofMessage falls back to an empty URL; the request carries the default head
        // drawable as its placeholder.
        String avatarUrl = ofMessage != null ? ofMessage.getAvatarUrl() : "";
        Glide.with(itemView.getContext())
                .load(avatarUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(AppResources.DrawableRes.im_default_head)
                        .transform(new AvatarTransformation(itemView.getContext())))
                .into(avatar);

        // Subclasses may set their own listener on contentLayoutRecv after calling this, which
        // replaces ACTION_CLICK_ITEM.
        setClickListener(contentLayoutRecv, "ACTION_CLICK_ITEM", message, position);
        setClickListener(avatar, "ACTION_CLICK_HEAD", message, position);
        if (recallEnabled) {
            scheduleRecall(message, position);
        }

        // Only layouts that contain both the SVGA view and the content wrapper take part in the
        // typing toggle; others skip it.
        if (svgBase != null && contentWrapper != null) {
            // While typing, the SVGA animation replaces the message body. After typingTime
            // milliseconds the flags are cleared in memory and in MessageDao, and the row is
            // redrawn with its real content. Example: a typingTime of 1500 shows the animation for
            // about 1.5 s.
            if (message.typing && message.typingTime > 0) {
                ImLog.debug("msg typing", " typing time = " + message.typingTime);

                svgLayout.setVisibility(View.VISIBLE);
                contentWrapper.setVisibility(View.GONE);
                SvgUtils.loadSvg("typing.svga", svgBase);
                // The runnable captures the message of this bind; by the time it fires the row may
                // have moved, so the whole list is redrawn.
                IMSApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        message.typing = false;
                        message.typingTime = 0;
                        adapter.notifyDataSetChanged();

                        MessageDao.getInstance().clearTyping(message.msgId);
                    }
                }, message.typingTime);
            } else {
                svgLayout.setVisibility(View.GONE);
                contentWrapper.setVisibility(View.VISIBLE);
            }
        }

        // Only these three types go through bindTranslate, which returns early when the subclass
        // layout has no translate container.
        if (message.msgType == ChatType.TEXT || message.msgType == ChatType.GUIDANCE || message.msgType == ChatType.QUESTION) {
            bindTranslate(message, position);
        }
    }


    @Override
    public void updateStatus(ChatMessage msg) {
        // Only the two received states change the icon; any other status leaves its visibility as
        // it was.
        switch (msg.status) {
            case RECV_UNREADED:
                showUnread();
                break;
            case RECV_READED:
                hideUnread();
                break;
        }
    }

    public void showUnread() {
        statusIcon.setVisibility(View.VISIBLE);
    }

    public void hideUnread() {
        statusIcon.setVisibility(View.GONE);
    }

    /**
     * 定时阅后即焚
     */
    private void scheduleRecall(final ChatMessage message, final int position) {
        // A ttl of zero or less means no recall; postDelayed treats ttl as milliseconds. When the
        // runnable fires, the message becomes a RECALL in memory and in MessageDao, and ttl is
        // zeroed so later binds schedule nothing. The list is then redrawn, and the conversation
        // entry from ConversationDao is pushed to the chat listener if one is found. Example: a
        // ttl of 10000 recalls the message about ten seconds after this bind.
        if (message.ttl > 0) {
            ImLog.debug("msg recalled", " ttl = " + message.ttl);
            IMSApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    message.msgType = ChatType.RECALL;
                    message.ttl = 0;
                    adapter.notifyDataSetChanged();
                    MessageDao.getInstance().markRecalled(message.msgId);

                    NewMessage chatMessage = ConversationDao.getInstance().getConversation(message);
                    if (chatMessage != null) {
                        MessageManager.getInstance().getChatListener().onMessageUpdated(chatMessage);
                    }
                }
            }, message.ttl);
        }
    }

    /**
     * 翻译
     */
    private void bindTranslate(ChatMessage message, int position) {
        // Looked up inside the subclass layout; layouts without a translate container get no
        // translation UI at all.
        ViewGroup translateContainer = (ViewGroup) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_translate_container);
        if (translateContainer == null) {
            return;
        }

        String originContent = message.getOriginalContent();
        // A fresh translate layout is inflated and swapped in on every bind, so views from a
        // previous message never remain in the container.
        if (StringUtils.isNotEmpty(originContent)) {
            View commonTranslateLayout = LayoutInflater.from(itemView.getContext()).inflate(AppResources.LayoutRes.im_msg_item_common_translate, null);
            translateContainer.removeAllViews();
            translateContainer.addView(commonTranslateLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            SVGAImageView translateLoading = (SVGAImageView) translateContainer.findViewById(AppResources.IdRes.im_msg_svg_translate);
            ViewGroup translateTextLayout = (ViewGroup) translateContainer.findViewById(AppResources.IdRes.im_msg_text_layout);
            TextView translateText = (TextView) translateContainer.findViewById(AppResources.IdRes.im_msg_text_translate);

            // State 0 offers the translate icon and 1 shows the loading animation centred. State 2
            // shows the translated text aligned to the start, or looks like state 0 when that text
            // is empty. Any other value changes no visibility in this switch.
            switch (message.tranlateState) {
                case 0: {   //默认
                    translateIcon.setVisibility(View.VISIBLE);
                    translateContainer.setVisibility(View.GONE);
                    break;
                }

                case 1: {   //翻译中
                    translateIcon.setVisibility(View.INVISIBLE);
                    translateContainer.setVisibility(View.VISIBLE);

                    translateLoading.setVisibility(View.VISIBLE);
                    translateTextLayout.setVisibility(View.GONE);

                    // Placement depends on the parent's layout type, since the container may sit
                    // in a LinearLayout or a RelativeLayout; other parent types keep their current
                    // placement.
                    ViewGroup.LayoutParams contentLayoutParams = translateContainer.getLayoutParams();
                    if (contentLayoutParams instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) contentLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                    } else if (contentLayoutParams instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) contentLayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    SvgUtils.loadSvg("typing.svga", translateLoading);
                    break;
                }

                case 2: {   //翻译结束
                    if (StringUtils.isNotEmpty(message.tranlatedContent)) {
                        translateIcon.setVisibility(View.INVISIBLE);
                        translateContainer.setVisibility(View.VISIBLE);

                        translateLoading.setVisibility(View.GONE);
                        translateTextLayout.setVisibility(View.VISIBLE);

                        ViewGroup.LayoutParams contentLayoutParams = translateContainer.getLayoutParams();
                        if (contentLayoutParams instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) contentLayoutParams).gravity = Gravity.START;
                        } else if (contentLayoutParams instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) contentLayoutParams).addRule(RelativeLayout.ALIGN_PARENT_START);
                        }
                        // Written to MessageDao on every bind in state 2, not only when the
                        // translation first arrives.
                        translateText.setText(message.tranlatedContent);
                        // 保存翻译内容到数据库
                        MessageDao.getInstance().updateTranslation(message);
                    } else {
                        translateIcon.setVisibility(View.VISIBLE);
                        translateContainer.setVisibility(View.GONE);
                    }

                    break;
                }
            }

            // The icon's listener is set in every state, including when it is invisible.
            setClickListener(translateIcon, "ACTION_CLICK_TRANSLATE", message, position);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            translateIcon.setVisibility(View.INVISIBLE);
            translateContainer.setVisibility(View.GONE);
        }
    }
}
