/*
 * Disposes a subscription only when it is non-null and still active, so null or repeated calls do
 * nothing.
 */
package com.quabeno.live.util;

import io.reactivex.disposables.Disposable;

public class RxUtils {
    public static void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
