package com.contrarywind.adapter;

/**
 * Stand-in for WheelView's WheelAdapter (contrarywind, not served by any registry): the items a
 * WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
