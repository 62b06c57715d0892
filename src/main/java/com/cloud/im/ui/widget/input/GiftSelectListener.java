package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.http.model.IMGiftBean;

public interface GiftSelectListener {
    /**
     * 选中礼物
     * @param mode
     * @param view
     * @param action
     * @param item
     * @param position
     */
    void onItemSelect(int mode, View view, String action, IMGiftBean item, int position);
}
