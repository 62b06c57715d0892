package com.wheelpicker.lib.listener;

/**
 * Stand-in for the wheel picker module's OnOptionsSelectListener (com.wheelpicker.lib, not served
 * by any registry): told the positions of the three option wheels whenever one of them changes.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
