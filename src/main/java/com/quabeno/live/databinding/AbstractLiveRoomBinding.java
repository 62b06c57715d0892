/*
 * Holds final references to the views of one inflated layout, passed once through the constructor
 * and never reassigned. Screen code reads the public fields directly. Fields and constructor
 * parameters follow the same order with the same types. Views of one type sit next to each other,
 * such as the six ConstraintLayout parameters after the first FrameLayout, so swapping two
 * arguments of the same type still compiles but connects the wrong view.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.opensource.svgaplayer.SVGAImageView;
import com.quabeno.live.widget.NestRecyclerView;

/**
 * Views of the profile details page (activity_details). DetailsActivity reads its views through
 * one-letter fields (the letter of each view in the order of the constructor); the other views
 * keep names from their ids.
 */
public abstract class AbstractLiveRoomBinding extends ViewDataBinding {
    /**
     * Every field is marked NonNull, but nothing here checks it; the rule holds only if the
     * subclass passes real views.
     */
    @NonNull
    public final FrameLayout c;

    @NonNull
    public final ConstraintLayout d;

    @NonNull
    public final ConstraintLayout clContentView;

    @NonNull
    public final ConstraintLayout f;

    @NonNull
    public final ConstraintLayout g;

    @NonNull
    public final ConstraintLayout h;

    @NonNull
    public final ConstraintLayout i;

    @NonNull
    public final LinearLayout j;

    @NonNull
    public final RecyclerView k;

    @NonNull
    public final ImageView l;

    @NonNull
    public final ImageView m;

    @NonNull
    public final ImageView n;

    @NonNull
    public final ImageView o;

    @NonNull
    public final ImageView p;

    @NonNull
    public final ImageView q;

    @NonNull
    public final ImageView r;

    @NonNull
    public final ImageView s;

    @NonNull
    public final SVGAImageView t;

    @NonNull
    public final ImageView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final LinearLayout w;

    @NonNull
    public final ConstraintLayout x;

    @NonNull
    public final ProgressBar y;

    /**
     * One of three RecyclerView-family fields, along with k and C; only their position in the
     * constructor tells them apart.
     */
    @NonNull
    public final RecyclerView z;

    /**
     * A RelativeLayout named for a list, placed between the z list and the NestRecyclerView in
     * both the fields and the parameters.
     */
    @NonNull
    public final RelativeLayout recyclerLayout;

    /**
     * Declared as the app's NestRecyclerView and not as RecyclerView, so that class's own members
     * can be used without a cast.
     */
    @NonNull
    public final NestRecyclerView B;

    @NonNull
    public final RecyclerView C;

    @NonNull
    public final NestedScrollView D;

    /**
     * With t above, this is one of four SVGAImageView fields; E, F and G are next to each other,
     * so their order in the constructor is all that separates them.
     */
    @NonNull
    public final SVGAImageView E;

    @NonNull
    public final SVGAImageView F;

    @NonNull
    public final SVGAImageView G;

    @NonNull
    public final TextView tvAboutMe;

    @NonNull
    public final TextView I;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView K;

    @NonNull
    public final TextView tvIWant;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView N;

    @NonNull
    public final TextView O;

    @NonNull
    public final TextView P;

    @NonNull
    public final TextView Q;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final ConstraintLayout userInfo;

    @NonNull
    public final ImageView videoCall;

    @NonNull
    public final ConstraintLayout U;

    /**
     * Declared as the platform VideoView, so playback is controlled on this field directly.
     */
    @NonNull
    public final VideoView V;

    /**
     * Declared as a plain View, so only View methods such as visibility or background can be used
     * without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager X;

    /**
     * The subclass must pass the views in exactly this order; this call is the only place that
     * decides which view ends up in which field.
     */
    protected AbstractLiveRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout c,
            ConstraintLayout d,
            ConstraintLayout clContentView,
            ConstraintLayout f,
            ConstraintLayout g,
            ConstraintLayout h,
            ConstraintLayout i,
            LinearLayout j,
            RecyclerView k,
            ImageView l,
            ImageView m,
            ImageView n,
            ImageView o,
            ImageView p,
            ImageView q,
            ImageView r,
            ImageView s,
            SVGAImageView t,
            ImageView u,
            TextView v,
            LinearLayout w,
            ConstraintLayout x,
            ProgressBar y,
            RecyclerView z,
            RelativeLayout recyclerLayout,
            NestRecyclerView B,
            RecyclerView C,
            NestedScrollView D,
            SVGAImageView E,
            SVGAImageView F,
            SVGAImageView G,
            TextView tvAboutMe,
            TextView I,
            TextView tvGift,
            TextView K,
            TextView tvIWant,
            TextView M,
            TextView N,
            TextView O,
            TextView P,
            TextView Q,
            TextView tvVoiceTime,
            ConstraintLayout userInfo,
            ImageView videoCall,
            ConstraintLayout U,
            VideoView V,
            View viewLine,
            ViewPager X) {
        // ViewDataBinding gets the root view and the count of observed local fields; rebinding is
        // handled there and not in this class.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments, with no copying or checks, so a null argument becomes a null field
        // despite the NonNull mark.
        this.c = c;
        this.d = d;
        this.clContentView = clContentView;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.recyclerLayout = recyclerLayout;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.tvAboutMe = tvAboutMe;
        this.I = I;
        this.tvGift = tvGift;
        this.K = K;
        this.tvIWant = tvIWant;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.tvVoiceTime = tvVoiceTime;
        this.userInfo = userInfo;
        this.videoCall = videoCall;
        this.U = U;
        this.V = V;
        this.viewLine = viewLine;
        this.X = X;
    }
}
