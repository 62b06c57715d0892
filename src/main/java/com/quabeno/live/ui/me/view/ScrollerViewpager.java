package com.quabeno.live.ui.me.view;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that is built with the Context it is given.
 */
public class ScrollerViewpager extends ViewPager {

    protected ScrollerViewpager(Context context){
        super(context) ;
    }
}
