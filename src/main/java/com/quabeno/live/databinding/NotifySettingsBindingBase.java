/*
 * Exposes the settings screen's views as public final fields: a top container and a back image,
 * then a container, a switch, a label and a divider for each of the notify, vibrate and auto rows.
 * The protected constructor forwards the root and observed-field count to ViewDataBinding, then
 * stores each widget in the order it arrives. A subclass must therefore pass its arguments in
 * exactly the parameter order below.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotifySettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout messageAutoLayout;

  @NonNull
  public final ConstraintLayout messageNotifyLayout;

  @NonNull
  public final ConstraintLayout messageVibrateLayout;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final Switch autoSwitch;

  @NonNull
  public final Switch vibrateSwitch;

  @NonNull
  public final TextView textAuto;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textVibrate;

  @NonNull
  public final View notifyDivider;

  @NonNull
  public final View vibrateDivider;

  @NonNull
  public final View autoDivider;

  /**
   * Each widget type covers three or more parameters, so argument order alone decides which row a
   * given switch, label or divider ends up in; a mix-up raises no cast error.
   */
  protected NotifySettingsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgBack, ConstraintLayout messageAutoLayout,
      ConstraintLayout messageNotifyLayout, ConstraintLayout messageVibrateLayout,
      Switch notifySwitch, Switch autoSwitch, Switch vibrateSwitch, TextView textAuto,
      TextView textMessage, TextView textVibrate, View notifyDivider, View vibrateDivider,
      View autoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.messageAutoLayout = messageAutoLayout;
    this.messageNotifyLayout = messageNotifyLayout;
    this.messageVibrateLayout = messageVibrateLayout;
    this.notifySwitch = notifySwitch;
    this.autoSwitch = autoSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.textAuto = textAuto;
    this.textMessage = textMessage;
    this.textVibrate = textVibrate;
    this.notifyDivider = notifyDivider;
    this.vibrateDivider = vibrateDivider;
    this.autoDivider = autoDivider;
  }
}
