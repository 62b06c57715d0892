/*
 * Contract for drawing a local image file into a grid cell at a given pixel size.
 */
package com.quabeno.live.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Shows a local picture in the picker's grid. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
