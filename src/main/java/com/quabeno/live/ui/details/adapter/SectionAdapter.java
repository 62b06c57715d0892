/*
 * Renders one section per TagTitleModel: an icon chosen by tag type, a title and a nested list of
 * its tags. The title is a localized string keyed by tag type, falling back to the model's own
 * title. Type 7 fills the nested list through TagTitleAdapter in a linear layout, and every other
 * type uses TagAdapter in a Flexbox layout. A new child adapter and layout manager are created on
 * every bind, so a recycled section never keeps the previous section's adapter.
 */
package com.quabeno.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.DetailsTagsBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

public class SectionAdapter extends BaseQuickAdapter<DetailsResponse.TagTitleModel, SectionAdapter.SectionViewHolder> {

    public SectionAdapter() {
        super(null);
    }

    @Override
    protected SectionViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(DetailsTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(SectionViewHolder holder, DetailsResponse.TagTitleModel item) {
        holder.bindData(item);
    }

    class SectionViewHolder extends BindingViewHolder {
        @Override
        public void setItem(Object item) {
            bindData((DetailsResponse.TagTitleModel) item);
        }

        public SectionViewHolder(DetailsTagsBinding binding) {
            super(binding);
        }

        public void bindData(DetailsResponse.TagTitleModel tagTitleModel) {
            super.setItem(tagTitleModel);
            int tagType = tagTitleModel.getTagType();
            // Uses the same "tag_title_" key scheme as TagTitleAdapter, so tag type 3 looks up
            // "tag_title_3" in both.
            String localTagTitle = DisplayUtils.getStringByKey("tag_title_" + tagType);
            String tagTitle = TextUtils.isEmpty(localTagTitle) ? tagTitleModel.getTagTitle() : localTagTitle;
            ((DetailsTagsBinding) binding).imageView.setImageResource(getSectionIcon(tagType));
            ((DetailsTagsBinding) binding).textView.setText(tagTitle);

            // Type 7 lists "title: value" rows, every other type shows wrapped tag chips
            if (tagTitleModel.getTagType() != 7) {
                TagAdapter tagAdapter = new TagAdapter();
                // bindToRecyclerView attaches this adapter to the nested list; the layout manager
                // is set next and the data last.
                tagAdapter.bindToRecyclerView(((DetailsTagsBinding) binding).recyclerView);
                ((DetailsTagsBinding) binding).recyclerView.setLayoutManager(new FlexboxLayoutManager(SocialApplication.getInstance(), 0, 1) {
                    @Override
                    public boolean canScrollVertically() {
                        // The nested list never scrolls by itself, so vertical scrolling stays
                        // with the outer list.
                        return false;
                    }
                });

                tagAdapter.setNewData(tagTitleModel.getTagList());
            } else {
                TagTitleAdapter tagTitleAdapter = new TagTitleAdapter();
                tagTitleAdapter.bindToRecyclerView(((DetailsTagsBinding) binding).recyclerView);
                ((DetailsTagsBinding) binding).recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
                tagTitleAdapter.setNewData(tagTitleModel.getTagList());

            }

        }


        /**
         * Types 2, 3 and 7 get their own icons; any other type, e.g. 5, gets the interested-topics
         * icon.
         */
        private int getSectionIcon(int tagType) {
            int RES_IDEALIZE_IT = R.drawable.icon_ideal;
            int RES_INTERESTED_TOPIC = R.drawable.icon_interested_topics;
            int RES_KEEP_MYSELF = R.drawable.icon_myself;
            int RES_YOUR_INFO = R.drawable.icon_information;

            switch (tagType) {
                case 2:
                    return RES_KEEP_MYSELF;
                case 3:
                    return RES_IDEALIZE_IT;
                case 7:
                    return RES_YOUR_INFO;
                default:
                    return RES_INTERESTED_TOPIC;
            }
        }


    }

}
