/*
 * Lists labels with their counts, each row showing one line of text built from a localized label
 * or the label sent by the server. The base adapter's convert fills each data-bound row through
 * bindData.
 */
package com.quabeno.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemDetailsScoreBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MessageAdapter extends BaseQuickAdapter<DetailsResponse.LabelModel, MessageAdapter.MessageViewHolder> {


    public MessageAdapter() {
        // Starts with no data.
        super(null);
    }

    @Override
    protected MessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(ItemDetailsScoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(MessageViewHolder holder, DetailsResponse.LabelModel item) {
        holder.bindData(item);
    }

    class MessageViewHolder extends BindingViewHolder {
        @Override
        public void setItem(Object item) {
            bindData((DetailsResponse.LabelModel) item);
        }

        public MessageViewHolder(ItemDetailsScoreBinding binding) {
            super(binding);
        }

        public void bindData(DetailsResponse.LabelModel result) {
            // Goes to the base holder's setItem; this class's override would recurse into
            // bindData.
            super.setItem(result);
            // Prefer the localized label, fall back to the one sent by the server
            String localTag = DisplayUtils.getStringByKey("message_" + result.getId());
            String tag = TextUtils.isEmpty(localTag) ? result.getLabel() : localTag;
            ((ItemDetailsScoreBinding) binding).tvTag.setText(String.format("%s %s", tag, result.getCount()));
        }


    }
}
