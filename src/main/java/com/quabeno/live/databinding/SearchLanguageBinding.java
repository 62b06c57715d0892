/*
 * Gives typed access to a language search page: a back image, a title, a search field with a clear
 * image, a list, a SlideBar, a text mapped from the dialog id, a settings frame and a loading
 * text. The subclass fills all nine fields from mapped slots, and the constructor stores them only
 * after the base class is set up.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.widget.SlideBar;

public abstract class SearchLanguageBinding extends ViewDataBinding {
  /**
   * Mapped from the id dialog (slot 6), but it is a TextView, not a dialog window.
   */
  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearTextImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout settingLanguage;

  @NonNull
  public final SlideBar sideBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView titleText;

  protected SearchLanguageBinding(DataBindingComponent component, View rootView, int localFieldCount,
      TextView dialog, EditText searchEdit, ImageView backImage, ImageView clearTextImage,
      RecyclerView recyclerView, FrameLayout settingLanguage, SlideBar sideBar,
      TextView loadingText, TextView titleText) {
    super(component, rootView, localFieldCount);
    this.dialog = dialog;
    this.searchEdit = searchEdit;
    this.backImage = backImage;
    this.clearTextImage = clearTextImage;
    this.recyclerView = recyclerView;
    this.settingLanguage = settingLanguage;
    this.sideBar = sideBar;
    this.loadingText = loadingText;
    this.titleText = titleText;
  }
}
