/*
 * Forwards to com.cloud.im.ui.util.SvgUtils.loadAsset, so a missing asset leaves the view empty.
 */
package com.cloud.im.ui.utils;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * SVGA loading for the say-hi rows; the same as {@link com.cloud.im.ui.util.SvgUtils}.
 */
public class SvgUtils {

    public static void loadSvga(String assetName, SVGAImageView view) {
        com.cloud.im.ui.util.SvgUtils.loadAsset(assetName, view);
    }
}
