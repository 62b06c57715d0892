/*
 * Bridges Glide's startup to the app's own Glide module. Every configuration call is forwarded
 * unchanged to one SocialGlideModel instance. The request manager factory makes Glide hand out
 * GlideRequests objects instead of plain request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.quabeno.live.GlideRequests;
import com.quabeno.live.SocialGlideModel;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's annotation processor would generate this class from SocialGlideModel; the processor is
 * not run, so it is written by hand in the generated shape. Glide finds it by name and then makes
 * GlideRequests, which GlideApp.with casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SocialGlideModel appGlideModule;

    /**
     * The Context argument is not used; the wrapped module is built once here and shared by all
     * later forwarding calls.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new SocialGlideModel();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means no module found by manifest parsing is excluded.
     */
    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide builds comes from this factory, so each one is a
        // GlideRequests, which the cast in GlideApp.with relies on.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
