/*
 * Gives typed access to the gift icon and count text of a gift record row, which the static
 * inflate helpers build from R.layout.gift_records_item. The three-argument overload supplies
 * DataBindingUtil's default component and delegates to the four-argument one. The returned binding
 * fills the two final fields through the protected constructor.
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

public abstract class GiftRecordsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final TextView tvGiftCont;

  protected GiftRecordsItemBinding(DataBindingComponent _bindingComponent, View _root, int
      _localFieldCount, ImageView imgGiftIcon, TextView tvGiftCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGiftIcon = imgGiftIcon;
    this.tvGiftCont = tvGiftCont;
  }
  @NonNull
  public static GiftRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GiftRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The returned object is the layout's concrete binding, typed as this abstract class.
    return DataBindingUtil.inflate(inflater, R.layout.gift_records_item, root, attachToRoot, component);
  }
}
