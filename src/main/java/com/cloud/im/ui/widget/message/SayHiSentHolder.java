/*
 * Shows a sent greeting with a say-hi SVGA animation and, under the newest such message, a
 * four-column gift grid. Asset choice mirrors SayHiRecvHolder with send and recv swapped. The grid
 * is built inside extentLayout on each qualifying bind and filled from DeviceUtils.loadGifts. A
 * clicked gift is forwarded to the adapter's gift callback, and the animation stops on recycle.
 */
package com.cloud.im.ui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.helper.DeviceUtils;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.provider.NotificationProvider;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.ui.utils.SvgUtils;
import com.cloud.im.ui.widget.input.GiftAdapter;
import com.cloud.im.ui.widget.input.GiftSelectListener;
import com.cloud.im.utils.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

/**
 * 招呼消息发送样式
 */
public class SayHiSentHolder extends BaseSentMessageViewHolder {

    public SVGAImageView sayHiSvg;

    /**
     * Both giftRecycler and giftAdapter are replaced on every bind that shows the grid.
     */
    public RecyclerView giftRecycler;
    private GiftAdapter giftAdapter; // 礼物列表

    public SayHiSentHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        sayHiSvg = contentLayout2.findViewById(IdRes.im_msg_svg);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_say_hi_sent;
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_say_hi_base_sent;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);

        if("ar".equals(ScreenUtil.getLanguage())) {
            // Swapped relative to SayHiRecvHolder: on the reverse side the recv asset plays,
            // otherwise the send asset.
            SvgUtils.loadSvga(ScreenUtil.isReverseSide() ? "say_hi_recv_ar.svga" : "say_hi_send_ar.svga", sayHiSvg);
        } else {
            SvgUtils.loadSvga(ScreenUtil.isReverseSide() ? "say_hi_recv.svga" : "say_hi_send.svga", sayHiSvg);
        }
        sayHiSvg.setLoops(0);

        // 只在最新一条同类消息下显示礼物列表
        if(adapter.getHasMoreHistory()) {
            // Looks up the latest message with the same conversation, direction and type in
            // MessageDao; only a matching msgId gets the grid. For example, with two greetings in
            // one conversation, only the newer one shows gifts, and only while
            // adapter.getHasMoreHistory() is true.
            ChatMessage lastSayHiMessage = MessageDao.getInstance().queryLastMessage(message.convId ,message.direction , message.msgType);
            if(lastSayHiMessage != null && lastSayHiMessage.msgId.equals(message.msgId)) {
                View giftView = LayoutInflater.from(itemView.getContext()).inflate(LayoutRes.im_message_item_say_hi_extent, null);
                extentLayout.setVisibility(View.VISIBLE);
                // Old children are removed first so rebinding the same row does not stack a second
                // grid.
                extentLayout.removeAllViews();
                ViewGroup.LayoutParams cp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                extentLayout.addView(giftView, cp);

                giftRecycler = giftView.findViewById(IdRes.recycleView);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
                giftRecycler.setLayoutManager(gridLayoutManager);
                giftAdapter = new GiftAdapter(itemView.getContext(), -1, 0);
                giftRecycler.setAdapter(giftAdapter);
                giftAdapter.setOnItemSelectListener(new GiftSelectListener() {
                    @Override
                    public void onItemSelect(int msgPosition, View view, String action, IMGiftBean giftBean, int giftPosition) {
                        if ("ACTION_CLICK_ITEM".equals(action)) {
                            // 发送礼物
                            if (adapter.getGiftCallback() != null) {
                                // Passes 0, the chosen gift and 1 to onGiftSelect. Nothing happens
                                // when the adapter has no gift callback.
                                adapter.getGiftCallback().onGiftSelect(0, giftBean, 1);
                            }
                        }
                    }
                });
    
                DeviceUtils.loadGifts(new NotificationProvider.GiftListCallback() {
                    @Override
                    public void onGiftsLoaded(List<IMGiftBean> listOutsend) {
                        // Fills the current grid when DeviceUtils.loadGifts delivers the list.
                        giftAdapter.setGifts(listOutsend);
                    }
                });
            } else {
                // Hidden on every path that does not build the grid, so a recycled row that once
                // showed gifts does not keep them.
                extentLayout.setVisibility(View.GONE);
            }
            
        } else {
            extentLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Stops the animation so a recycled row does not keep playing it.
        sayHiSvg.stopAnimation();
    }
}
