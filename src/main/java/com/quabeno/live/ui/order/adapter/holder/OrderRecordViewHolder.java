/*
 * Fills one order row. bindItem maps the order status to a state text, an icon and which buttons
 * show, then writes the id, UTC pay time, pay method and amount. Continue taps go to the adapter's
 * child-click handling, while the detail header and the feedback link are handled here. The
 * expanded flag belongs to the holder, so it stays set when the holder is reused for another
 * order.
 */
package com.quabeno.live.ui.order.adapter.holder;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.databinding.ItemDefOrderBinding;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.ui.feedback.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OrderRecordViewHolder extends BindingViewHolder<OrderResponse, ItemDefOrderBinding> {

    /**
     * Each holder has its own formatter, set to UTC in the constructor, so pay times show in UTC
     * whatever the device time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.getDefault());
    private boolean expanded = false;

    public OrderRecordViewHolder(ItemDefOrderBinding b) {
        super(b);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void bindItem(OrderResponse bean) {
        super.bindItem(bean);
        int stateTips = 0, drawableId = 0;
        boolean showPayAgain = false, showComplain = false;
        int payTextId = R.string.tv_continue_payment;
        // Status 1 shows the content and the continue button. Statuses 3 and 4 change the button
        // text to pay again and make the content invisible while keeping its space. Status 2 and
        // any other status hide both. For a status outside 1 to 4, the text and icon are not set
        // and keep whatever the view last showed.
        switch (bean.getOrderStatus()) {
            case 1:
                showComplain = true;
                stateTips = R.string.tv_payement_pending;
                drawableId = R.drawable.icon_order_pending;
                break;
            case 2:
                stateTips = R.string.tv_payement_completed;
                drawableId = R.drawable.icon_completed;
                break;
            case 3:
                payTextId = R.string.tv_pay_again;
                showPayAgain = true;
                stateTips = R.string.tv_payement_cancel;
                drawableId = R.drawable.icon_order_cancel;
                break;
            case 4:
                payTextId = R.string.tv_pay_again;
                showPayAgain = true;
                stateTips = R.string.tv_payement_failed;
                drawableId = R.drawable.icon_order_faile;
                break;
        }
        if (stateTips != 0) binding.tvState.setText(stateTips);
        if (drawableId != 0) binding.imgState.setImageResource(drawableId);
        if (showComplain) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContinue.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.tvContinue.setVisibility(View.GONE);
        }
        if (showPayAgain) {
            binding.tvContent.setVisibility(View.INVISIBLE);
            binding.tvContinue.setVisibility(View.VISIBLE);
        }
        binding.tvContinue.setText(payTextId);
        String orderId = ResourceUtils.getString3(R.string.tv_order_id) + " " + bean.getId();
        binding.tvOrderId.setText(orderId);
        // getUtime is passed to Date as milliseconds since the epoch.
        String payTimeStr = ResourceUtils.getString3(R.string.tv_pay_time) + " " + dateFormat.format(new Date(bean.getUtime()));
        binding.tvTime.setText(payTimeStr);
        String orderResouce = ResourceUtils.getString3(R.string.tv_pay_methord) + " " + bean.getPayMethodMsg();
        binding.tvFrom.setText(orderResouce);
        String topStr;
        if (bean.getPayType()==1) {
            topStr = ResourceUtils.getString3(R.string.tv_top_up_gems);
        } else {
            topStr = ResourceUtils.getString3(R.string.tv_top_up_vip);
        }
        topStr += " " + bean.getCurrency() + " " + bean.getAmount();
        binding.tvValue.setText(topStr);
        binding.llDetail.setOnClickListener(this::onDetailClick);
        // Sends continue taps to the adapter's item-child listener instead of handling them here.
        addOnClickListener(binding.tvContinue.getId());
        binding.tvFeedback.setOnClickListener(view -> onFeedbackClick(bean, view));
    }

    private void onDetailClick(View view) {
        toggleDetail(expanded);
    }

    private void onFeedbackClick(OrderResponse bean, View view) {
        // Passes the order id to the feedback screen as a string.
        FeedbackActivity.start(context, String.valueOf(bean.getId()));
        MobclickAgent.onEvent(context, "order_feedback_click");
    }

    /**
     * Works from the holder's flag. With expanded false, the arrow turns to 180 degrees, the
     * content shows and expanded becomes true; the next tap reverses all three.
     */
    private void toggleDetail(boolean show) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "oder_view_detail_click");
        if (!show) {
            binding.imgJump.animate().rotation(180).setDuration(150).setInterpolator(new LinearInterpolator()).start();
            binding.llContent.setVisibility(View.VISIBLE);
        } else {
            binding.imgJump.animate().rotation(0).setDuration(150).setInterpolator(new LinearInterpolator()).start();
            binding.llContent.setVisibility(View.GONE);
        }
        expanded = !show;
    }

}
