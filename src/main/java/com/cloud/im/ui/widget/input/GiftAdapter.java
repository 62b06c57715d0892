package com.cloud.im.ui.widget.input;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.ui.AppResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<IMGiftBean> gifts;
    private int payType;
    private int mode;

    private View selectedView;
    private boolean firstBind = true;
    private GiftSelectListener selectListener;
    private GiftAttachListener attachListener;

    public GiftAdapter(Context context, int mode, int payType) {
        this.context = context;
        this.mode = mode;
        this.payType = payType;
        this.gifts = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.im_input_gift_item, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final GiftViewHolder viewHolder = (GiftViewHolder) holder;
        final IMGiftBean item = getItem(position);

        Glide.with(viewHolder.itemView.getContext())
                .load(item.getImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerInside()
                )
                .into(viewHolder.giftImage);
        if (this.payType == 1) {
            viewHolder.priceText.setText(String.valueOf(item.getDiamond()));
            viewHolder.typeIcon.setVisibility(View.VISIBLE);
            viewHolder.typeIcon.setImageResource(AppResources.DrawableRes.im_input_gift_coin);
        } else if (this.payType == 2) {
            if (item.getUsed() > item.getUpperLimit()) {
                item.setUsed(item.getUpperLimit());
            }
            viewHolder.priceText.setText(String.format(Locale.ENGLISH, "%d/%d", item.getUsed(), item.getUpperLimit()));

            viewHolder.typeIcon.setVisibility(View.GONE);
        } else {
            viewHolder.priceText.setText(String.valueOf(item.getDiamond()));
            viewHolder.typeIcon.setVisibility(View.VISIBLE);
            viewHolder.typeIcon.setImageResource(AppResources.DrawableRes.im_input_gift_diamond);
        }


        if (item.getGlobal() == 1) {
            viewHolder.indicatorIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicatorIcon.setVisibility(View.GONE);
        }

        //默认选中第一个
        if (firstBind && this.mode == 0 && selectedView == null) {
            selectedView = viewHolder.itemView;
            selectedView.setSelected(true);
            selectedView.setTag(position);
            firstBind = false;
        } else {
            if (selectedView != null && selectedView.getTag() instanceof Integer) {
                if ((Integer) selectedView.getTag() == position) {
                    selectedView.setSelected(false);
                    selectedView = viewHolder.itemView;
                    selectedView.setSelected(this.mode >= 0 ? true : false);
                    selectedView.setTag(position);
                }
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = v;
                selectedView.setSelected(mode >= 0 ? true : false);
                selectedView.setTag(position);
                animateSelected();

                if(GiftAdapter.this.selectListener != null){
                    GiftAdapter.this.selectListener.onItemSelect(mode,v,"ACTION_CLICK_ITEM", item, position);
                }
            }
        });

        if(attachListener != null && this.mode == 0 && position == 1){
            viewHolder.giftImage.setTag(position);
        }else{
            viewHolder.giftImage.setTag(null);
        }
        if (this.mode == -1) {
            viewHolder.priceText.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        if (attachListener != null && viewHolder.giftImage.getTag() instanceof Integer) {
            attachListener.onAttached(viewHolder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }


    public IMGiftBean getItem(int position) {
        if (gifts != null && position < gifts.size()) {
            return gifts.get(position);
        }
        return null;
    }


    public void setGifts(List<IMGiftBean> list) {
        gifts.clear();
        if (list != null && list.size() > 0) {
            gifts.addAll(list);

        }
        notifyDataSetChanged();
    }


    /**
     * 刷新不同类型的礼物
     *
     * @param payType
     */
    public void setPayType(int payType) {

        if (this.payType != payType) {
            clearSelection();
            firstBind = true;
        }

        this.payType = payType;
        notifyDataSetChanged();
    }

    /**
     * 刷新指定礼物
     *
     * @param position
     */
    public void refreshItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        notifyItemChanged(position);
    }

    /**
     * 取消选中状态
     */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.clearAnimation();
            selectedView.setSelected(false);
            selectedView = null;
        }
    }

    //先缩小再恢复的缩放动画
    private void animateSelected() {
        if (selectedView != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (selectedView != null) {
                        float value = (Float) animation.getAnimatedValue();
                        selectedView.setScaleX(value);
                        selectedView.setScaleY(value);
                    }
                }
            });
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(500l);
            animator.start();
        }

    }

    public void setOnItemSelectListener(GiftSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemAttachListener(GiftAttachListener listener) {
        this.attachListener = listener;
    }


    private static class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView giftImage;
        public TextView priceText;
        public ImageView typeIcon;
        public ImageView indicatorIcon;


        public GiftViewHolder(@NonNull View view) {
            super(view);
            giftImage = view.findViewById(AppResources.IdRes.im_input_gift_image);
            priceText = view.findViewById(AppResources.IdRes.im_input_gift_price);
            typeIcon = view.findViewById(AppResources.IdRes.im_input_gift_type);
            indicatorIcon = view.findViewById(AppResources.IdRes.im_input_gift_indicator);
        }
    }

}
