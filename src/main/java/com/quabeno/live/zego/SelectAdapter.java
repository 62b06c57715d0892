/*
 * BaseQuickAdapter for ResultListResponse items that inflates AuthEstimateItemBinding rows and
 * checks a row when its adapter position appears in the caller-supplied selection list. Both
 * onCreateDefViewHolder and convert route through createHolder and bindHolder, which subclasses
 * can override. ItemHolder.bindItem then sets the checked state, text colour and text. The
 * selection list must be set before any row is bound, and setSelectedPositions does not redraw
 * rows by itself.
 */
package com.quabeno.live.zego;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AuthEstimateItemBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.bean.ResultListResponse;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<ResultListResponse.ResultItem, BaseViewHolder> {

    /**
     * Held by reference, so later edits to the caller's list affect the next bind; it must be
     * non-null before binding, since bindItem calls contains on it.
     */
    private List<Integer> selectedPositions;

    public SelectAdapter() {
        // No initial item list; items are supplied later through the base adapter.
        super(null);
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResultListResponse.ResultItem resultItem) {
        // The cast holds because onCreateDefViewHolder returns only what createHolder builds,
        // which is an ItemHolder.
        ItemHolder holder = (ItemHolder)baseViewHolder;
        bindHolder(holder, resultItem);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected ItemHolder createHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the layout params resolve.
        AuthEstimateItemBinding binding = AuthEstimateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }

    protected void bindHolder(ItemHolder holder, ResultListResponse.ResultItem data) {
        holder.bindItem(data);
    }


    class ItemHolder extends BindingViewHolder {

        public ItemHolder(AuthEstimateItemBinding binding) {
            super(binding);
        }

        public void bindItem(ResultListResponse.ResultItem item) {
            super.setItem(item);
            // Selection follows adapter positions, not items: with selectedPositions [0, 2], rows
            // 0 and 2 are checked and coloured colorProgressStart, and every other row is
            // unchecked.
            if (selectedPositions.contains(getAdapterPosition())) {
                ((AuthEstimateItemBinding)binding).checkableRoot.setChecked(true);
                ((AuthEstimateItemBinding)binding).aliveTypeTv.setTextColor(ResourceUtils.getResources2().getColor(R.color.colorProgressStart));
            } else {
                ((AuthEstimateItemBinding)binding).checkableRoot.setChecked(false);
                ((AuthEstimateItemBinding)binding).aliveTypeTv.setTextColor(ResourceUtils.getResources2().getColor(R.color.cropimageView_bg));
            }
            // Looks up a localized text keyed by the item id as a string; when that lookup is
            // empty, the item's own content is shown instead.
            String tmpTxt = StringResourceLookup.getMessageString(String.valueOf(item.getId()));
            if (TextUtils.isEmpty(tmpTxt)) {
                ((AuthEstimateItemBinding)binding).aliveTypeTv.setText(item.getContent());
            } else {
                ((AuthEstimateItemBinding) binding).aliveTypeTv.setText(tmpTxt);
            }
        }

        @Override
        public void setItem(Object value) {
            // Routes the generic binding path into bindItem, which calls super.setItem and so does
            // not recurse back here.
            bindItem((ResultListResponse.ResultItem) value);
        }
    }
}
