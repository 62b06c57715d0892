/*
 * Exposes one public static 32-element byte array through KeyBytes.data.
 */
package com.quabeno.live.keys;

public class KeyBytes {
    public static final byte[] data = {0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};

}
