/*
 * Renders a received card with a picture, a title and a description taken from an
 * AnchorCheckEntity in the message's extension data. The constructor looks up the card's views
 * inside contentLayoutRecv, which BaseRecvHolder has already filled with the layout returned by
 * getLayoutId. bind first lets BaseRecvHolder draw the timestamp, avatar, typing and recall state,
 * then fills the card from resourceType, title and desc. Types 1 and 2 get default title and
 * description strings when the entity leaves them empty; other types hide those fields and the
 * image.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.utils.StringUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.AnchorCheckEntity;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;
import com.cloud.im.ui.image.RoundedCornerTransformation;

public class AnchorCheckHolder extends BaseRecvHolder {
    public ImageView image;
    public TextView titleText;
    public TextView descText;
    public ViewGroup buttonLayout;
    public TextView button;

    /**
     * Runs after BaseRecvHolder's constructor, so contentLayoutRecv already holds the inflated
     * card layout and these lookups find its children.
     */
    public AnchorCheckHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        image = (ImageView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_image);
        titleText = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_text);
        descText = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_desc);
        buttonLayout = (ViewGroup) contentLayoutRecv.findViewById(AppResources.IdRes.btn_layout);
        button = (TextView) contentLayoutRecv.findViewById(AppResources.IdRes.im_msg_btn);
    }

    /**
     * Called from BaseRecvHolder's constructor before this class's fields are assigned, so it may
     * only return a constant and must not read instance state.
     */
    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_message_item_anchor_check;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo ofMessage) {
        // Must run first so the shared row state is drawn before the card fields below are filled.
        super.bind(message, position, ofMessage);
        if (message.extensionData instanceof AnchorCheckEntity) {
            AnchorCheckEntity anchorCheckEntity = (AnchorCheckEntity) message.extensionData;

            // Type 1 loads the entity's resourceUrl, type 2 loads a bundled drawable instead of
            // any URL, and any other value hides the image so a recycled row shows no earlier
            // picture.
            switch (anchorCheckEntity.resourceType) {
                case 1: {
                    //照片
                    image.setVisibility(View.VISIBLE);
                    // Glide applies the transformations in order, so corners are cut on the
                    // already center-cropped bitmap.
                    Glide.with(itemView.getContext())
                            .load(anchorCheckEntity.resourceUrl)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(
                                            new CenterCrop(),
                                            new RoundedCornerTransformation(itemView.getContext(),
                                                    2, 10, 0, 0)))
                            .into(image);
                    break;
                }

                case 2: {
                    //视频
                    image.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(AppResources.DrawableRes.im_msg_anchor_check_video)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(
                                            new CenterCrop(),
                                            new RoundedCornerTransformation(itemView.getContext(),
                                                    2, 10, 0, 0)))
                            .into(image);
                    break;
                }

                default: {
                    image.setVisibility(View.GONE);
                    break;
                }
            }

            // Each text field uses the entity text if non-empty, else the type's default string,
            // else is hidden. Example: resourceType 2 with an empty title and desc "ok" shows
            // video_check_title and "ok".
            if (StringUtils.isNotEmpty(anchorCheckEntity.title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(anchorCheckEntity.title);
            } else {
                if (anchorCheckEntity.resourceType == 1) {
                    //照片
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(titleText.getContext().getString(AppResources.StringRes.photo_check_title));
                } else if (anchorCheckEntity.resourceType == 2) {
                    //视频
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(titleText.getContext().getString(AppResources.StringRes.video_check_title));
                } else {
                    titleText.setVisibility(View.GONE);
                }
            }

            if (StringUtils.isNotEmpty(anchorCheckEntity.desc)) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(anchorCheckEntity.desc);
            } else {
                if (anchorCheckEntity.resourceType == 1) {
                    //照片
                    descText.setVisibility(View.VISIBLE);
                    // titleText and descText come from the same item view, so either context
                    // resolves the same string resources.
                    descText.setText(titleText.getContext().getString(AppResources.StringRes.photo_check_desc));
                } else if (anchorCheckEntity.resourceType == 2) {
                    //视频
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(titleText.getContext().getString(AppResources.StringRes.video_check_desc));
                } else {
                    descText.setVisibility(View.GONE);
                }
            }

        }

        // Set on contentLayoutRecv after super.bind, so it replaces the ACTION_CLICK_ITEM listener
        // set there, because a view keeps only one click listener.
        setClickListener(contentLayoutRecv, "ACTION_CLICK_ANCHOR_CHECK", message, position);
    }

    /**
     * Left empty so status changes never show or hide BaseRecvHolder's unread icon on this card.
     */
    @Override
    public void updateStatus(ChatMessage msg) {

    }


}
