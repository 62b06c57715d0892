package com.cloud.im.ui.widget.conversion;

import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.AppResources;

public class UnknownConversationHolder extends BaseConversationHolder {


    public UnknownConversationHolder(@NonNull View view, @NonNull ConversationAdapter adapter) {
        super(view, adapter);
    }


    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.im_conversation_item_unknown;
    }

    @Override
    public void bind(NewMessage item, int position) {
        super.bind(item, position);
        lineView.setVisibility(View.GONE);
    }
}
