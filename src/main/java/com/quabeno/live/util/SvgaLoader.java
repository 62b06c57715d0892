/*
 * Decodes SVGA animations with SVGAParser from an asset name or a file path and plays them in the
 * given SVGAImageView. Both loaders open an input stream, set the decoded drawable on the view in
 * the completion callback and start the animation there. Decode errors are ignored, and a failure
 * to open the stream is only printed, leaving the view unchanged.
 */
package com.quabeno.live.util;

import android.content.res.AssetManager;

import com.quabeno.live.SocialApplication;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

/**
 * @content svga 动画加载器
 */
public class SvgaLoader {

    /**
     * 从assets中加载
     *
     * @param name      名称
     * @param imageView 自定义见ImageView
     */
    public static void loadSvgaFromAssets(String name, SVGAImageView imageView) {
        AssetManager manager = SocialApplication.getInstance().getAssets();
        try {
            // Throws IOException when no asset has this name, which the catch below prints.
            InputStream inputStream = manager.open(name);
            SVGAParser parser = new SVGAParser(SocialApplication.getInstance());
            parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    // startAnimation runs after the drawable is set, so it plays this decoded
                    // entity.
                    SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(svgaDrawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件中加载
     *
     * @param name      名称
     * @param imageView 自定义见ImageView
     */
    public static void loadSvgaFromFile(String name, SVGAImageView imageView) {
        try {
            // The name is a file system path here; a missing file throws FileNotFoundException, a
            // subtype of IOException.
            FileInputStream inputStream = new FileInputStream(name);
            SVGAParser parser = new SVGAParser(SocialApplication.getInstance());
            parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(svgaDrawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
