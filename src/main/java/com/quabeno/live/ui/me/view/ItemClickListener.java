/*
 * Callback for a click on a view at a given list position.
 */
package com.quabeno.live.ui.me.view;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
