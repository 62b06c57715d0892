/*
 * Shows tags as chips. Each chip's text is a localized string keyed by tag id, falling back to the
 * tag name, and its background depends on the tag type. SectionAdapter uses it inside a Flexbox
 * layout for every section type except 7.
 */
package com.quabeno.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemDetailsTagBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TagAdapter extends BaseQuickAdapter<DetailsResponse.TagModel, TagAdapter.TagViewHolder> {


    public TagAdapter() {
        // Starts with no data; SectionAdapter fills it through setNewData.
        super(null);
    }

    @Override
    protected TagViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ItemDetailsTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(TagViewHolder holder, DetailsResponse.TagModel item) {
        holder.bindData(item);
    }

    class TagViewHolder extends BindingViewHolder {
        @Override
        public void setItem(Object item) {
            bindData((DetailsResponse.TagModel) item);
        }

        public TagViewHolder(ItemDetailsTagBinding binding) {
            super(binding);
        }

        public void bindData(DetailsResponse.TagModel result) {
            // Uses the base holder's setItem; this class's override would recurse into bindData.
            super.setItem(result);
            // Tag id 12 looks up "tag_12".
            String localTag = DisplayUtils.getStringByKey("tag_" + result.getId());
            String tag = TextUtils.isEmpty(localTag) ? result.getTagName() : localTag;
            ((ItemDetailsTagBinding) binding).tvTag.setText(tag);

            // Types 2 and 3 get their own backgrounds, and any other type, such as 5, gets
            // details_tag_bg_0. All three branches set the same text color.
            if (result.getTagType() == 2) {
                ((ItemDetailsTagBinding) binding).tvTag.setTextColor(-1);
                ((ItemDetailsTagBinding) binding).tvTag.setBackgroundResource(R.drawable.details_tag_bg_2);
            } else if (result.getTagType() == 3) {
                ((ItemDetailsTagBinding) binding).tvTag.setTextColor(-1);
                ((ItemDetailsTagBinding) binding).tvTag.setBackgroundResource(R.drawable.details_tag_bg_3);
            } else {
                ((ItemDetailsTagBinding) binding).tvTag.setTextColor(-1);
                ((ItemDetailsTagBinding) binding).tvTag.setBackgroundResource(R.drawable.details_tag_bg_0);
            }

        }


    }
}
