/*
 * Exposes three views of the item_dialog_subscription2 layout, an ImageView and two TextViews, as
 * public final fields. Static inflate methods build that layout and end in
 * DataBindingUtil.inflate, and the protected constructor only stores views that a subclass has
 * found.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class SubscriptionDialog2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenter;

  /**
   * tvBottom comes before tvCenter here, the reverse of their slot order in the subclass's id
   * table.
   */
  protected SubscriptionDialog2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, TextView tvBottom, TextView tvCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
  }

  @NonNull
  public static SubscriptionDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; attachToRoot and root pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_subscription2, root, attachToRoot, component);
  }
}
