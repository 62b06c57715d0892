/*
 * Shows the header row of the message list, a loading indicator whose content area is shown or
 * collapsed through setLoading.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;

public class HeaderViewHolder extends BaseMessageHolder {

    public ProgressBar progressBar;

    public HeaderViewHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // The spinner is looked up in contentLayout, so setLoading hides it together with the rest
        // of the header.
        progressBar = (ProgressBar) contentLayout.findViewById(IdRes.im_msg_progress);
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_header;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0, an id Android never assigns to a resource, so this holder names no inner
        // layout.
        return 0;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);
    }

    public void setLoading(boolean show) {
        if (show) {
            // GONE rather than INVISIBLE also frees the header's space when loading stops.
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }
}
