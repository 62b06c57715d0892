/*
 * Holds the crop frame Style enum and cannot be instantiated.
 */
package com.quabeno.live.imagepicker.view;

/** The picker's crop settings: the shape of the crop frame. */
public final class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
