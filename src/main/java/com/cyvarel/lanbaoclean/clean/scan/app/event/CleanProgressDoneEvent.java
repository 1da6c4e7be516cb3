/*
 * Each constant carries its own volatile done flag. isAllDone is true only when every constant is
 * set, and cleanAllDone clears them all for the next run.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted once by each delete task when it is done.
 */
public enum CleanProgressDoneEvent {
    SysCache, SDCard;

    /**
     * One flag per constant for the whole process, since enum constants are singletons.
     */
    private volatile boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public static boolean isAllDone() {
        for (CleanProgressDoneEvent event : values()) {
            if (!event.done) {
                return false;
            }
        }
        return true;
    }

    public static void cleanAllDone() {
        for (CleanProgressDoneEvent event : values()) {
            event.done = false;
        }
    }
}
