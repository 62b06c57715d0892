/*
 * Turns a float price into fixed two-decimal text using US formatting rules.
 */
package com.quabeno.live.util;

import java.util.Locale;

/**
 * Formats a price amount for purchase reports: always two decimals with a dot, whatever the
 * device locale, e.g. 4.99f gives "4.99" and 10f gives "10.00".
 */
public class PriceFormatter {
    public static String format(float price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
