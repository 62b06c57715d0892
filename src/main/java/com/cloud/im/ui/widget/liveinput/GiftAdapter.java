/*
 * Binds gift items into grid cells and tracks one selected cell per adapter. Each cell shows the
 * gift image, its diamond price and a diamond icon. The selection is a single View reference. On
 * page 0, binding marks the first bound cell as selected, and a click moves the selected state to
 * the clicked cell and reports that cell's gift and position to the listener. setGifts forgets the
 * selection, while clearSelection unmarks the cell but keeps the reference.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int page;
    private Context context;
    private List<IMLiveGiftBean> gifts;
    /**
     * The one cell whose view is marked selected; null means no cell has been chosen since
     * construction or since the last setGifts.
     */
    private View selectedView;
    private GiftClickListener listener;

    public GiftAdapter(Context context, int page) {
        this.context = context;
        this.page = page;
        this.gifts = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_live_input_gift_item, parent, false);
        return new GiftViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
        final IMLiveGiftBean gift = getGift(position);
        // Images are cached on disk in every form and scaled to fit inside the cell without
        // cropping.
        Glide.with(giftViewHolder.itemView.getContext())
                .load(gift.getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside())
                .into(giftViewHolder.avatar);
        giftViewHolder.priceText.setText(String.valueOf(gift.getDiamond()));
        giftViewHolder.typeIcon.setImageResource(R.drawable.im_input_gift_diamond);
        // On the first page the first bound item starts out selected
        if (page == 0 && selectedView == null) {
            selectedView = giftViewHolder.itemView;
            selectedView.setSelected(true);
        }
        giftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous cell is unmarked first, so at most one cell in this adapter looks
                // selected after a click.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = view;
                selectedView.setSelected(true);
                if (listener != null) {
                    // gift and position are the values captured when this cell was last bound.
                    listener.onItemAction(page, view, "ACTION_CLICK_ITEM", gift, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    public IMLiveGiftBean getGift(int position) {
        // Positions at or past the end of the list give null instead of an exception.
        if (gifts == null || position >= gifts.size()) {
            return null;
        }
        return gifts.get(position);
    }

    public void setGifts(List<IMLiveGiftBean> list) {
        // Dropping the reference lets the next bind on page 0 select a first cell again.
        selectedView = null;
        gifts.clear();
        if (list != null && list.size() > 0) {
            gifts.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Only the selected state is cleared. selectedView keeps its reference, so the next click
        // still unmarks it, and binds on page 0 do not reselect a cell.
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
    }

    private static class GiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView typeIcon;
        public TextView priceText;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.im_input_gift_image);
            priceText = itemView.findViewById(R.id.im_input_gift_price);
            typeIcon = itemView.findViewById(R.id.im_input_gift_type);
        }
    }

    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }
}
