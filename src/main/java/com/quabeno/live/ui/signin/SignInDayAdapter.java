/*
 * Lists sign-in days, inflating each row from a view binding and passing the row's data to
 * SignInDayViewHolder.bindDay.
 */
package com.quabeno.live.ui.signin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabeno.live.databinding.SignInItemBaseBinding;
import com.quabeno.live.ui.signin.bean.SignInRewardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SignInDayAdapter extends BaseQuickAdapter<SignInRewardBean, BaseViewHolder> {

    public SignInDayAdapter() {
        // Passing null data starts the adapter with no rows.
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createDayViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInRewardBean data) {
        // The cast holds because onCreateDefViewHolder returns only SignInDayViewHolder instances.
        bindDayViewHolder((SignInDayViewHolder) holder, data);
    }

    protected SignInDayViewHolder createDayViewHolder(ViewGroup rootView, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        return new SignInDayViewHolder(SignInItemBaseBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView, false));
    }

    protected void bindDayViewHolder(SignInDayViewHolder holder, SignInRewardBean bean) {
        holder.bindDay(bean);
    }

}
