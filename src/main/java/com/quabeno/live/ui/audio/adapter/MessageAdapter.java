/*
 * Lists conversation contacts as share targets, showing each one's avatar, name and a check mark
 * taken from ShareSelectUsersDialog. Each bind records the user's adapter position in
 * positionById, so refreshItem can later redraw one row by user id after its selection changes.
 * The constructor also reads the type-2 conversation list from ConversationDao2 into a static set
 * of user ids.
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
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.NewMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageAdapter extends BaseQuickAdapter<NewMessage, MessageAdapter.MessageViewHolder> {

    /**
     * Static, so ids gathered by one adapter stay visible to every later instance and accumulate
     * across constructions.
     */
    private static Set<Long> loadedIds = new HashSet<>();

    /**
     * Holds the last position at which each user id was bound; only rows that have been bound
     * appear here.
     */
    private Map<Long, Integer> positionById = new HashMap<>();


    public MessageAdapter() {
        super(null);
        // Runs the database query during construction, on whatever thread creates the adapter.
        List<UserInfo> loadedDateList = ConversationDao2.getInstance().getListByType(2);
        for (UserInfo u : loadedDateList) {
            loadedIds.add(u.getUserId());
        }
    }

    @Override
    protected MessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull MessageViewHolder holder, NewMessage item) {
        bindItem(holder, item);
    }

    /**
     * Redraws the row last bound for this user, and an unknown id does nothing. For example, if
     * user 42 was bound at position 3, refreshItem(42) notifies position 3 as long as the list
     * still has more than three items.
     */
    public void refreshItem(long id) {
        Integer pos = positionById.get(id);
        // The range check skips positions left over from a longer list.
        if (pos != null && pos < getItemCount()) {
            notifyItemChanged(pos);
        }
    }


    protected MessageViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(ItemSelectUsersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(MessageViewHolder viewHolder, NewMessage item) {
        viewHolder.render(item);
    }

    class MessageViewHolder extends BindingViewHolder {

        @Override
        public void setItem(@NonNull Object item) {
            render((NewMessage) item);
        }

        MessageViewHolder(@NonNull ItemSelectUsersBinding binding) {
            super(binding);
        }

        public void render(NewMessage item) {
            super.setItem(item);
            ItemSelectUsersBinding binding = (ItemSelectUsersBinding) this.binding;
            // Caching all variants on disk and keeping the memory cache on lets rebound rows show
            // avatars again without refetching; the null placeholder leaves the view blank while
            // loading.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder((Drawable) null)
                    .skipMemoryCache(false);
            Glide.with(binding.headImage).load(item.avatar).apply(options).into(binding.headImage);
            binding.nameText.setText(item.name);
            // The check mark is reread from the dialog's selection on each bind, which is why
            // refreshItem only has to trigger a rebind.
            binding.checkImage.setSelected(ShareSelectUsersDialog.isUserSelected(item.userId));

            // getAdapterPosition returns a negative value when the holder has no known position,
            // so such binds are not recorded.
            int position = getAdapterPosition();
            if (position >= 0) {
                positionById.put(item.userId, position);
            }
        }

    }
}
