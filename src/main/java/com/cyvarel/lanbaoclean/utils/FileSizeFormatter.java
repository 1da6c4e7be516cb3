/*
 * Wraps the text that SizeUtils.formatSize gives for a base of 1024 in an immutable FileSize,
 * whose constructor only this package can call.
 */
package com.cyvarel.lanbaoclean.utils;

/**
 * File sizes in 1024-based units.
 */
public class FileSizeFormatter {

    public static FileSize formatSize(long size) {
        return new FileSize(SizeUtils.formatSize(size, 1024f));
    }

    /**
     * A formatted size.
     */
    public static class FileSize {
        private final String text;

        FileSize(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
