/*
 * Holds final, non-null references to eighteen views of one card item. These are a constraint
 * layout holding three HeartbeatCardView children, three image views beside them, a parent
 * CardView, a head image, a linear layout with an SVGA view, a TextureView, a TigerView, three
 * text views and two plain views. A subclass looks these views up and passes them all through the
 * protected constructor. The constructor hands the root and field count to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.HeartbeatCardView;
import com.quabeno.live.widget.tiger.TigerView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ItemLiveCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout heartCardLayout;
    @NonNull
    public final CardView parentCard;
    @NonNull
    public final HeartbeatCardView heartCard1;
    @NonNull
    public final HeartbeatCardView heartCard2;
    @NonNull
    public final HeartbeatCardView heartCard3;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgVideo1;
    @NonNull
    public final ImageView imgVideo2;
    @NonNull
    public final ImageView imgVideo3;
    @NonNull
    public final LinearLayout liveLayout;
    @NonNull
    public final SVGAImageView svgLive;
    /**
     * A TextureView draws inside the normal view hierarchy, so it can be moved, clipped and
     * transformed like any other view.
     */
    @NonNull
    public final TextureView textureFull;
    @NonNull
    public final TigerView tigerView;
    @NonNull
    public final TextView tvGirls;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTitle;
    /**
     * cardBottom and cardTop are typed only as View, so anything beyond View methods needs a cast
     * at the call site.
     */
    @NonNull
    public final View cardBottom;
    @NonNull
    public final View cardTop;
    /**
     * The arguments arrive by position, and several share a type: three HeartbeatCardView, four
     * ImageView, three TextView and two View. A swapped pair still compiles and silently wires the
     * wrong view to a field, so the caller's order must match this list exactly.
     */
    protected ItemLiveCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout heartCardLayout, CardView parentCard, HeartbeatCardView heartCard1, HeartbeatCardView heartCard2, HeartbeatCardView heartCard3, ImageView imgHead, ImageView imgVideo1, ImageView imgVideo2, ImageView imgVideo3, LinearLayout liveLayout, SVGAImageView svgLive, TextureView textureFull, TigerView tigerView, TextView tvGirls, TextView tvStart, TextView tvTitle, View cardBottom, View cardTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heartCardLayout = heartCardLayout;
        this.parentCard = parentCard;
        this.heartCard1 = heartCard1;
        this.heartCard2 = heartCard2;
        this.heartCard3 = heartCard3;
        this.imgHead = imgHead;
        this.imgVideo1 = imgVideo1;
        this.imgVideo2 = imgVideo2;
        this.imgVideo3 = imgVideo3;
        this.liveLayout = liveLayout;
        this.svgLive = svgLive;
        this.textureFull = textureFull;
        this.tigerView = tigerView;
        this.tvGirls = tvGirls;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.cardBottom = cardBottom;
        this.cardTop = cardTop;
    }
}
