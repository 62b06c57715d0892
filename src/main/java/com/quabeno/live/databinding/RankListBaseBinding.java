/*
 * Abstract base exposing seventeen views of a ranking screen as final fields: a
 * SwipeRefreshLayout, a RecyclerView, a CircleImageView, two ImageViews, four LinearLayouts, a
 * RelativeLayout and seven TextViews. The protected constructor assigns each field once.
 * RankListBinding is a subclass that decides which found view fills each parameter.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.widget.CircleImageView;

public abstract class RankListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCoinIcon;
    @NonNull
    public final ImageView imgCoinType;
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout llBottomMoney;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RelativeLayout rlBottom;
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
     * The last four fields, myRankHeader through regularUserView, also come after the thirteen
     * others in the constructor's parameter list.
     */
    @NonNull
    public final LinearLayout myRankHeader;

    @NonNull
    public final TextView myRankText;

    @NonNull
    public final TextView myUserIdText;

    @NonNull
    public final LinearLayout regularUserView;

    /**
     * Seventeen positional parameters share many types, so a caller can swap two of the four
     * LinearLayouts or seven TextViews without a compile error. The subclass's argument order
     * alone decides which view each field holds.
     */
    protected RankListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgCoinIcon
        , ImageView imgCoinType
        , CircleImageView imgHead
        , LinearLayout llMain
        , LinearLayout llBottomMoney
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , RelativeLayout rlBottom
        , TextView tvAge
        , TextView tvCoinItem
        , TextView tvMoney
        , TextView tvName
        , TextView tvRankNum
        , LinearLayout myRankHeader, TextView myRankText, TextView myUserIdText, LinearLayout regularUserView) {
        // localFieldCount is how many observable fields the subclass tracks; RankListBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.imgCoinIcon = imgCoinIcon;
        this.imgCoinType = imgCoinType;
        this.imgHead = imgHead;
        this.llMain = llMain;
        this.llBottomMoney = llBottomMoney;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.rlBottom = rlBottom;
        this.tvAge = tvAge;
        this.tvCoinItem = tvCoinItem;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvRankNum = tvRankNum;
        this.myRankHeader = myRankHeader;
        this.myRankText = myRankText;
        this.myUserIdText = myUserIdText;
        this.regularUserView = regularUserView;
    }
}
