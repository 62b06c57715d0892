/*
 * Exposes the login screen's views as non-null fields: background and logo images, a button row,
 * three button containers each with a label text, and an included option layout held as its own
 * binding. The subclass supplies all of them from its mapped slots. The constructor assigns them
 * and registers the included binding as contained by this one.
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

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout googleButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView viewBgImage;

  /**
   * Typed as a binding rather than a view, because it comes from an included layout and is driven
   * through this parent.
   */
  @NonNull
  public final LoginOptionBinding deviceOption;

  @NonNull
  public final RelativeLayout deviceButton;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final RelativeLayout facebookButton;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final TextView googleText;

  protected LoginBinding(DataBindingComponent component, View rootView, int localFieldCount, LinearLayout btnLayout,
      RelativeLayout googleButton, ImageView logoImage, ImageView viewBgImage,
      LoginOptionBinding deviceOption, RelativeLayout deviceButton, TextView deviceText,
      RelativeLayout facebookButton, TextView facebookText, TextView googleText) {
    super(component, rootView, localFieldCount);
    this.btnLayout = btnLayout;
    this.googleButton = googleButton;
    this.logoImage = logoImage;
    this.viewBgImage = viewBgImage;
    this.deviceOption = deviceOption;
    // Registers the included binding with this one, so the child is handled as part of this
    // binding's rebind passes.
    setContainedBinding(this.deviceOption);
    this.deviceButton = deviceButton;
    this.deviceText = deviceText;
    this.facebookButton = facebookButton;
    this.facebookText = facebookText;
    this.googleText = googleText;
  }
}
