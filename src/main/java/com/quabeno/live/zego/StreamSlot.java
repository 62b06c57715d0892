/*
 * Pairs a TextureView with what it shows, either the local preview or a played stream named by
 * streamId, and lets two slots trade content. swapWith moves the Zego preview or play output onto
 * the other slot's view, then swaps streamId and isPreview, while each slot keeps its own
 * TextureView. Output is moved only when setLiveRoom was called on the slot that invokes swapWith;
 * otherwise only the fields are swapped.
 */
package com.quabeno.live.zego;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

public class StreamSlot {
    public TextureView textureView;
    public String streamId;

    /**
     * 当展示预览画面时为true，当展示拉流画面时为false
     */
    public boolean isPreview;

    private ZegoLiveRoom liveRoom = null;

    /**
     * 初始化画面元素插槽
     * @param textureView 画面元素
     * @param isPreview 是否预览
     * @param streamId 拉流时为拉流地址
     */
    public StreamSlot(TextureView textureView, boolean isPreview, String streamId) {
        this.isPreview = isPreview;
        this.textureView = textureView;
        this.streamId = streamId;
    }

    /**
     * 设置如果需要动态切换，需要调用该方法，传入liveRoom对象
     */
    public void setLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        this.liveRoom = zegoLiveRoom;
    }

    /**
     * 交换本画面插槽和参数插槽的view、流
     *
     * @param another 另一个画面插槽
     */
    public void swapWith(StreamSlot another) {
        // A missing partner or partner view makes the swap a no-op, leaving both slots' fields
        // unchanged.
        if (another == null || another.textureView == null) {
            return;
        }

        // 切换view
        if (another.isPreview) {
            if (this.liveRoom != null) {
                this.liveRoom.setPreviewViewMode(1);
                this.liveRoom.setPreviewView(this.textureView);
            }
        } else {
            if (this.liveRoom != null) {
                this.liveRoom.updatePlayView(another.streamId, this.textureView);
            }
        }
        if (this.isPreview) {
            if (this.liveRoom != null) {
                this.liveRoom.setPreviewViewMode(1);
                this.liveRoom.setPreviewView(another.textureView);
            }
        } else {
            if (this.liveRoom != null) {
                this.liveRoom.updatePlayView(this.streamId, another.textureView);
            }
        }

        // 切换流
        String streamIdTmp = this.streamId;
        this.streamId = another.streamId;
        another.streamId = streamIdTmp;

        boolean previewTmp = this.isPreview;
        this.isPreview = another.isPreview;
        another.isPreview = previewTmp;
    }
}
