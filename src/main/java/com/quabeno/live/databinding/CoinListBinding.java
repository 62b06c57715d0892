/*
 * Abstract binding that exposes ten views of one layout as public final fields: three ImageViews,
 * a LinearLayout, a RecyclerView, three TextViews and two plain Views. CoinListBindingImpl finds
 * them in the inflated tree and passes them in through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoinListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView addImage;
  @NonNull
  public final ImageView clearAllImage;
  @NonNull
  public final ImageView loopImage;
  @NonNull
  public final LinearLayout loopLayout;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView loopText;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final View background;
  @NonNull
  public final View line;

  /**
   * Arguments arrive in the order the fields are declared, not in the order of their slots in the
   * binding array; each is stored as given once ViewDataBinding has been set up with root.
   */
  protected CoinListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView addImage, ImageView clearAllImage, ImageView loopImage,
      LinearLayout loopLayout, RecyclerView recycler, TextView countText,
      TextView loopText, TextView totalText, View background, View line) {
    super(bindingComponent, root, localFieldCount);
    this.addImage = addImage;
    this.clearAllImage = clearAllImage;
    this.loopImage = loopImage;
    this.loopLayout = loopLayout;
    this.recycler = recycler;
    this.countText = countText;
    this.loopText = loopText;
    this.totalText = totalText;
    this.background = background;
    this.line = line;
  }
}
