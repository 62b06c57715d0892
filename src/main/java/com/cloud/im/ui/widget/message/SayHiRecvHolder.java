/*
 * Plays a say-hi SVGA animation for a received greeting, with zero passed as the loop count, and
 * stops it when the row is recycled.
 */
package com.cloud.im.ui.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.AppResources.IdRes;
import com.cloud.im.ui.AppResources.LayoutRes;
import com.cloud.im.ui.utils.SvgUtils;
import com.cloud.im.utils.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 招呼消息接收样式
 */
public class SayHiRecvHolder extends BaseRecvHolder {

    public SVGAImageView sayHiSvg;

    public SayHiRecvHolder(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        sayHiSvg = contentLayoutRecv.findViewById(IdRes.im_msg_svg);
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.im_message_item_say_hi_base_recv;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.im_message_item_say_hi_recv;
    }

    @Override
    public void bind(ChatMessage message, int position, UserInfo userInfo) {
        super.bind(message, position, userInfo);

        // The asset depends on language and side. Arabic uses the _ar files, and when
        // ScreenUtil.isReverseSide() is true the send-side file plays instead of the recv one.
        if("ar".equals(ScreenUtil.getLanguage())) {
            SvgUtils.loadSvga(ScreenUtil.isReverseSide() ? "say_hi_send_ar.svga" : "say_hi_recv_ar.svga", sayHiSvg);
        } else {
            SvgUtils.loadSvga(ScreenUtil.isReverseSide() ? "say_hi_send.svga" : "say_hi_recv.svga", sayHiSvg);
        }

        sayHiSvg.setLoops(0);
    }

    @Override
    public void updateStatus(ChatMessage message) {

    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Stopped on recycle so a row that has scrolled away does not keep animating.
        sayHiSvg.stopAnimation();
    }
}
