/*
 * Holds a user card's views as public final fields: the card, two constraint containers, avatar,
 * badge and cover images, a circular profile avatar, and name and description texts. The protected
 * constructor passes the root and observed-field count to ViewDataBinding, then stores each view
 * in parameter order. A subclass decides which inflated view lands in which field purely by
 * argument position.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;

public abstract class UserCardBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The sixth widget parameter takes a CircleImageView, while avatarImage, badgeImage and
   * coverImage take ImageView, so a plain ImageView cannot be passed as profileAvatar.
   */
  protected UserCardBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout userInfoLayout, ConstraintLayout actionLayout,
      ImageView avatarImage, ImageView badgeImage, CircleImageView profileAvatar,
      ImageView coverImage, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.userInfoLayout = userInfoLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.profileAvatar = profileAvatar;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
