/*
 * Shows a received guide card with an optional picture, title and body text inside the
 * received-message frame. bind fills each part from a GuideExtension and hides any part that has
 * no content, then reports taps on the whole card as ACTION_CLICK_GUIDE. Status updates draw
 * nothing for this message type.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GuideExtension;
import com.cloud.im.model.newmsg.MessageExtension;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.ui.image.RoundedCornerTransformation;
import com.cloud.im.util.StringUtils;

public class GuideViewHolder extends BaseRecvHolder {

    public ImageView image;
    public TextView titleView;
    public TextView textView;
    public ViewGroup buttonLayout;

    public GuideViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // Lookups go through contentLayoutRecv, the received slot that the base holder fills with
        // this holder's inner layout.
        this.image = contentLayoutRecv.findViewById(IdRes.im_msg_image);
        this.titleView = contentLayoutRecv.findViewById(IdRes.im_msg_title);
        this.textView = contentLayoutRecv.findViewById(IdRes.im_msg_text);
        this.buttonLayout = contentLayoutRecv.findViewById(IdRes.btn_layout);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_guide;
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_guide_base_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
        MessageExtension extensionData = message.extensionData;

        // Any other extension type leaves the picture, title and text as the previous bind set
        // them.
        if (extensionData instanceof GuideExtension) {
            GuideExtension guideExtension = (GuideExtension) extensionData;
            // Each part sets its visibility in both branches because the holder is reused; for
            // example, a card with no title after one that had a title still hides the old title.
            if (StringUtils.isNotEmpty(guideExtension.image)) {
                this.image.setVisibility(View.VISIBLE);
                // Its numeric arguments are passed to RoundedCornerTransformation as they stand.
                Transformation trans = new RoundedCornerTransformation(this.itemView.getContext(), 2, 10, 0, 0);
                // Glide applies the transformations in order, so the picture is centre-cropped
                // first and the rounding is applied to the cropped bitmap.
                Glide.with(this.itemView.getContext()).load(guideExtension.image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new Transformation[]{new CenterCrop(), trans})).into(this.image);
            } else {
                this.image.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(guideExtension.title)) {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(guideExtension.title);
            } else {
                this.titleView.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(guideExtension.text)) {
                this.textView.setVisibility(View.VISIBLE);
                this.textView.setText(guideExtension.text);
            } else {
                this.textView.setVisibility(View.GONE);
            }
        }
        // The click covers the whole received content slot, not only the card's inner views.
        setClickListener(contentLayoutRecv, "ACTION_CLICK_GUIDE", message, position);
    }

    @Override
    public void updateStatus(ChatMessage message) {
    }

}
