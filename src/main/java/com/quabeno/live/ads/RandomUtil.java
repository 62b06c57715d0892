package com.quabeno.live.ads;

import java.util.Random;

public class RandomUtil {

    /**
     * Returns a pseudo-random number taken from <code>nextInt(max)</code>,
     * reduced modulo <code>max - min + 1</code> and shifted by min.
     *
     * @param min Minimum value
     * @param max Upper bound passed to nextInt; must be positive.
     * @return Integer of at least min.
     * @see java.util.Random#nextInt(int)
     */
    public static int randomInRange(int min, int max) {
        Random rand = new Random();

        // For (5, 10), nextInt(10) gives 0..9, then % 6 and + 5 give 5..10.
        return rand.nextInt(max) % (max - min + 1) + min;
    }
}
