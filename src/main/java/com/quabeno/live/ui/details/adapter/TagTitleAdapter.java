/*
 * Shows tags as one-line rows reading "title: tag", used by SectionAdapter for sections of type 7
 * in a linear list. Both parts prefer a localized string and fall back to the model's own fields.
 */
package com.quabeno.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemDetailsTagLinearBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TagTitleAdapter extends BaseQuickAdapter<DetailsResponse.TagModel, TagTitleAdapter.TagTitleViewHolder> {


    public TagTitleAdapter() {
        // Starts empty; SectionAdapter supplies the list through setNewData.
        super(null);
    }

    @Override
    protected TagTitleViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new TagTitleViewHolder(ItemDetailsTagLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(TagTitleViewHolder holder, DetailsResponse.TagModel item) {
        holder.bindData(item);
    }

    class TagTitleViewHolder extends BindingViewHolder {
        @Override
        public void setItem(Object item) {
            bindData((DetailsResponse.TagModel) item);
        }

        public TagTitleViewHolder(ItemDetailsTagLinearBinding binding) {
            super(binding);
        }

        public void bindData(DetailsResponse.TagModel result) {
            // Uses the base holder's setItem; this class's override would recurse into bindData.
            super.setItem(result);
            // The title is keyed by tag type, as in SectionAdapter's header, while the tag text
            // below is keyed by id.
            String localTagTitle = DisplayUtils.getStringByKey("tag_title_" + result.getTagType());
            String tagTitle= TextUtils.isEmpty(localTagTitle) ? result.getTagTitle():localTagTitle;
            String localTag = DisplayUtils.getStringByKey("tag_" + result.getId());
            String tag = TextUtils.isEmpty(localTag) ? result.getTagName() : localTag;
            ((ItemDetailsTagLinearBinding) binding).tvTag.setText(tagTitle + ": " + tag);

        }


    }
}
