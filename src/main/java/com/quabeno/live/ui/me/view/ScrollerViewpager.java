package com.quabeno.live.ui.me.view;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that is built with a null Context.
 */
public class ScrollerViewpager extends ViewPager {

    protected ScrollerViewpager(){
        super(null) ;
    }
}
