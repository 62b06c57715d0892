/*
 * Abstract binding holding seven view references of a web page screen: a close image, title text,
 * the WebView, a full-screen container, a content layout and a load progress layout with its
 * progress view. The constructor stores each view in a public final field for direct access by
 * callers; no values are bound.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/activity_webview.xml
 * (screen), with the views its callers use.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout fullScreenLayout;

    /**
     * Held as a plain View, not a ProgressBar, so callers need a cast for anything beyond generic
     * View methods.
     */
    @NonNull
    public final View loadProgressBar;

    @NonNull
    public final LinearLayout loadProgressLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Parameters follow the field order, alphabetical by name; the two LinearLayout parameters are
     * interchangeable to the compiler, so their order must be kept by hand.
     */
    protected WebViewBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView closeImage, LinearLayout contentLayout, FrameLayout fullScreenLayout,
            View loadProgressBar, LinearLayout loadProgressLayout, TextView titleText,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.fullScreenLayout = fullScreenLayout;
        this.loadProgressBar = loadProgressBar;
        this.loadProgressLayout = loadProgressLayout;
        this.titleText = titleText;
        this.webView = webView;
    }
}
