/*
 * Formats a message with String.format and writes it to the Android log under the single tag
 * "AppLogger", prefixed with the current time in milliseconds, the level name and the caller
 * class's simple name. getInstance creates one shared instance on first use with double-checked
 * locking, and info and warn fill in the caller's arguments before print adds the prefix and picks
 * the Log method.
 */
package com.quabeno.live.zego.log;

import android.util.Log;

public class AppLogger {
    private static AppLogger instance;

    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    public void info(Class clazz,
                     String logInfo,
                     Object... objects) {
        // A bare percent sign in logInfo is read as a format specifier and can make String.format
        // throw, so a literal one must be written as %%.
        logInfo = String.format(logInfo, objects);
        print(clazz, logInfo, LogLevel.INFO);
    }

    public void warn(Class clazz,
                     String logInfo,
                     Object... objects) {
        logInfo = String.format(logInfo, objects);
        print(clazz, logInfo, LogLevel.WARN);
    }

    private void print(Class clazz,
                       String logInfo,
                       LogLevel logLevel) {
        // For example, info(Foo.class, "n=%d", 3) produces "[ <millis> ][ INFO / Foo : n=3 ]".
        logInfo = String.format("[ %s ][ %s / %s : %s ]", System.currentTimeMillis(),
                logLevel.name(), clazz.getSimpleName(), logInfo);
        switch (logLevel) {
            case DEBUG:
                Log.d("AppLogger", logInfo);
                break;
            case INFO:
                Log.i("AppLogger", logInfo);
                break;
            case WARN:
                Log.w("AppLogger", logInfo);
                break;
            case ERROR:
                Log.d("AppLogger", logInfo);
                break;
        }
    }

    public enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
