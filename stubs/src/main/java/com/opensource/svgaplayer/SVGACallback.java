package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGACallback (not served by any registry): playback events of an
 * SVGAImageView. The stand-in player reports onFinished and onRepeat (see SVGAImageView).
 */
public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
