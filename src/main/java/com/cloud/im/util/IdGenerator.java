/*
 * Returns a random UUID as 32 lowercase hex characters, with its dashes removed.
 */
package com.cloud.im.util;

import java.util.UUID;

/**
 * Unique ids for messages and reports.
 */
public class IdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
