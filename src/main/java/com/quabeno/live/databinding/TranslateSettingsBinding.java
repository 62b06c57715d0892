/*
 * Gives typed access to a settings page with a top bar, a back image and two rows, each a
 * ConstraintLayout holding a title text and a language text. The subclass passes the eight views
 * in this constructor's parameter order, which differs from their slot order.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TranslateSettingsBinding extends ViewDataBinding {
  /**
   * Mapped from app_language, slot 8, the last slot in the table.
   */
  @NonNull
  public final TextView appLanguage;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  /**
   * Mapped from translate_language, slot 5.
   */
  @NonNull
  public final TextView translateLanguage;

  @NonNull
  public final ConstraintLayout translateLayout;

  @NonNull
  public final TextView translateTitle;

  protected TranslateSettingsBinding(DataBindingComponent component, View rootView, int localFieldCount,
      TextView appLanguage, ConstraintLayout appLayout, TextView appTitle, ConstraintLayout clTop,
      ImageView imgBack, TextView translateLanguage, ConstraintLayout translateLayout,
      TextView translateTitle) {
    super(component, rootView, localFieldCount);
    this.appLanguage = appLanguage;
    this.appLayout = appLayout;
    this.appTitle = appTitle;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.translateLanguage = translateLanguage;
    this.translateLayout = translateLayout;
    this.translateTitle = translateTitle;
  }
}
