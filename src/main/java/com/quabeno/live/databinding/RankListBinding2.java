/*
 * Holds the views of a rank-list screen: a SwipeRefreshLayout, the ranking RecyclerView, a bottom
 * RelativeLayout, two LinearLayouts, and rank number, head image, name, age and money views with
 * coin icons and labels. A subclass resolves these views and passes them to the protected
 * constructor, which stores each one as a final field that never changes afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.widget.CircleImageView;

public abstract class RankListBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView coinTypeIcon;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomMoneyLayout;

    @NonNull
    public final RecyclerView rankRecycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView coinItemText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rankNumText;

    /**
     * The thirteen view parameters arrive in field order. Five of them share the TextView type and
     * two the ImageView type, so a misordered call still compiles but wires the wrong view.
     */
    protected RankListBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView coinIcon,
        ImageView coinTypeIcon, CircleImageView headImage, LinearLayout topLayout,
        LinearLayout bottomMoneyLayout, RecyclerView rankRecycler,
        SwipeRefreshLayout refreshLayout, RelativeLayout bottomLayout, TextView ageText,
        TextView coinItemText, TextView moneyText, TextView nameText, TextView rankNumText) {
        // The base constructor runs first with the component, the root and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.coinIcon = coinIcon;
        this.coinTypeIcon = coinTypeIcon;
        this.headImage = headImage;
        this.topLayout = topLayout;
        this.bottomMoneyLayout = bottomMoneyLayout;
        this.rankRecycler = rankRecycler;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.ageText = ageText;
        this.coinItemText = coinItemText;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.rankNumText = rankNumText;
    }
}
