/*
 * Holds final references to the eight views of a gift records list row, including a
 * CircleImageView head and the rlNo container. It also provides static inflate helpers for
 * R.layout.gift_records_list_item. Callers normally use inflate, which goes through
 * DataBindingUtil with either the default or a given DataBindingComponent. The concrete binding
 * then supplies the views through the protected constructor, in its parameter order.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public abstract class GiftRecordsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final ImageView imgNum;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View view;

  protected GiftRecordsListItemBinding(DataBindingComponent _bindingComponent, View _root, int
      _localFieldCount, CircleImageView head, ImageView imgGiftIcon, ImageView imgNum,
      RelativeLayout rlNo, TextView tvCont, TextView tvName, TextView tvNum, View view) {
    // Passes the binding component, the root view and the observable field count to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.imgGiftIcon = imgGiftIcon;
    this.imgNum = imgNum;
    this.rlNo = rlNo;
    this.tvCont = tvCont;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.view = view;
  }
  @NonNull
  public static GiftRecordsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GiftRecordsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.gift_records_list_item, root, attachToRoot, component);
  }
}
