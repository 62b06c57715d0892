/*
 * Holds final references to the eight views of a payment screen, including a tab strip and a view
 * pager that supports right-to-left layouts. A subclass such as PayBindingImpl fills these fields
 * once through the protected constructor, passing each view by position. The parameter order is
 * therefore the contract with that subclass. The class itself has no binding logic.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class AbstractPayBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout clGems;

  @NonNull
  public final ImageView imgGems;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RtlViewPager payViewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEarnGems;

  protected AbstractPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View anchor, ConstraintLayout clGems, ImageView imgGems, ImageView imgTitle,
      RtlViewPager payViewPager, SmartTabLayout tabLayout, TextView tvCoin,
      TextView tvEarnGems) {
    // Runs the ViewDataBinding constructor before any field is assigned. PayBindingImpl passes a
    // local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.clGems = clGems;
    this.imgGems = imgGems;
    this.imgTitle = imgTitle;
    this.payViewPager = payViewPager;
    this.tabLayout = tabLayout;
    this.tvCoin = tvCoin;
    this.tvEarnGems = tvEarnGems;
  }
}
