package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.newmsg.AnswerMessage;
import com.cloud.im.model.newmsg.ChatMessage;

public interface InputCallbacks {

    //文字输入，表情输入相关回调
    interface InputTextListener {

        void onClose();

        void onText(String text);

        void onTextWithCount(String text, int streamCount);

        //标记输入是否可以编辑
        void setInputEnabled(boolean enabled);

        void onHint(String hint);
    }

    //输入面板操作相关回调
    interface ChatInputListener {


        void onSend();

        //声音录制
        void onVoice();

        //表情切换
        void onEmoji();

        //更多
        void onMore();


        //切换到键盘
        void onKeyboard();

        /**
         * 文字有变化
         */
        void onInputChanged();

    }

    interface BlockerListener {
        //点击blocker;
        void onClickBlocker();
    }

    interface MessageActionListener {
        /**
         * 消息事件
         *
         * @param message
         * @param action
         * @param item    answerMessage
         */
        void onMessageAction(final ChatMessage message, String action, final AnswerMessage item);
    }

    //组合接口类
    public static abstract class InputListenerBase implements MessageActionListener,
            BlockerListener,
            InputTextListener,
            ChatInputListener {

    }

    /**
     * 礼物相关回调
     */
    interface GiftPanelListener {
        //选中礼物回调
        void onGiftSelect(int mode, IMGiftBean gift, int page);

        void onGiftAttach(View view);

        /**
         * 关闭礼物面板
         */
        void onGiftPanelClose();

    }
}
