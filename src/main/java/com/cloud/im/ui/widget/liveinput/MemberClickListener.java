/*
 * Callback through which a member row reports a click, with an action string, the member and its
 * position.
 */
package com.cloud.im.ui.widget.liveinput;

import android.view.View;

import com.cloud.im.model.live.LiveMember;

public interface MemberClickListener {

    void onItemAction(View view, String action, LiveMember bean, int position);
}
