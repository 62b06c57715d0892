package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry): the
 * listener handed to OptionsPickerBuilder; with the custom layouts used here the caller's own
 * buttons confirm the choice, so the stand-in does not call it.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
