package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectChangeListener (not served by any registry):
 * told the wheel positions each time the user turns a wheel.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
