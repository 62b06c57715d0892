/*
 * Turns the activity's flat list of task and header rows into views. It builds a binding-based
 * holder for each view type and hands every row to that holder to bind. View type 1 gets the
 * section title layout, and every other type gets the task layout.
 */
package com.quabeno.live.ui.anchortask;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.AnchorTaskDefaultBinding;
import com.quabeno.live.databinding.AnchorTaskTitleBinding;
import com.quabeno.live.network.bean.AnchorTask;
import com.quabeno.live.ui.anchortask.adapter.SectionViewHolder;
import com.quabeno.live.ui.anchortask.adapter.TaskViewHolder;

import java.util.List;

public class AnchorTaskAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object o) {
        // The casts hold because onCreateDefViewHolder builds only BindingViewHolder subclasses
        // and the activity fills the list only with AnchorTask objects.
        bindItem((BindingViewHolder)holder,(AnchorTask) o);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public AnchorTaskAdapter(List data) {
        super(data);
    }

    protected BindingViewHolder createItemHolder(ViewGroup parent, int adapterType) {
        switch (adapterType) {
            case 1: {
                return new SectionViewHolder(AnchorTaskTitleBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            }
            default: {
                return new TaskViewHolder(AnchorTaskDefaultBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            }
        }
    }

    protected void bindItem(BindingViewHolder holder, AnchorTask data) {
        holder.setItem(data);
    }
}
