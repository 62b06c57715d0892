package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for Xiaomi MiPush's LoggerInterface (not served by any registry): where the push SDK
 * writes its log lines.
 */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
