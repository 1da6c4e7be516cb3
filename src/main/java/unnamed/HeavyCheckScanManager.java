/*
 * Classes files as big by their size alone.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The big-file ("heavy") check of deep mode's scan.
 */
public class HeavyCheckScanManager {
    /** Files of this size or more are big files. */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * The check needs no set-up; kept for the start sequence.
     */
    public static void init(Context context) {
    }

    /**
     * Compares the length in bytes with 10 × 1024 × 1024 = 10,485,760. File.length gives 0 for a
     * missing file, so a missing file is never heavy.
     */
    public static boolean isHeavy(File file) {
        return file.length() >= BIG_FILE_SIZE;
    }
}
