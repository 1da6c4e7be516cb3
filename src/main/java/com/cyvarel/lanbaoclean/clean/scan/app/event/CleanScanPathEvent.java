/*
 * Each constant keeps the last path its task set, in a volatile field that can be read from any
 * thread.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted by a scan task with the folder it is scanning.
 */
public enum CleanScanPathEvent {
    SysCache, SDCard;

    private volatile String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
