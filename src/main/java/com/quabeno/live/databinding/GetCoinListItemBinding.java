/*
 * Gives typed access to the six views of a coin list row and offers static inflate helpers that
 * build the row from R.layout.get_coin_list_item. The three-argument inflate supplies the default
 * DataBindingComponent and forwards to the four-argument one, which hands the layout id to
 * DataBindingUtil. The concrete binding it returns then fills the final fields through the
 * protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class GetCoinListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCoinItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected GetCoinListItemBinding(DataBindingComponent _bindingComponent, View _root, int
      _localFieldCount, ImageView imgCoinIcon, ImageView imgIcon, LinearLayout llItem,
      TextView tvCoinItem, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoinIcon = imgCoinIcon;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.tvCoinItem = tvCoinItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
  @NonNull
  public static GetCoinListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GetCoinListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated row is added to root. With a
    // null root, the row gets no layout params from a parent.
    return DataBindingUtil.inflate(inflater, R.layout.get_coin_list_item, root, attachToRoot, component);
  }
}
