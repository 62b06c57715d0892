/*
 * Small null and emptiness tests, several of them aliases of the same two checks. The one
 * exception asks the module's notification provider whether chat is restricted.
 */
package com.cloud.im.util;

import com.cloud.im.MessageManager;
import com.cloud.im.socket.provider.NotificationProvider;

import java.util.Collection;

/**
 * Null and empty checks for strings, lists and objects.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean hasItems(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNullObject(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /** Whether this user may not chat now, as the app's provider says. */
    public static boolean isRestricted(Object user) {
        // The provider's answer is global, and the user argument is not passed to it. The user
        // only has to be non-null, and a missing provider means not restricted.
        NotificationProvider provider = MessageManager.getInstance().provider();
        return user != null && provider != null && provider.isRestricted();
    }
}
