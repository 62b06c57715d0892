/*
 * Registers the app's Glide module and turns off Glide's scanning of the manifest for modules.
 */
package com.quabeno.live;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class SocialGlideModel extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
