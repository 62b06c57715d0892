/*
 * Holds four views, three TextViews and one LinearLayout, as public final fields. A subclass sets
 * them once through the protected constructor, after finding them in its inflated layout. The
 * component, root and local-field count pass unchanged to ViewDataBinding, and the fields never
 * change afterwards.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class CleanDialogBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView cleanText;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView markText;


  protected CleanDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cancelText
      , android.widget.TextView cleanText
      , android.widget.LinearLayout contentLayout
      , android.widget.TextView markText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.cleanText = cleanText;
    this.contentLayout = contentLayout;
    this.markText = markText;
  }

}
