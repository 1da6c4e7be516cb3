/*
 * Uses the same done flags as the delete events but has no reset here, so a flag stays set until
 * setDone(false) is called.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted once by each scan task when it is done.
 */
public enum CleanScanDoneEvent {
    SysCache, SDCard;

    private volatile boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * True only when both SysCache and SDCard are done.
     */
    public static boolean isAllDone() {
        for (CleanScanDoneEvent event : values()) {
            if (!event.done) {
                return false;
            }
        }
        return true;
    }
}
