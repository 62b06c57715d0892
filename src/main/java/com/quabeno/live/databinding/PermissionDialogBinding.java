/*
 * Holds non-null references to the views of a permission dialog: a title, content text, an OK text
 * view, a close image and a parent LinearLayout. It also holds four rows, each a RelativeLayout
 * with an icon and a name, for microphone, camera, storage and floating. A subclass passes all
 * seventeen views to the protected constructor, which stores them in final fields that callers
 * read directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final ImageView floatingIcon;

  @NonNull
  public final RelativeLayout floatingLayout;

  @NonNull
  public final TextView floatingName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final RelativeLayout micLayout;

  @NonNull
  public final TextView micName;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final RelativeLayout storageLayout;

  @NonNull
  public final TextView storageName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seventeen parameters follow the alphabetical order of the field names, not the on-screen
   * order. Types repeat in icon, layout and name groups, so passing a view of the same type in the
   * wrong position would compile and point a field at another row's view.
   */
  protected PermissionDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraIcon, RelativeLayout cameraLayout,
      TextView cameraName, ImageView floatingIcon, RelativeLayout floatingLayout,
      TextView floatingName, ImageView ivClose, LinearLayout llParent, ImageView micIcon,
      RelativeLayout micLayout, TextView micName, ImageView storageIcon,
      RelativeLayout storageLayout, TextView storageName, TextView tvContent, TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraIcon = cameraIcon;
    this.cameraLayout = cameraLayout;
    this.cameraName = cameraName;
    this.floatingIcon = floatingIcon;
    this.floatingLayout = floatingLayout;
    this.floatingName = floatingName;
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.micIcon = micIcon;
    this.micLayout = micLayout;
    this.micName = micName;
    this.storageIcon = storageIcon;
    this.storageLayout = storageLayout;
    this.storageName = storageName;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
