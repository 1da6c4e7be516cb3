/*
 * Also the static holder of the checked total, kept in a volatile field so that a value set on one
 * thread is seen on the others.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted when the checked junk total changes; the total itself is kept here.
 */
public class CleanCheckedFileSizeEvent {
    private static volatile long junkFileAllSize;

    public static long getJunkFileAllSize() {
        return junkFileAllSize;
    }

    public static void setJunkFileAllSize(long size) {
        junkFileAllSize = size;
    }
}
