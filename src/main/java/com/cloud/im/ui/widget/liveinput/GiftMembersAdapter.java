/*
 * Lists live-room members as avatar rows for choosing gift recipients, with each row showing
 * either a check icon or the member's number. setMembers copies the given list into the adapter's
 * own list and redraws. getMembers returns that same list, so callers can read or change the
 * checked and selected flags, which take effect on the next redraw. Row clicks go to a
 * MemberClickListener with the ACTION_CLICK_ITEM action, the member and its position.
 */
package com.cloud.im.ui.widget.liveinput;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.live.LiveMember;
import com.cloud.im.ui.R;
import com.cloud.im.ui.image.AvatarTransformation;

import java.util.ArrayList;
import java.util.List;

public class GiftMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveMember> members;
    /**
     * Controls avatar loading in onBindViewHolder; setMembers and resetAvatars both set it back to
     * true.
     */
    private boolean showAvatars = true;
    private MemberClickListener listener;

    public GiftMembersAdapter(Context context) {
        this.context = context;
        members = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_live_input_gift_members_item, parent, false);
        return new MemberViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        final LiveMember member = getMember(position);
        // Positions past the end of the list give a null member, and the row is then left as it
        // was last bound.
        if (member == null) {
            return;
        }
        // The avatar is passed through AvatarTransformation, and dontAnimate stops a rebind from
        // fading the image in.
        if (member.user != null && showAvatars) {
            // No placeholder, so a recycled row does not keep the previous member's avatar
            Glide.with(memberHolder.itemView.getContext())
                    .load(member.user.getAvatar())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder((Drawable) null)
                            .dontAnimate()
                            .transform(new Transformation[]{new AvatarTransformation(memberHolder.itemView.getContext())}))
                    .into(memberHolder.avatar);
        }
        // A member that is checked or selected shows the check icon and hides the number. Only a
        // row with neither flag shows member.number, so 3 appears as the text "3".
        if (member.checked) {
            memberHolder.checkIcon.setVisibility(View.VISIBLE);
            memberHolder.numText.setVisibility(View.GONE);
        } else if (member.selected) {
            memberHolder.checkIcon.setVisibility(View.VISIBLE);
            memberHolder.numText.setVisibility(View.GONE);
        } else {
            memberHolder.checkIcon.setVisibility(View.GONE);
            memberHolder.numText.setVisibility(View.VISIBLE);
            memberHolder.numText.setText(String.valueOf(member.number));
        }
        memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // member and position are captured at bind time, so a click made after the
                    // list changes but before the redraw reports the old values.
                    listener.onItemAction(view, "ACTION_CLICK_ITEM", member, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    public List<LiveMember> getMembers() {
        // Returns the adapter's own backing list rather than a copy, so changes made through it
        // appear after the next notify call.
        return members;
    }

    public LiveMember getMember(int position) {
        if (members == null || position >= members.size()) {
            return null;
        }
        return members.get(position);
    }

    public void setMembers(List<LiveMember> list) {
        // The list is cleared first, so a null or empty argument leaves the adapter with no rows.
        members.clear();
        if (list != null && list.size() > 0) {
            members.addAll(list);
        }
        showAvatars = true;
        notifyDataSetChanged();
    }

    /**
     * Turns avatar loading back on and rebinds every row.
     */
    public void resetAvatars(boolean force) {
        showAvatars = true;
        notifyDataSetChanged();
    }

    private static class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView numText;
        public ImageView checkIcon;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.im_input_gift_members_avatar);
            numText = itemView.findViewById(R.id.im_input_gift_members_num);
            checkIcon = itemView.findViewById(R.id.im_input_gift_members_check);
        }
    }

    public void setListener(MemberClickListener listener) {
        this.listener = listener;
    }
}
