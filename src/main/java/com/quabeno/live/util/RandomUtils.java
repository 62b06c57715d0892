/*
 * Random helpers, each building a new java.util.Random per call.
 */
package com.quabeno.live.util;

import java.util.Random;

public class RandomUtils {
    public static int randomDuration() {
        Random random = new Random();
        int nextInt = random.nextInt(3000);
        int randomBase = 1500;
        // 间隔
        int randomRange = 1500;
        // nextInt gives 0 to 2999; modulo 1501 folds it to 0 to 1500, so the result is 1500 to
        // 3000, e.g. 2000 gives 499 and then 1999.
        return nextInt % (randomRange + 1) + randomBase;
    }

    public static int randomInt(int min, int max) {
        Random random = new Random();
        // Both bounds are inclusive; max below min gives a non-positive bound and nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }

    public static String randomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // 随机字符串长度
        int size = 10;
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < size; i++) {
            char ch = str.charAt(random.nextInt(str.length()));
            sb.append(ch);
        }
        return sb.toString();
    }
}
