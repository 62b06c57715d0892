/*
 * Holds the picker settings as plain fields on one shared instance. Only the image loader has a
 * getter. ImageGridActivity reads the loader on every cell bind and draws nothing while it is
 * null, so setImageLoader must run before the grid opens. The other setters store values that no
 * getter exposes.
 */
package com.quabeno.live.imagepicker;

import com.quabeno.live.imagepicker.loader.ImageLoader;
import com.quabeno.live.imagepicker.view.CropImageView;

/**
 * The picker's settings, shared by the screen that opens ImageGridActivity and the grid itself.
 * The grid returns the chosen picture as it is; the crop and output settings are kept for callers.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private boolean compressEnabled;
    /**
     * Starts as RECTANGLE; the int sizes below start at 0 until they are set.
     */
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * Writes the same field as setCrop, so whichever of the two is called last wins.
     */
    public void setCropEnabled(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /**
     * Writes outPutX, the same field as setOutPutX, so the later of the two calls decides the
     * value.
     */
    public void setOutputWidth(int width) {
        this.outPutX = width;
    }

    /**
     * Shares outPutY with setOutPutY in the same way.
     */
    public void setOutputHeight(int height) {
        this.outPutY = height;
    }
}
