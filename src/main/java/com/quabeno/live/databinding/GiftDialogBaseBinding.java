/*
 * Holds eight views as public final fields: two LinearLayouts, three ImageViews and three
 * TextViews. A subclass finds them in its inflated layout and sets them once through the protected
 * constructor. The other arguments pass unchanged to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class GiftDialogBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout checkLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView giftImage;

  @NonNull
  public final android.widget.TextView giftPrice;

  @NonNull
  public final android.widget.ImageView checkImage;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView okText;


  /**
   * Views are assigned in parameter order. Neighbouring parameters share types, as giftImage does
   * with checkImage and closeImage, and contentText with okText, so a subclass that swaps two of
   * them still compiles. The order must match this list.
   */
  protected GiftDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout checkLayout
      , android.widget.LinearLayout contentLayout
      , android.widget.ImageView giftImage
      , android.widget.TextView giftPrice
      , android.widget.ImageView checkImage
      , android.widget.ImageView closeImage
      , android.widget.TextView contentText
      , android.widget.TextView okText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLayout = checkLayout;
    this.contentLayout = contentLayout;
    this.giftImage = giftImage;
    this.giftPrice = giftPrice;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.okText = okText;
  }

}
