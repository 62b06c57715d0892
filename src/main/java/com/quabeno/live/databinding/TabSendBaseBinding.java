/*
 * Stores a send TextView, a CommonTabLayout and a ViewPager in public final fields. TabSendBinding
 * fills them after finding the views by id, passing them up through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/share_select_users_dialog.xml (screen), with the views its callers use.
 */
public abstract class TabSendBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView sendButton;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Each parameter has a distinct type, so passing the views in the wrong order fails to compile
     * instead of swapping fields.
     */
    protected TabSendBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView sendButton, CommonTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
