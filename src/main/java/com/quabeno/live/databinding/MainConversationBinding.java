/*
 * Holds twenty references as public final fields, which a subclass fills once through the
 * protected constructor: nineteen views and one included RecommendTitleBinding. The included
 * binding is registered with setContainedBinding as soon as it is assigned. Subclasses find the
 * views in their inflated layout and pass them in the constructor's order. The component, root and
 * local-field count pass unchanged to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class MainConversationBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView alertImage;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout goVideoButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moneyLayout;

  @NonNull
  public final com.cloud.im.ui.widget.conversion.IMConversationList conversationList;

  @NonNull
  public final android.widget.ImageView callImage;

  @NonNull
  public final android.widget.ImageView goBackgroundImage;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * An included binding rather than a view; ConversationPageBinding forwards its invalidateAll,
   * hasPendingBindings and executeBindings calls to it.
   */
  @NonNull
  public final com.quabeno.live.databinding.RecommendTitleBinding includeRecommend;

  @NonNull
  public final android.widget.RelativeLayout notifyContent;

  @NonNull
  public final android.widget.RelativeLayout notifyLayout;

  @NonNull
  public final android.widget.ImageView rankImage;

  @NonNull
  public final android.widget.RelativeLayout quickCallLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The three plain View fields take the touchBlockView, touchBlockView4Notify and
   * touchBlockView4Recommend ids in ConversationPageBinding.
   */
  @NonNull
  public final android.view.View touchBlockView;

  @NonNull
  public final android.view.View touchBlockNotify;

  @NonNull
  public final android.view.View touchBlockRecommend;

  /**
   * The type is ConstraintLayout despite the name, so callers must treat it as a layout and not
   * call TextView methods on it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentText;

  @NonNull
  public final android.widget.TextView moneyStartText;


  /**
   * Many neighbouring parameters share a type, such as the runs of ImageViews and RelativeLayouts,
   * so a subclass that swaps two of them still compiles; arguments must follow this exact order.
   */
  protected MainConversationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView alertImage
      , android.widget.ImageView closeImage
      , androidx.constraintlayout.widget.ConstraintLayout goVideoButton
      , androidx.constraintlayout.widget.ConstraintLayout moneyLayout
      , com.cloud.im.ui.widget.conversion.IMConversationList conversationList
      , android.widget.ImageView callImage
      , android.widget.ImageView goBackgroundImage
      , android.widget.ImageView iconImage
      , android.widget.ImageView imageView
      , com.quabeno.live.databinding.RecommendTitleBinding includeRecommend
      , android.widget.RelativeLayout notifyContent
      , android.widget.RelativeLayout notifyLayout
      , android.widget.ImageView rankImage
      , android.widget.RelativeLayout quickCallLayout
      , androidx.core.widget.NestedScrollView scrollView
      , android.view.View touchBlockView
      , android.view.View touchBlockNotify
      , android.view.View touchBlockRecommend
      , androidx.constraintlayout.widget.ConstraintLayout contentText
      , android.widget.TextView moneyStartText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImage = alertImage;
    this.closeImage = closeImage;
    this.goVideoButton = goVideoButton;
    this.moneyLayout = moneyLayout;
    this.conversationList = conversationList;
    this.callImage = callImage;
    this.goBackgroundImage = goBackgroundImage;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.includeRecommend = includeRecommend;
    // Must come after the assignment above, since it passes the field just set; without it the
    // included binding is not registered with this one.
    setContainedBinding(this.includeRecommend);
    this.notifyContent = notifyContent;
    this.notifyLayout = notifyLayout;
    this.rankImage = rankImage;
    this.quickCallLayout = quickCallLayout;
    this.scrollView = scrollView;
    this.touchBlockView = touchBlockView;
    this.touchBlockNotify = touchBlockNotify;
    this.touchBlockRecommend = touchBlockRecommend;
    this.contentText = contentText;
    this.moneyStartText = moneyStartText;
  }

}
