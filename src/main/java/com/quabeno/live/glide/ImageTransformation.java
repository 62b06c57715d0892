package com.quabeno.live.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Fills the target by scaling and cropping the middle, before the corners are rounded.
 */
public class ImageTransformation extends CenterCrop {
}
