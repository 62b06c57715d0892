/*
 * Serializable, so a list of these can travel from the grid as an intent extra.
 */
package com.quabeno.live.imagepicker.bean;

import java.io.Serializable;

/** A picture chosen in the picker: its local file path. */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
