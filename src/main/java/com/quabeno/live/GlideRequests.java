/*
 * Subclass of Glide's RequestManager with the constructor Glide needs to build it. Its one
 * override only restates return annotations and passes to the parent, so requests behave as
 * Glide's own.
 */
package com.quabeno.live;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager Glide hands out for this app (GlideApp.with), in the shape Glide's
 * annotation processor generates; written by hand as that processor is not run. Only the members
 * the app calls are here.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Returns a builder that decodes to a Bitmap. CheckResult flags ignored results, because the
     * builder loads nothing until it is configured and sent into a target.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Bitmap> asBitmap() {
        return super.asBitmap();
    }
}
