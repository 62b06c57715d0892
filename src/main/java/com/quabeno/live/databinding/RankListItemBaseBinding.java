/*
 * Exposes the thirteen views of a rank list row as public final fields and offers static inflate
 * methods that build the binding straight from R.layout.rank_list_item. The inflate methods go
 * through DataBindingUtil, which creates the binding for that layout from the inflated hierarchy.
 * The protected constructor only forwards the root and field count to ViewDataBinding and stores
 * the views.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public abstract class RankListItemBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView imgCoinIcon;
  @NonNull
  public final ImageView imgCoinType;
  @NonNull
  public final CircleImageView imgHead;
  @NonNull
  public final ImageView imgHi;
  @NonNull
  public final ImageView imgVideo;
  @NonNull
  public final LinearLayout llMoney;
  @NonNull
  public final RelativeLayout rlMoney;
  @NonNull
  public final RelativeLayout rlSiHi;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvCoinItem;
  @NonNull
  public final TextView tvMoney;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvRankNum;

  /**
   * Views arrive grouped by type, not by their place in the row. Callers must keep this parameter
   * order, because several slots share a type and a swap still compiles.
   */
  protected RankListItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgCoinIcon,
                                    ImageView imgCoinType, CircleImageView imgHead, ImageView imgHi,
                                    ImageView imgVideo, LinearLayout llMoney, RelativeLayout rlMoney,
                                    RelativeLayout rlSiHi, TextView tvAge, TextView tvCoinItem, TextView tvMoney,
                                    TextView tvName, TextView tvRankNum) {
    super(bindingComponent, root, localFieldCount);
    this.imgCoinIcon = imgCoinIcon;
    this.imgCoinType = imgCoinType;
    this.imgHead = imgHead;
    this.imgHi = imgHi;
    this.imgVideo = imgVideo;
    this.llMoney = llMoney;
    this.rlMoney = rlMoney;
    this.rlSiHi = rlSiHi;
    this.tvAge = tvAge;
    this.tvCoinItem = tvCoinItem;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
  }

  @NonNull
  public static RankListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever component
    // DataBindingUtil.getDefaultComponent returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding created for R.layout.rank_list_item extends this class;
    // otherwise it throws ClassCastException. When attachToRoot is false, root only supplies
    // layout parameters and the row is not added to it.
    return (RankListItemBaseBinding)DataBindingUtil.inflate(inflater, R.layout.rank_list_item, root, attachToRoot, bindingComponent);
  }
}
