package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (not served by any registry): a screen names the
 * design size its layout was made for (in dp) and whether that size is its width or its height.
 * No screen-density adaptation runs here, so layouts use the device's own density.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
