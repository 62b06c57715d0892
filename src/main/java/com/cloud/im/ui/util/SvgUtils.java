/*
 * loadAsset and loadFile open a stream and hand it to play. play parses the stream with
 * SVGAParser; when parsing completes, it sets an SVGADrawable on the view and starts the
 * animation. loadSvg and playAsset are other names for loadAsset. For files, both an open error
 * and a parse error run the optional onError; for assets, both are dropped and the view stays
 * empty.
 */
package com.cloud.im.ui.util;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays SVGA animations of the IM module (from assets or files) in an SVGAImageView.
 */
public class SvgUtils {

    /** Parses the asset and plays it in the view with the view's loop count. */
    public static void loadAsset(String assetName, SVGAImageView view) {
        try {
            // The asset name is passed on as the parser's key.
            play(view.getContext().getAssets().open(assetName), assetName, view, null);
        } catch (IOException e) {
            // no such asset: the view stays empty
        }
    }

    public static void loadSvg(String assetName, SVGAImageView view) {
        loadAsset(assetName, view);
    }

    public static void playAsset(String assetName, SVGAImageView view) {
        loadAsset(assetName, view);
    }

    /** Parses the file and plays it in the view; onError runs when the file can't be read or parsed. */
    public static void loadFile(String path, SVGAImageView view, Runnable onError) {
        try {
            // FileNotFoundException is an IOException, so a missing file runs onError here rather
            // than throwing.
            play(new FileInputStream(path), path, view, onError);
        } catch (IOException e) {
            if (onError != null) {
                onError.run();
            }
        }
    }

    private static void play(InputStream in, String key, SVGAImageView view, Runnable onError) {
        Context context = view.getContext();
        // The final true asks the parser to close the stream once it has been read; play itself
        // never closes it.
        new SVGAParser(context).decodeFromInputStream(in, key, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setImageDrawable(new SVGADrawable(videoItem));
                // The animation plays with whatever loop count is already set on the view.
                view.startAnimation();
            }

            @Override
            public void onError() {
                if (onError != null) {
                    onError.run();
                }
            }
        }, true);
    }
}
