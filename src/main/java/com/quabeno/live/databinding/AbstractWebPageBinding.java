/*
 * Holds the back area, progress bar, title and web view of a web page layout as public final
 * fields. A subclass fills them once through the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebPageBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    /**
     * The parameter order back, progress, title, webView differs from the slot order
     * WebPageBinding uses, so a subclass picks each argument by index.
     */
    protected AbstractWebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout back
            , ProgressBar progress
            , TextView title
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.progress = progress;
        this.title = title;
        this.webView = webView;
    }
}
