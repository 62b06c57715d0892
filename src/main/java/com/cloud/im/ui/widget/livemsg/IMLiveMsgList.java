/*
 * Shows the live-room message stream: the view registers with MessageManager, filters incoming
 * messages, appends them to its LiveMsgAdapter and then decides whether to jump to the newest row
 * or show a "new messages" tip. A scroll listener records the direction of the most recent scroll,
 * and the delayed post after each insertion uses that direction together with the last visible
 * position. Tapping the tip hides it and scrolls to the end. Listener registration follows attach
 * and detach, and item click callbacks are passed through to the adapter.
 */
package com.cloud.im.ui.widget.livemsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.LiveMsgListener;
import com.cloud.im.MessageManager;
import com.cloud.im.model.live.IMLiveRoomAction;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.RoomActionExt;
import com.cloud.im.ui.AppResources;

public class IMLiveMsgList extends RelativeLayout implements LiveMsgListener {

    private RecyclerView recyclerView;          /// 消息列表控件
    private LiveMsgAdapter adapter;             /// 消息适配器
    private ViewGroup tipsLayout;

    private Handler handler;
    /**
     * True when the most recent scroll step moved toward older rows (negative dy). It keeps its
     * value until the next scroll step, so a user who scrolled up and stopped still counts as
     * scrolling up.
     */
    private boolean isScrollingUp;

    public IMLiveMsgList(Context context) {
        super(context);
        initView(context);
    }

    public IMLiveMsgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IMLiveMsgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, wires the RecyclerView to a vertical LinearLayoutManager
     * and a new adapter, and installs the scroll, message and tip listeners. All three
     * constructors call it, so every instance gets the same setup.
     */
    @SuppressLint("HandlerLeak")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(AppResources.LayoutRes.im_live_message_list, this);
        recyclerView = findViewById(AppResources.IdRes.recycleView);
        tipsLayout = findViewById(AppResources.IdRes.tips_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveMsgAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Vertical delta of the latest onScrolled call. It is only read when scrolling
            // settles, to tell whether the gesture ended while moving down.
            private int lastDy;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                /// 向下滚动停止后更新提示
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastDy > 0) {
                    updateTipsVisibility();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                this.lastDy = dy;
                isScrollingUp = dy < 0;
            }
        });
        // The listener registered here is removed in onDetachedFromWindow and registered again in
        // onAttachedToWindow.
        MessageManager.getInstance().addLiveMsgListener(this);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

            }
        };
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsLayout.setVisibility(GONE);
                scrollToBottom();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The remove-then-add pair means attaching after initView leaves one registration rather
        // than two, as long as the manager's remove undoes its add.
        MessageManager.getInstance().removeLiveMsgListener(this);
        MessageManager.getInstance().addLiveMsgListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageManager.getInstance().removeLiveMsgListener(this);
        // Clears anything queued on this view's Handler when the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLiveMsgReceived(final LiveMsg m) {

        /// 不需要显示到消息列表的通知
        if (!m.needAddToList) {
            return;
        }

        /// 房间动作消息只显示用户加入通知
        if (m.extData instanceof RoomActionExt) {
            if (((RoomActionExt) m.extData).roomActionType != IMLiveRoomAction.JOIN) {
                return;
            }
        }

        adapter.addMessage(m);
        // Compares the sender's uin with the current user's. Messages the user sent always scroll
        // to the bottom, whatever the scroll state.
        final boolean fromOthers = m.fromUin != MessageManager.getInstance().getUin();
        // The 20 ms delay lets the inserted row be laid out before the last visible position is
        // read. Messages from others while the user is scrolled up update the tip instead of
        // moving the list; every other case scrolls to the newest row.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                /// 自己发的消息显示最底端
                if (fromOthers && isScrollingUp) {
                    updateTipsVisibility();
                } else {
                    scrollToBottom();
                }
            }
        }, 20);
    }

    /**
     * Shows the tip when rows exist below the last visible one, otherwise hides it and scrolls to
     * the end. Example: 10 items with last visible position 7 gives 7 < 9, so the tip appears;
     * with position 9 the tip hides.
     */
    public void updateTipsVisibility() {
        int lastVisiblePosition = getLastVisiblePosition();
        // A negative position, such as nothing visible or a non-linear layout manager, counts as
        // "cannot scroll", so that path hides the tip.
        boolean canScroll = lastVisiblePosition >= 0 && lastVisiblePosition < (adapter.getItemCount() - 1);
        if (canScroll) {
            tipsLayout.setVisibility(VISIBLE);
        } else {
            tipsLayout.setVisibility(GONE);
            scrollToBottom();
        }
    }

    /**
     * 最后可见的position
     */
    public int getLastVisiblePosition() {
        int position;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            position = -1;
        }
        return position;
    }

    /**
     * Jumps to the last adapter index without animation.
     */
    public void scrollToBottom() {
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Stores the callback on the adapter, where each row's listener reads it when a tap happens.
     */
    public void setItemClickCallback(OnItemClickCallback callback) {
        adapter.setItemClickCallback(callback);
    }

    public void setItemLongClickCallback(OnItemLongClickCallback callback) {
        adapter.setItemLongClickCallback(callback);
    }

}
