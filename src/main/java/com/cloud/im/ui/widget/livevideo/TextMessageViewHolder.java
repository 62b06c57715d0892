/*
 * Shows a text message as one coloured line, with the sender's nickname as a prefix followed by
 * the message body in white, and an optional translation area below it. The translation area is
 * rebuilt on every bind that has translate content. A fresh translate layout replaces the
 * container's children, and the message's translate state chooses between the translate button, a
 * typing animation and the translated text. The translate button reports taps as
 * ACTION_CLICK_TRANSLATE, while the rest of the row keeps the base ACTION_CLICK_ITEM.
 */
package com.cloud.im.ui.widget.livevideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.span.SpannableBuilder;
import com.cloud.im.ui.util.SvgUtils;
import com.cloud.im.util.StringUtils;
import com.opensource.svgaplayer.SVGAImageView;

public class TextMessageViewHolder extends BaseMessageViewHolder {

    public Context context;

    public TextView text;
    public ImageView translateIcon;

    public TextMessageViewHolder(@NonNull View itemView, @NonNull LiveMessageAdapter adapter) {
        super(itemView, adapter);
        context = itemView.getContext();
        text = contentLayout.findViewById(AppResources.IdRes.im_msg_text);
        translateIcon = contentLayout.findViewById(AppResources.IdRes.im_msg_translate);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_live_video_item_text;
    }

    @Override
    public void bind(ChatMessage message, int position) {
        super.bind(message, position);
        SpannableBuilder builder = buildNickPrefix(message);

        // Only TEXT messages set the text and translation views; other types leave them untouched
        // here.
        switch (message.msgType) {
            case TEXT: {
                builder.append(message.content, Color.parseColor("#FFFFFF"));
                text.setText(builder);
                bindTranslate(message, position);
            }
            break;
            default: {
                break;
            }
        }
    }

    /**
     * The prefix is "nick: " when a nickname is present, in one colour for fromUserType 5 and
     * another for every other type. An empty nickname gives an empty builder, so the body starts
     * the line.
     */
    private SpannableBuilder buildNickPrefix(ChatMessage message) {
        SpannableBuilder builder = new SpannableBuilder();
        if (StringUtils.isNotEmpty(message.fromNick)) {
            if (message.fromUserType != 5) {
                builder.append(message.fromNick + ": ", Color.parseColor("#32C5FF"));
            } else {
                builder.append(message.fromNick + ": ", Color.parseColor("#FFCB1A"));
            }
        }
        return builder;
    }

    private void bindTranslate(ChatMessage message, int position) {
        ViewGroup translateContainer = contentLayout.findViewById(AppResources.IdRes.im_msg_translate_container);
        // A content layout without this container skips the translation step entirely and leaves
        // the translate icon as it is.
        if (translateContainer == null) {
            return;
        }
        // The translate layout is inflated again and swapped in on each bind here, so its child
        // views are looked up each time rather than cached in fields.
        if (StringUtils.isNotEmpty(message.getTranslateContent())) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(AppResources.LayoutRes.im_live_video_translate, null);
            translateContainer.removeAllViews();
            translateContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SVGAImageView svgImageView = translateContainer.findViewById(AppResources.IdRes.im_msg_svg_translate);
            ViewGroup textLayout = translateContainer.findViewById(AppResources.IdRes.im_msg_text_layout);
            TextView translatedText = translateContainer.findViewById(AppResources.IdRes.im_msg_text_translate);
            // State 0 shows only the translate button. State 1 hides the button and plays the
            // typing animation, centred. State 2 shows the translated text aligned to the start,
            // or falls back to the state-0 look if that text is empty. Any other value leaves the
            // button's and the container's visibility unchanged.
            switch (message.tranlateState) {
                case 0: {
                    translateIcon.setVisibility(View.VISIBLE);
                    translateContainer.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    translateIcon.setVisibility(View.INVISIBLE);
                    translateContainer.setVisibility(View.VISIBLE);
                    svgImageView.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.GONE);
                    // A LinearLayout parent gets a gravity and a RelativeLayout parent gets a
                    // rule; with any other parent type the position is left as it is.
                    ViewGroup.LayoutParams layoutParams = translateContainer.getLayoutParams();
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                    } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    SvgUtils.playAsset("typing.svga", svgImageView);
                }
                break;
                case 2: {
                    if (StringUtils.isNotEmpty(message.tranlatedContent)) {
                        translateIcon.setVisibility(View.INVISIBLE);
                        translateContainer.setVisibility(View.VISIBLE);
                        svgImageView.setVisibility(View.GONE);
                        textLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = translateContainer.getLayoutParams();
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
                        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_START);
                        }
                        translatedText.setText(message.tranlatedContent);
                        // Uses the measured width of the text view; on a first bind before layout
                        // this width can be 0, so the translated text wraps its content instead.
                        int textWidth = text.getWidth();
                        translatedText.getLayoutParams().width = textWidth > 0
                                ? textWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        translateIcon.setVisibility(View.VISIBLE);
                        translateContainer.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Set for every state once translate content exists. When no translate content exists,
            // the button stays invisible and gets no new listener on this bind.
            setClickListener(translateIcon, "ACTION_CLICK_TRANSLATE", message, position);
        } else {
            translateIcon.setVisibility(View.INVISIBLE);
            translateContainer.setVisibility(View.GONE);
        }
    }

}
