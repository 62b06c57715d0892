/*
 * Exposes fourteen views of the item_dialog_subscription_pay layout as public final fields: six
 * plain Views, seven TextViews and a ConstraintLayout named root. Static inflate methods build the
 * layout through DataBindingUtil.inflate, and the protected constructor only stores the views a
 * subclass found.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class SubscriptionPayBinding extends ViewDataBinding {
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final View viewSixth;

  /**
   * This field is separate from the base class's root view, which arrives as _root. The
   * constructor stores the two independently, and nothing here requires them to be the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * viewFifth and viewSixth come after the seven TextViews in this list, not next to the other
   * View parameters, so arguments must be matched by name.
   */
  protected SubscriptionPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View viewFirst, View viewSecond, View viewThird, View viewFourth, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth,
      TextView textSixth, TextView textSeventh, View viewFifth, View viewSixth,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.viewFifth = viewFifth;
    this.viewSixth = viewSixth;
    this.root = root;
  }

  @NonNull
  public static SubscriptionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic result of DataBindingUtil.inflate is cast to SubscriptionPayBinding on return,
    // so R.layout.item_dialog_subscription_pay must map to a binding of this type.
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_subscription_pay, root, attachToRoot, component);
  }
}
