/*
 * blur copies the pixels into an int array and runs boxBlur four times. The passes alternate
 * horizontal and vertical and bounce between two buffers, and the result is then written back to
 * the bitmap. boxBlur keeps a running sum per channel over a window that slides one pixel per
 * step, so each pass costs the same whatever the radius.
 */
package com.cloud.im.ui.image.blur;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in software: a box blur of the given radius (in pixels), run horizontally then
 * vertically, twice, which is close to a gaussian blur.
 */
public class BlurUtils {

    /**
     * @param canReuseInBitmap write into the given bitmap when it is mutable; otherwise (or when
     *                         false) a blurred copy is returned and the input is left as it is
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The copy is mutable ARGB_8888, which setPixels below requires.
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap unblurred, which may be the copy just made.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two full-size buffers at 4 bytes per pixel each. A 1080x1080 image needs 9,331,200 bytes
        // of arrays.
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            // The horizontal pass reads pixels and writes tmp; the vertical pass reads tmp and
            // writes pixels. So after each round the result is back in pixels.
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along one direction. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            // Sums are longs. count is the number of pixels in the window, which is smaller near
            // the ends where the window is clipped, so edge pixels average only real neighbours.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // window [i - radius, i + radius], clipped to the line
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                int p = in[start + k * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            // Example, radius 1 over the values 10, 20, 30: i=0 averages 10 and 20 to give 15.
            // Adding 30 gives 20 for i=1. Removing 10 then gives 25 for i=2.
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel, so averages round down.
                out[start + i * step] = (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int add = i + radius + 1;
                if (add < length) {
                    int p = in[start + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                int remove = i - radius;
                if (remove >= 0) {
                    int p = in[start + remove * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
            }
        }
    }
}
