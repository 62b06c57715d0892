/*
 * Holds public final references to a selectable user row's check image, circular head image and
 * name text. It also provides static inflate helpers for the item_select_users layout. A subclass
 * constructor fixes the references once. The helpers delegate to DataBindingUtil and return its
 * binding typed as this class.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public abstract class ItemSelectUsersBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  protected ItemSelectUsersBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage, CircleImageView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemSelectUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, so callers can inflate with only an inflater, an
    // optional parent and the attach flag.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // A null root is allowed; the attach flag then has no parent to attach to.
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_users, root, attachToRoot, _bindingComponent);
  }
}
