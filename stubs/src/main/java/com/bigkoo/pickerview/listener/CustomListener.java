package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (not served by any registry): given the
 * inflated custom layout, to wire up its own views.
 */
public interface CustomListener {
    void customLayout(View v);
}
