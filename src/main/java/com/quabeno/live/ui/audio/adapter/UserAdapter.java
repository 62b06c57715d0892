/*
 * Lists followed users as share targets, each row showing avatar, user name and a check mark whose
 * state comes from ShareSelectUsersDialog. Every bind stores the row's adapter position under the
 * user id, and refreshItem reads that to notify just that row after a selection toggles.
 * createHolder and bindItem sit between the base adapter and the holder, so a subclass can change
 * either step.
 */
package com.quabeno.live.ui.audio.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.ItemSelectUsersBinding;
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class UserAdapter extends BaseQuickAdapter<FollowResponse, UserAdapter.UserViewHolder> {

    /**
     * Keyed by user id; an entry appears only after that user's row has been bound at a known
     * position.
     */
    private Map<Long, Integer> positionById = new HashMap<>();

    public UserAdapter() {
        super(null);
    }

    @Override
    protected UserViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull UserViewHolder holder, FollowResponse item) {
        bindItem(holder, item);
    }


    /**
     * Rebinds one row by user id. Ids with no stored position are ignored, as are positions no
     * longer below getItemCount, such as a stored 9 after the list shrinks to 5 items.
     */
    public void refreshItem(long id) {
        Integer pos = positionById.get(id);
        if (pos != null && pos < getItemCount()) {
            notifyItemChanged(pos);
        }
    }

    protected UserViewHolder createHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(ItemSelectUsersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(UserViewHolder viewHolder, FollowResponse item) {
        viewHolder.render(item);
    }

    class UserViewHolder extends BindingViewHolder {

        @Override
        public void setItem(@NonNull Object item) {
            render((FollowResponse) item);
        }

        UserViewHolder(@NonNull ItemSelectUsersBinding binding) {
            super(binding);
        }

        public void render(FollowResponse item) {
            super.setItem(item);
            ItemSelectUsersBinding binding = (ItemSelectUsersBinding) this.binding;
            // Full disk caching with the memory cache enabled lets rebinds reuse avatars; the null
            // placeholder leaves the image empty until loading finishes.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder((Drawable) null)
                    .skipMemoryCache(false);
            Glide.with(binding.headImage).load(item.getHeadPic()).apply(options).into(binding.headImage);
            binding.nameText.setText(item.getUserName());
            // The row keeps no selection of its own, so the dialog is asked on each bind.
            binding.checkImage.setSelected(ShareSelectUsersDialog.isUserSelected(item.getUserId()));

            // Binds without a known position return a negative value and are left out of the map.
            int position = getAdapterPosition();
            if (position >= 0) {
                positionById.put(item.getUserId(), position);
            }
        }

    }
}
