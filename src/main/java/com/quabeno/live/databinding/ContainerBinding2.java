/*
 * Groups an icon ImageView with three included layout bindings for a header, a body and a footer.
 * The constructor stores each one and registers every included binding with setContainedBinding
 * right after assigning it. After that call, a rebind requested by a child is forwarded to this
 * binding, so the children are handled as part of this one.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CallingBinding headerBinding;

  @NonNull
  public final BodyBinding bodyBinding;

  @NonNull
  public final CallAcceptBinding footerBinding;

  protected ContainerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, CallingBinding headerBinding, BodyBinding bodyBinding,
      CallAcceptBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerBinding = headerBinding;
    // Must follow the field assignment, since it registers the binding that the field now holds.
    setContainedBinding(this.headerBinding);
    this.bodyBinding = bodyBinding;
    setContainedBinding(this.bodyBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
  }
}
