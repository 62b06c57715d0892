/*
 * Renders room topic tags in a list, taking each tag's text from a lookup keyed by topic type and
 * falling back to the name sent with the item. Creation and binding pass through the overridable
 * createHolder and bindItem into LabelViewHolder.render. render also sets the hot marker and the
 * selected state.
 */
package com.quabeno.live.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemRoomTopicTagBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.bean.RoomTopicResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LabelAdapter extends BaseQuickAdapter<RoomTopicResponse, com.quabeno.live.ui.audio.adapter.LabelAdapter.LabelViewHolder> {

    public LabelAdapter() {
        super(null);
    }

    @Override
    protected LabelViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull LabelViewHolder holder, RoomTopicResponse item) {
        bindItem(holder, item);
    }


    protected LabelViewHolder createHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(ItemRoomTopicTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(LabelViewHolder viewHolder, RoomTopicResponse item) {
        viewHolder.render(item);
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    static class LabelViewHolder extends BindingViewHolder {

        @Override
        public void setItem(@NonNull Object item) {
            render((RoomTopicResponse) item);
        }

        LabelViewHolder(@NonNull ItemRoomTopicTagBinding binding) {
            super(binding);
        }

        public void render(RoomTopicResponse item) {
            super.setItem(item);
            ItemRoomTopicTagBinding binding = (ItemRoomTopicTagBinding) this.binding;
            if (item.getIsHot() == 1) {
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so tags keep the same size whether hot or not.
                binding.imageView.setVisibility(View.INVISIBLE);
            }
            // Selection is drawn through the view's selected state, which is read from the item on
            // every bind.
            binding.textView.setSelected(item.isSelected());
            // The numeric topic type becomes a string key; when the lookup yields null or empty
            // text, the item's own name is shown instead.
            String topicName = StringResourceLookup.getTopicString(String.valueOf(item.getTopicType()));
            if (TextUtils.isEmpty(topicName)) topicName = item.getName();
            binding.textView.setText(topicName);
        }

    }
}
