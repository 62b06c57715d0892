package com.quabeno.live.util.transform;

/**
 * Crops the picture to a circle (Glide's circle crop), as round avatars are shown.
 */
public class CircleTransform extends com.bumptech.glide.load.resource.bitmap.CircleCrop {
}
