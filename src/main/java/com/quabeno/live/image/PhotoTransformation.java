package com.quabeno.live.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Fills the photo slot by scaling and cropping the middle, before the corners are rounded.
 */
public class PhotoTransformation extends CenterCrop {
}
