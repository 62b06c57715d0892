/*
 * Abstract binding holding a CardView, a LinearLayout and a NoScrollViewPager from one layout. Its
 * static inflate helpers build it from the voice_head_item resource through
 * DataBindingUtil.inflate and cast the result to this type.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.NoScrollViewPager;

public abstract class VoiceHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  protected VoiceHeadItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout contentLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static VoiceHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one has been set, instead
    // of asking the caller for one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the data binding library mapping voice_head_item to a subclass of this
    // type; otherwise it throws ClassCastException.
    return (VoiceHeadItemBinding)DataBindingUtil.inflate(inflater, R.layout.voice_head_item, root, attachToRoot, component);
  }
}
