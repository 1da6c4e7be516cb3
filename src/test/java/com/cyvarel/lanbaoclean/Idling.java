/*
 * Robolectric runs the main looper only when told to, so waitFor drives it while polling a
 * condition that background work will make true. place makes a file of an exact size.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: waiting on background work while the main looper idles, and placing files.
 */
public final class Idling {

    private Idling() {
    }

    /**
     * Idles the main looper until done holds, for at most ten seconds; fails when it never does.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Idling once before the first check lets results that are already posted be seen.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            // The deadline is checked before each sleep, so the wait fails with "timed out" about
            // ten seconds in, polling every 10 ms.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A file of the given size, with its folders.
     */
    public static File place(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Only the length matters here: setLength makes the file that size without writing its
            // contents.
            out.setLength(size);
        }
        return file;
    }
}
