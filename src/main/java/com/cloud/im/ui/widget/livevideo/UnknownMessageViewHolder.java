/*
 * Placeholder row for message types the adapter has no holder for. It inflates the unknown-message
 * layout, and on bind it only sets the row click from the base class and hides the unknown layout.
 */
package com.cloud.im.ui.widget.livevideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources;

public class UnknownMessageViewHolder extends BaseMessageViewHolder {

    public TextView unknownText;

    public ViewGroup unknownLayout;

    public UnknownMessageViewHolder(@NonNull View itemView, @NonNull LiveMessageAdapter adapter) {
        super(itemView, adapter);
        unknownText = contentLayout.findViewById(AppResources.IdRes.im_msg_unknown);
        unknownLayout = contentLayout.findViewById(AppResources.IdRes.im_msg_unknown_layout);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_live_msg_item_unknown;
    }

    @Override
    public void bind(ChatMessage message, int position) {
        super.bind(message, position);
        // The unknown text is never filled here, and the whole unknown section stays hidden on
        // every bind.
        unknownLayout.setVisibility(View.GONE);
    }

}
