/*
 * Null and emptiness tests for strings, collections and objects, in which a null string or
 * collection always counts as empty.
 */
package com.cloud.im.utils;

import java.util.Collection;

/**
 * Null and empty checks for strings, lists and objects.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
