/*
 * Static checks and helpers for input: regex tests for email and digit strings, digit stripping
 * for names, millisecond time formatting and whole-stream reading. Nothing is kept between calls
 * except the two compiled patterns.
 */
package com.quabeno.live.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and small conversions of user input and server values.
 */
public class InputValidator {
    /**
     * The local part takes letters, digits and ._%+-, then '@', dot-separated labels of letters,
     * digits and hyphens, and a last label of at least two letters, so a domain with no dot fails.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");

    public static boolean isEmail(String text) {
        // Null gives false, and surrounding spaces are trimmed before matching.
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * True for a non-empty run of digits only ("12"); signs, spaces and decimals are refused.
     */
    public static boolean isNumber(String text) {
        // Unlike isEmail there is no trim, so " 12" fails; leading zeros pass ("007"), and there
        // is no length limit.
        return text != null && NUMBER.matcher(text).matches();
    }

    /**
     * A name may not contain digits: they are removed, e.g. "Ann4a" gives "Anna".
     */
    public static String filterName(String name) {
        if (name == null) {
            return "";
        }
        // Only ASCII 0-9 are removed; other characters stay as they are.
        return name.replaceAll("[0-9]", "");
    }

    /**
     * Formats a time in milliseconds with the given pattern in the device's time zone.
     */
    public static String formatTime(String pattern, long timeMillis) {
        // A new SimpleDateFormat is made on every call, because that class keeps state and must
        // not be shared across threads; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatDate(String pattern, long timeMillis) {
        // Same result as formatTime for the same arguments.
        return formatTime(pattern, timeMillis);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it; lines are joined with '\n'. A read
     * failure gives what was read so far.
     */
    public static String readStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes before every line but the first, so "a\nb\n" gives "a\nb":
                // the trailing newline is lost, and "\r\n" endings come back as "\n".
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
