package com.quabeno.live.util.glide;

/**
 * Crops the picture to a circle (Glide's circle crop).
 */
public class CircleCrop extends com.bumptech.glide.load.resource.bitmap.CircleCrop {
}
