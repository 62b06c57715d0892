package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Stand-in for Xiaomi MiPush's Logger (not served by any registry): the stand-in SDK has nothing
 * to log, so the app's logger is not kept.
 */
public final class Logger {
    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
    }
}
