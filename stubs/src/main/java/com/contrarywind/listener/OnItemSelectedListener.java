package com.contrarywind.listener;

/**
 * Stand-in for WheelView's OnItemSelectedListener (contrarywind, not served by any registry): told
 * the position the user turned the wheel to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
