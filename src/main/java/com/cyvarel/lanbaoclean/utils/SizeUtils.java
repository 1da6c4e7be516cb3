/*
 * Turns a byte count into text with two decimals and a unit from B to TB, dividing by the base the
 * caller picks.
 */
package com.cyvarel.lanbaoclean.utils;

import java.util.Locale;

/**
 * Byte counts as text.
 */
public class SizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Divides by base (1000 or 1024) while it can.
     */
    public static String formatSize(long size, float base) {
        float value = size;
        int unit = 0;
        // With base 1024, 1536 divides once to 1.5 and prints 1.50KB, and 512 stays whole as 512B.
        // The loop stops at TB, so with base 1000 a count of 5e15 prints 5000.00TB.
        while (value >= base && unit < UNITS.length - 1) {
            value /= base;
            unit++;
        }
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
