package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry): marks a screen that is
 * left out of screen-density adaptation (none runs here in any case).
 */
public interface CancelAdapt {
}
