/*
 * Produces random values, using a new java.util.Random on each call.
 */
package com.quabeno.live.network.util;

import java.util.Random;

public class RandomUtil {
    public static String randomHex(int length) {
        final String allowedChars = "0123456789abcdef";
        Random rand = new Random();
        StringBuffer sb = new StringBuffer();
        // Picks each character from 0-9 and a-f; a zero or negative length returns an empty
        // string.
        for (int i = 0; i < length; i++)
            sb.append(allowedChars.charAt(rand.nextInt(allowedChars.length())));
        return sb.toString();
    }
    
    /**
     * 随机生成minNum-maxNum的数
     */
    public static int randomInt(int minNum, int maxNum) {
        // The bound is maxNum - minNum + 1, so 3..5 gives nextInt(3) + 3 and both ends are
        // included; if maxNum is below minNum, nextInt throws IllegalArgumentException.
        return ( new Random().nextInt(maxNum - minNum + 1) + minNum );
    }
}
