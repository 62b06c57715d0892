/*
 * Exposes the single ImageView icon of the item_dialog_subscription_new layout as a public final
 * field. Static inflate methods build that layout and end in DataBindingUtil.inflate.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class SubscriptionNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Only stores the view that a subclass found, with no null check.
   */
  protected SubscriptionNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static SubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic result of DataBindingUtil.inflate is cast to SubscriptionNewBinding on return.
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_subscription_new, root, attachToRoot, component);
  }
}
